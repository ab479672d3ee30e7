/*
 * Shows the online class screen as two tabs in a pager: the first holds VcFragment and the second
 * holds VcEndFragment. The adapter creates each page on demand. The adapter is built in
 * onViewCreated, and the tab bar is tied to the pager so that the tab titles come from the
 * adapter. Pressing back leaves this screen for the parent dashboard after a short delay.
 */
package com.raldato.edumu.fragment.vc_main;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.raldato.edumu.R;
import com.raldato.edumu.base.BaseFragment;
import com.raldato.edumu.fragment.dashboard.parent.DashboardParentFragment;
import com.raldato.edumu.fragment.vc_main.vc_end.VcEndFragment;
import com.raldato.edumu.listener.OnChangeToolbar;
import com.raldato.edumu.utils.FragmentStack;
import com.raldato.edumu.utils.NonSwipeableViewPager;
import com.raldato.edumu.utils.SmartFragmentStatePagerAdapter;
import com.google.android.material.tabs.TabLayout;

public class MainVcFragment extends BaseFragment implements OnChangeToolbar, FragmentStack.OnBackPressedHandlingFragment {

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    NonSwipeableViewPager viewPager;

    private OnlineClassViewPager viewPagerAdapter;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Logged on every view creation, so returning to the screen records the event again.
        mAnalyticListener.createEvent("page_vc");

        // The child fragment manager makes the tab fragments belong to this fragment rather than
        // to the activity.
        viewPagerAdapter = new OnlineClassViewPager(getChildFragmentManager());
        viewPager.setAdapter(viewPagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_main_vc;
    }

    @Override
    public String getTitle() {
        return getString(R.string.text_menu_slide_online_class);
    }

    private class OnlineClassViewPager extends SmartFragmentStatePagerAdapter {

        /**
         * Filled when the adapter is constructed, so getString runs while the fragment is
         * attached. Its length fixes the tab count at two.
         */
        private String[] tabTitles = {
                getString(R.string.schedule),
                getString(R.string.complete),
        };

        public OnlineClassViewPager(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new VcFragment();
                // Any position other than 0 gets a VcEndFragment; with two tabs, that is only
                // position 1.
                default:
                    return new VcEndFragment();
            }
        }

        @Override
        public int getCount() {
            return tabTitles.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabTitles[position];
        }
    }

    @Override
    public boolean onBackPressed() {
        // Navigation is posted to run 200 ms later, and returning true reports the back press as
        // handled.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mListener.gotoPage(new DashboardParentFragment(), false, null);
            }
        }, 200);
        return true;
    }

}
