/*
 * Hosts the calendar screen as a tab strip over a pager whose four pages are month views, each
 * given a type key in the order all, academic, events, schedule. The pager adapter builds each
 * page from its index, and the tab titles array sets both the page count and the labels. The
 * starting tab comes from the position argument. Pressing back always goes to the dashboard
 * instead of leaving the screen some other way.
 */
package com.raldato.edumu.fragment.calendar;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldato.edumu.App;
import com.raldato.edumu.R;
import com.raldato.edumu.base.BaseFragment;
import com.raldato.edumu.fragment.calendar.add.CalendarAddFragmentBuilder;
import com.raldato.edumu.fragment.dashboard.parent.DashboardParentFragment;
import com.raldato.edumu.injection.Preferences;
import com.raldato.edumu.listener.OnChangeToolbar;
import com.raldato.edumu.utils.FragmentStack;
import com.raldato.edumu.utils.NonSwipeableViewPager;
import com.raldato.edumu.utils.SmartFragmentStatePagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.hannesdorfmann.fragmentargs.annotation.Arg;

public class CalendarFragment extends BaseFragment implements OnChangeToolbar, FragmentStack.OnBackPressedHandlingFragment {


    /**
     * Type keys that the pager hands to each month page it builds.
     */
    public static final String TYPE_ALL = "all";
    public static final String TYPE_EVENTS = "events";
    public static final String TYPE_ACADEMIC = "academic";
    public static final String TYPE_SCHEDULE = "schedule";
    public static final String TYPE_TODO = "todo";
    /**
     * Read in onCreate, so it is ready before onViewCreated needs the user level.
     */
    private Preferences prefs;

    @BindView(R.id.btnAdd)
    TextView btnAdd;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager)
    NonSwipeableViewPager viewPager;

    /**
     * Tab to open first; any value below zero leaves the pager on its first tab.
     */
    @Arg
    int position;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_with_viewpager_calendar;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = App.getPrefs(requireContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAnalyticListener.createEvent("page_calendar");
        // getUserLevel() must not return null, since equals is called on it. The child fragment
        // manager keeps the page fragments nested under this one.
        CalendarViewPager viewPagerAdapter = new CalendarViewPager(getChildFragmentManager(), prefs.getUserLevel().equals("siswa"));
        viewPager.setAdapter(viewPagerAdapter);
        // A limit of 5 is more than the four pages, so all of them are created up front and kept,
        // and switching tabs never recreates one.
        viewPager.setOffscreenPageLimit(5);
        tabLayout.setupWithViewPager(viewPager);


        // Applied after the adapter is set, because setCurrentItem needs the page count; for
        // example, position 2 opens the events tab.
        if (position > -1)
            viewPager.setCurrentItem(position);

        btnAdd.setVisibility(View.GONE);

    }

    @Override
    public String getTitle() {
        return getString(R.string.text_menu_calendar);
    }

    @Override
    public boolean onBackPressed() {
        // Back always goes to the dashboard, and returning true reports the press as handled.
        mListener.gotoPage(new DashboardParentFragment(), false, null);
        return true;
    }


    @OnClick(R.id.btnAdd)
    public void onViewClicked() {
        mListener.gotoPage(new CalendarAddFragmentBuilder().build(), false, null);
    }


    /**
     * Adapter whose page i is a month fragment built with index i and the type key for that tab.
     */
    private class CalendarViewPager extends SmartFragmentStatePagerAdapter {

        /**
         * Filled when the adapter is created, so the fragment must be attached for getString to
         * work; its four entries fix getCount.
         */
        private String[] tabTitles = {
                getString(R.string.all),
                getString(R.string.academic),
                getString(R.string.events),
                getString(R.string.schedule)
        };

        public CalendarViewPager(FragmentManager fm, boolean isLevelSiswa) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            Fragment resultPage;
            // Index 0 and any index outside 1 to 3 fall to the default case and get TYPE_ALL.
            switch (position) {
                default:
                    resultPage = new CalendarMonthFragmentBuilder(position, TYPE_ALL).build();
                    break;

                case 1:
                    resultPage = new CalendarMonthFragmentBuilder(position, TYPE_ACADEMIC).build();
                    break;
                case 2: //memanggil page events
                    resultPage = new CalendarMonthFragmentBuilder(position, TYPE_EVENTS).build();
                    break;
                case 3:
                    resultPage = new CalendarMonthFragmentBuilder(position, TYPE_SCHEDULE).build();
                    break;
            }


            return resultPage;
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
