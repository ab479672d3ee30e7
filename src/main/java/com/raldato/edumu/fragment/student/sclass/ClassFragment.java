/*
 * Hosts three tabs (classes, today, week) in a TabLayout linked to a pager whose pages are created
 * by the inner adapter on the child fragment manager. The starting tab comes from the position
 * field, which ClassFragmentBuilder.injectArguments can fill. Each time the view is created, an
 * analytics event is logged.
 */
package com.raldato.edumu.fragment.student.sclass;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.raldato.edumu.R;
import com.raldato.edumu.base.BaseFragment;
import com.raldato.edumu.fragment.student.sclass.classes.ClassClassesFragment;
import com.raldato.edumu.fragment.student.sclass.today.ClassTodayFragment;
import com.raldato.edumu.fragment.student.sclass.week.ClassWeekFragment;
import com.raldato.edumu.listener.OnChangeToolbar;
import com.raldato.edumu.utils.NonSwipeableViewPager;
import com.raldato.edumu.utils.SmartFragmentStatePagerAdapter;
import com.google.android.material.tabs.TabLayout;

public class ClassFragment extends BaseFragment implements OnChangeToolbar {

    public ClassFragment() {
    }

    /**
     * Starting tab index. Values 0 to 2 follow the adapter order, and a negative value keeps the
     * pager on its default first page.
     */
    int position;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    NonSwipeableViewPager viewPager;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mAnalyticListener.createEvent("page_pelajaran");

        // The child fragment manager is used because the pages are nested inside this fragment
        // rather than the activity.
        viewPager.setAdapter(new ClassViewPager(getChildFragmentManager()));
        // The item is set before setupWithViewPager so that the tab bar selects the matching tab
        // when it links to the pager.
        if (position > -1) {
            viewPager.setCurrentItem(position);
        }
        tabLayout.setupWithViewPager(viewPager);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_with_viewpager;
    }

    @Override
    public String getTitle() {
        return getString(R.string.text_sub_menu_class);
    }

    private class ClassViewPager extends SmartFragmentStatePagerAdapter {

        /**
         * Read with getString when the adapter is constructed, so the fragment must be attached by
         * then. The order must match the cases in getItem, and the length sets the tab count.
         */
        private String tabTitles[] = {getString(R.string.classes), getString(R.string.today), getString(R.string.week)};

        public ClassViewPager(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Example: position 2 gives the week page, 1 gives today, and any other index,
            // including 0, gives the classes page.
            switch (position) {
                case 1:
                    return new ClassTodayFragment();
                case 2:
                    return new ClassWeekFragment();
                default:
                    return new ClassClassesFragment();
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
}
