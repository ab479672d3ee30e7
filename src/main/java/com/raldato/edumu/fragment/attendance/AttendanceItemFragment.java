/*
 * Shows one nested pager of attendance lists, with either one page per day of the current month or
 * one page per month of the current year, chosen by typeDate. Setup waits until the fragment is
 * visible and has a context. It then fills parallel tabTitles and date arrays that the inner
 * adapter reads by page index. Tab choices are posted on the default EventBus as EventFilterItem,
 * and each attached instance, the sender included, moves its own pager to that index. Attendance
 * action state is passed up to a parent AttendanceMonthFragment.
 */
package com.raldato.edumu.fragment.attendance;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.raldato.edumu.R;
import com.raldato.edumu.base.BaseFragment;
import com.raldato.edumu.fragment.attendance.list.AttendanceListFragmentBuilder;
import com.raldato.edumu.model.eventbus.EventFilterItem;
import com.raldato.edumu.utils.Logs;
import com.raldato.edumu.utils.SmartFragmentStatePagerAdapter;
import com.google.android.material.tabs.TabLayout;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AttendanceItemFragment extends BaseFragment {
    public static final String TYPE_DATE_WEEK = "week";
    public static final String TYPE_DATE_MONTH = "month";
    private static final String TAG = "AttendanceItemFragment";
    String type;
    int position;
    String typeDate;
    AttendanceItemViewPager pagerAdapter;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager2)
    ViewPager viewPager;
    /**
     * Set as soon as setupViewPager starts, so a later visibility change does not build the pager
     * again.
     */
    private boolean isLoad = false;
    private boolean isVisibility = false;
    private String[] tabTitles;
    /**
     * Parallel to tabTitles: entry i is the date string given to page i's list fragment, in
     * yyyy-MM-dd form in week mode or year-MM form in month mode.
     */
    private String[] date;
    /**
     * Page index from the last accepted EventFilterItem; the flag below tells setupViewPager to
     * prefer it over the today-based default.
     */
    private int positionCurrentViewPager = 0;
    private boolean positionCurrentViewPagerChange = false;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs setup here when the fragment was already marked visible but had no adapter yet.
        if (isVisibility && pagerAdapter == null) {
            setupViewPager();
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        isVisibility = menuVisible;
        // Setup runs only on a visible call that has a context; the null adapter and isLoad checks
        // stop it from repeating.
        if (menuVisible && (getContext() != null && pagerAdapter == null && !isLoad)) {
            setupViewPager();
        }
    }

    /**
     * Viewpager
     */
    private void setupViewPager() {
        isLoad = true;
        // Each nested pager needs its own view id. The parent gives this fragment position page +
        // its own position + 100, so with parent position 0 the two child pagers get 1100 and
        // 1101, apart from the parent's 100.
        viewPager.setId(position + 1000);
        Calendar cal = Calendar.getInstance();
        if (typeDate.equals(TYPE_DATE_WEEK)) {
            // Week mode makes one tab per day of the current month, not seven: a 30-day month
            // gives 30 tabs, starting from day 1.
            int totalDaysInMonth = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
            tabTitles = new String[totalDaysInMonth];
            date = new String[totalDaysInMonth];
            cal.set(Calendar.DATE, 1);
            // Tab label is the short weekday name, a line break, then the two-digit day.
            SimpleDateFormat dayFormat = new SimpleDateFormat("EE\n dd");
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
            for (int i = 0; i < totalDaysInMonth; i++) {
                tabTitles[i] = dayFormat.format(cal.getTime());
                date[i] = dateFormat.format(cal.getTime());
                Logs.d(TAG, "setupViewPager ==> week => " + date[i]);
                // Advancing cal here leaves it in the following month after the loop, which is why
                // it is reset to now before the start page is picked.
                cal.add(Calendar.DATE, 1);
            }
        } else {
            // Month mode takes its labels from the months_MMM resource array, and the date list is
            // sized to match it.
            tabTitles = getContext().getResources().getStringArray(R.array.months_MMM);
            date = new String[tabTitles.length];
            DecimalFormat df = new DecimalFormat("00");
            for (int i = 0; i < tabTitles.length; i++) {
                // Index i becomes the current year plus zero-padded i + 1, so i = 2 gives year-03;
                // cal is not moved in this branch.
                date[i] = cal.get(Calendar.YEAR) + "-" + df.format((i + 1));
                Logs.d(TAG, "setupViewPager ==> month => " + date[i]);
            }
        }

        pagerAdapter = new AttendanceItemViewPager(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);

        if (typeDate.equals(TYPE_DATE_WEEK)) {
            cal.setTime(new Date(System.currentTimeMillis()));
            // Opens on today's page: on the 15th the index is 14.
            viewPager.setCurrentItem(cal.get(Calendar.DATE) - 1);
        } else {
            // Calendar.MONTH is zero-based like the tab index, so the fourth month gives page 3.
            viewPager.setCurrentItem(cal.get(Calendar.MONTH));
        }

        // A position received by event before setup overrides the today-based default.
        if (positionCurrentViewPagerChange) {
            viewPager.setCurrentItem(positionCurrentViewPager);
        }

        // Tabs are linked before the listener is added, so the initial selection is not broadcast.
        tabLayout.setupWithViewPager(viewPager);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Broadcasts the chosen index, and onEventItemSelected receives it in each
                // registered AttendanceItemFragment, this one included.
                EventBus.getDefault().post(new EventFilterItem(tab.getPosition()));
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
    public void onEventItemSelected(EventFilterItem event) {
        // Before setup the index is only stored for setupViewPager. After setup, an index at or
        // beyond this pager's page count is ignored, so a day index of 20 leaves a pager with
        // fewer pages alone.
        if (getContext() != null && (pagerAdapter == null || event.getPosition() < pagerAdapter.getCount())) {
            positionCurrentViewPager = event.getPosition();
            positionCurrentViewPagerChange = true;
            // Skipping an unchanged index leaves the pager that posted the event as it is.
            if (viewPager.getCurrentItem() != positionCurrentViewPager) {
                viewPager.setCurrentItem(positionCurrentViewPager);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registered for the whole attached period and unregistered in onDetach before the
        // superclass detaches.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_with_viewpager_item;
    }

    /**
     * Reads tabTitles and date by the same index, so both arrays must be filled before this
     * adapter is set.
     */
    private class AttendanceItemViewPager extends SmartFragmentStatePagerAdapter {

        public AttendanceItemViewPager(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
        }

        @Override
        public Fragment getItem(int position) {
            Logs.d(TAG, "getItem ==> type => " + type);
            // Each page gets a new list fragment for its date string plus this fragment's type and
            // typeDate.
            return new AttendanceListFragmentBuilder(date[position], type, typeDate).build();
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

    public void stateActionAttendance(boolean isPrakerin, boolean isIn, boolean isOut, String defaultAddress,
                                      Double defaultLat, Double defaultLng, Integer distanceTolerance, boolean withoutDistance, Boolean canPermission) {
        // Passes the state up only when the parent is an AttendanceMonthFragment; with any other
        // parent the call does nothing.
        Fragment parent = getParentFragment();
        if (parent instanceof AttendanceMonthFragment) {
            ((AttendanceMonthFragment) parent).stateActionAttendance(isPrakerin, isIn, isOut, defaultAddress, defaultLat, defaultLng, distanceTolerance, withoutDistance, canPermission);
        }
    }
}
