/*
 * Shows two tabs, followed and history, for one exam category given by examCatType, and returns to
 * the dashboard on back. onViewCreated builds the pager adapter with the child fragment manager
 * and links it to the tab layout. The adapter creates each page through its builder, passing
 * examCatType on, and getTitle picks the toolbar title from the same value.
 */
package com.raldato.edumu.fragment.student.exam;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.raldato.edumu.R;
import com.raldato.edumu.base.BaseFragment;
import com.raldato.edumu.fragment.dashboard.parent.DashboardParentFragment;
import com.raldato.edumu.fragment.student.exam.followed.ExamFollowedFragmentBuilder;
import com.raldato.edumu.fragment.student.exam.history.ExamHistoryFragmentBuilder;
import com.raldato.edumu.listener.OnChangeToolbar;
import com.raldato.edumu.utils.FragmentStack;
import com.raldato.edumu.utils.NonSwipeableViewPager;
import com.raldato.edumu.utils.SmartFragmentStatePagerAdapter;
import com.google.android.material.tabs.TabLayout;

public class ExamMainFragment extends BaseFragment implements OnChangeToolbar, FragmentStack.OnBackPressedHandlingFragment {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    NonSwipeableViewPager viewPager;

    /**
     * Set by ExamMainFragmentBuilder.injectArguments; getTitle recognizes only "exam" and "tugas".
     */
    String examCatType;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_with_viewpager;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mAnalyticListener.createEvent("page_exam");

        ExamMainViewPager viewPagerAdapter = new ExamMainViewPager(getChildFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    public String getTitle() {
        // Switching on a null String throws NullPointerException, so examCatType must be set
        // first; any unlisted value gives a null title.
        switch (examCatType) {
            case "exam":
                return getString(R.string.text_sub_menu_exam);
            case "tugas":
                return getString(R.string.text_sub_menu_online_assignment);
            default:
                return null;
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back is always consumed by returning true; the dashboard is opened 200 ms later, and
        // mListener is checked when the runnable runs, so a listener cleared in that gap skips
        // navigation.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mListener != null) {
                    mListener.gotoPage(new DashboardParentFragment(), false, null);
                }
            }
        }, 200);
        return true;
    }

    private class ExamMainViewPager extends SmartFragmentStatePagerAdapter {

        /**
         * getString needs the fragment attached, which holds because the adapter is only created
         * in onViewCreated; the two titles also fix the page count at two.
         */
        private String[] tabTitles = new String[]{getString(R.string.exam_followed), getString(R.string.exam_history)};

        public ExamMainViewPager(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {

            // Position 1 is the history page; position 0, and any other value, gets the followed
            // page.
            switch (position) {
                case 1:
                    return new ExamHistoryFragmentBuilder(examCatType).build();
                default:
                    return new ExamFollowedFragmentBuilder(examCatType).build();
            }
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Generate title based on item position
            return tabTitles[position];
        }
    }
}
