/*
 * Shows the fee and bill screen as two tabs over a view pager: a pay page and a history page. When
 * the view is created, the fragment sends a page event name to the analytics listener. It then
 * builds the pager adapter over its child fragment manager and links the tab strip to the pager,
 * so tab labels come from the adapter's titles and picking a tab switches the page.
 */
package com.raldato.edumu.fragment.feebill.parent;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.raldato.edumu.R;
import com.raldato.edumu.base.BaseFragment;
import com.raldato.edumu.fragment.feebill.history.HistoryFeeBillFragment;
import com.raldato.edumu.fragment.feebill.pay.PayFeeBillFragmentBuilder;
import com.raldato.edumu.listener.OnChangeToolbar;
import com.raldato.edumu.utils.NonSwipeableViewPager;
import com.raldato.edumu.utils.SmartFragmentStatePagerAdapter;
import com.google.android.material.tabs.TabLayout;

public class ParentFeeBillFragment extends BaseFragment implements OnChangeToolbar {
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    NonSwipeableViewPager viewPager;

    private ParentFeeBillPagerAdapter pagerAdapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_with_viewpager;
    }

    @Override
    public String getTitle() {
        return getString(R.string.text_fee_and_bill);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAnalyticListener.createEvent("page_fee_bill");

        // The child fragment manager ties the page fragments to this fragment's lifecycle rather
        // than to the activity's.
        pagerAdapter = new ParentFeeBillPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);

    }

    public class ParentFeeBillPagerAdapter extends SmartFragmentStatePagerAdapter {
        /**
         * The titles array fixes the page count at two and is filled through the outer fragment's
         * getString, so the adapter may only be built while the fragment is attached, as it is in
         * onViewCreated.
         */
        private String[] tabTitles = new String[]{getString(R.string.psychotes_pay),
                getString(R.string.psychotes_history)};

        public ParentFeeBillPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Position 1 is the history page; any other position, in practice 0, is the pay page
            // built with isConfirm false.
            switch (position) {
                case 1:
                    return new HistoryFeeBillFragment();
                default:
                    return new PayFeeBillFragmentBuilder(false).build();
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

    }
}
