/*
 * Shows one calendar category as a tab strip over a pager, with one tab per day of the current
 * month or one per month of the current year, depending on typeDate. Each tab's page is a list
 * fragment built from that tab's date string, type and typeDate. The pager is set up lazily, once
 * the fragment is visible. A tab change is posted on EventBus as EventFilterItemCalendar, and
 * every registered instance, this one included, moves its own pager to that index when it is in
 * range, so sibling calendar pages stay on the same tab.
 */
package com.raldato.edumu.fragment.calendar;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.raldato.edumu.R;
import com.raldato.edumu.base.BaseFragment;
import com.raldato.edumu.fragment.attendance.AttendanceItemFragment;
import com.raldato.edumu.fragment.calendar.list.CalendarListFragmentBuilder;
import com.raldato.edumu.model.eventbus.EventFilterItemCalendar;
import com.raldato.edumu.utils.Logs;
import com.raldato.edumu.utils.SmartFragmentStatePagerAdapter;
import com.google.android.material.tabs.TabLayout;
import com.hannesdorfmann.fragmentargs.annotation.Arg;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CalendarItemFragment extends BaseFragment {

    /**
     * isLoad stops setMenuVisibility from building the pager twice, and isVisibility remembers the
     * last visibility so that onViewCreated can build it too.
     */
    private boolean isLoad = false;
    private boolean isVisibility = false;
    private static final String TAG = AttendanceItemFragment.class.getSimpleName();
    public static final String TYPE_DATE_WEEK = "week";
    public static final String TYPE_DATE_MONTH = "month";

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager2)
    ViewPager viewPager;

    @Arg
    int position;

    @Arg
    String type;

    @Arg
    String typeDate;


    private CalendarItemViewPager pagerAdapter;
    private String[] tabTitles;
    private String[] date;


    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_with_viewpager_item;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Builds the pager here when the fragment was already marked visible by the time its view
        // is created.
        if (isVisibility) {
            if (pagerAdapter == null)
                setupViewPager();
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        isVisibility = menuVisible;
        if (!menuVisible)
            return;
        if (getContext() != null)
            if (pagerAdapter == null)
                if (!isLoad) {
                    setupViewPager();
                }
    }

    /**
     * Last index received from EventFilterItemCalendar. Once the change flag is set,
     * setupViewPager opens on it instead of today or the current month, so a pager built later
     * still matches its siblings.
     */
    private int positionCurrentViewPager = 0;
    private boolean positionCurrentViewPagerChange = false;

    private void setupViewPager() {
        isLoad = true;
        // Gives each instance's pager its own view id, for example 1002 for position 2, so pagers
        // in sibling pages do not share one.
        viewPager.setId(position + 1000);
        Calendar calendar = Calendar.getInstance();
        if (typeDate.equals(TYPE_DATE_WEEK)) {
            // Week mode has one tab per day of the current month, starting from day 1; a 30-day
            // month gives 30 tabs.
            int monthMaxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
            tabTitles = new String[monthMaxDays];
            date = new String[monthMaxDays];
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            // Each tab title is a short weekday name above the day number, while date keeps the
            // matching yyyy-MM-dd string for the list page.
            SimpleDateFormat dayFormat = new SimpleDateFormat("EE\n dd");
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            for (int i = 0; i < monthMaxDays; i++) {
                tabTitles[i] = dayFormat.format(calendar.getTime());
                date[i] = dateFormat.format(calendar.getTime());
                Logs.d(TAG, "setupViewPager ==> week => " + date[i]);
                // Stepping one day per pass walks from day 1 to the last day of the month.
                calendar.add(Calendar.DAY_OF_MONTH, 1);
            }
        } else {
            // Month mode takes its titles from the months_MMM array, and date[i] is the current
            // year plus a two-digit month, so for i = 2 the string ends in "-03".
            tabTitles = getContext().getResources().getStringArray(R.array.months_MMM);
            date = new String[tabTitles.length];
            DecimalFormat df = new DecimalFormat("00");
            for (int i = 0; i < tabTitles.length; i++) {
                date[i] = calendar.get(Calendar.YEAR) + "-" + df.format(i + 1);
                Logs.d(TAG, "setupViewPager ==> month => " + date[i]);
            }
        }
        // The child fragment manager ties the list pages to this fragment's lifecycle.
        pagerAdapter = new CalendarItemViewPager(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        // In week mode the loop has moved calendar past the month, so it is reset to now first,
        // and day 15 selects index 14. In month mode calendar is unchanged, and the zero-based
        // Calendar.MONTH already equals the tab index.
        if (typeDate.equals(TYPE_DATE_WEEK)) {
            calendar.setTime(new Date(System.currentTimeMillis()));
            viewPager.setCurrentItem(calendar.get(Calendar.DAY_OF_MONTH) - 1); // open on today's tab
        } else
            viewPager.setCurrentItem(calendar.get(Calendar.MONTH)); // open on the current month's tab

        // A position received from a sibling overrides today or the current month.
        if (positionCurrentViewPagerChange) {
            viewPager.setCurrentItem(positionCurrentViewPager);
        }

        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every selection is broadcast, including ones caused by onEventItemSelected,
                // because setCurrentItem also selects the linked tab.
                EventBus.getDefault().post(new EventFilterItemCalendar(tab.getPosition()));
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventItemSelected(EventFilterItemCalendar event) {
        // Acts only while attached, and only for an index that fits this pager once the adapter
        // exists.
        if (getContext() != null && (pagerAdapter == null || event.getPosition() < pagerAdapter.getCount())) {
            positionCurrentViewPager = event.getPosition();
            positionCurrentViewPagerChange = true;
            // Skipping an unchanged index avoids reselecting the tab and posting the event again,
            // which would loop between siblings.
            if (viewPager.getCurrentItem() != positionCurrentViewPager) {
                viewPager.setCurrentItem(positionCurrentViewPager);
            }

        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered from attach to detach, so events arrive even while the fragment is off
        // screen.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }



    private class CalendarItemViewPager extends SmartFragmentStatePagerAdapter {

        public CalendarItemViewPager(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Page i gets date[i], so tabTitles and date must keep the same length.
            return new CalendarListFragmentBuilder(date[position], type, typeDate).build();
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
