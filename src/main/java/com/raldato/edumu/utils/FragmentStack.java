package com.raldato.edumu.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;

/**
 * The page stack of one container. Pages below the top stay in the FragmentManager: pushAdd hides
 * the page below, push detaches it (as a replace would). A null tag means the fragment's class
 * simple name.
 * <p>
 * A tag is never stacked twice. Pushing a tag that is already stacked removes that page and
 * everything above it, and the new fragment takes its place: going to a new
 * DashboardParentFragment returns to a fresh root. Only a fragment without arguments does not
 * replace a stacked page that has them; that page is brought back instead (PlayExamFragment
 * returns to the exam list with a bare new ExamMainFragment, which could not start on its own).
 */
public class FragmentStack {

    public interface OnBackPressedHandlingFragment {
        /**
         * @return true when the fragment consumed the back press
         */
        boolean onBackPressed();
    }

    private final FragmentManager manager;
    private final int containerId;
    private final ArrayList<Fragment> fragments = new ArrayList<>();
    private final ArrayList<String> tags = new ArrayList<>();

    public FragmentStack(FragmentActivity activity, FragmentManager manager, int containerId) {
        this.manager = manager;
        this.containerId = containerId;
    }

    public void push(Fragment fragment, String tag) {
        stack(fragment, tag, true);
    }

    public void pushAdd(Fragment fragment, String tag) {
        stack(fragment, tag, false);
    }

    private void stack(Fragment fragment, String tag, boolean detachBelow) {
        String key = tag != null ? tag : fragment.getClass().getSimpleName();
        int index = tags.indexOf(key);
        boolean bringBack = index >= 0 && fragment.getArguments() == null
                && fragments.get(index).getArguments() != null;

        manager.executePendingTransactions();
        FragmentTransaction tx = manager.beginTransaction();
        if (index >= 0) removeAbove(tx, bringBack ? index + 1 : index);
        Fragment top = peek();
        if (bringBack) {
            tx.attach(top).show(top);
        } else {
            if (top == null) {
                // The first page replaces whatever the container holds.
                tx.replace(containerId, fragment, key);
            } else {
                if (detachBelow) tx.detach(top);
                else tx.hide(top);
                tx.add(containerId, fragment, key);
            }
            fragments.add(fragment);
            tags.add(key);
        }
        tx.commitNowAllowingStateLoss();
    }

    /**
     * Removes pages from the top until count are left.
     */
    private void removeAbove(FragmentTransaction tx, int count) {
        while (fragments.size() > count) {
            tx.remove(fragments.remove(fragments.size() - 1));
            tags.remove(tags.size() - 1);
        }
    }

    /**
     * The top page is offered the press first; otherwise it is removed and the page below shown.
     * Returns false only when nothing happened (a root page that did not consume the press).
     */
    public boolean back() {
        Fragment top = peek();
        if (top instanceof OnBackPressedHandlingFragment && ((OnBackPressedHandlingFragment) top).onBackPressed()) {
            return true;
        }
        if (fragments.size() <= 1) return false;

        FragmentTransaction tx = manager.beginTransaction();
        removeAbove(tx, fragments.size() - 1);
        top = peek();
        tx.attach(top).show(top);
        // Runs after the caller returns (or at the next push): a page may go back and then on to
        // the next page (PaymentFeeBillFragment, CalendarAddFragment) while it is still attached.
        tx.commitAllowingStateLoss();
        return true;
    }

    public Fragment peek() {
        return fragments.isEmpty() ? null : fragments.get(fragments.size() - 1);
    }

    public int size() {
        return fragments.size();
    }
}
