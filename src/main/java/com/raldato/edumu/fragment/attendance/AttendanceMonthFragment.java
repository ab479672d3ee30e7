/*
 * Hosts a two-tab pager that switches between the per-day and per-month attendance views for one
 * type, with a current-month label shown only on the day tab. Setup waits until the fragment is
 * visible and has a context, as in AttendanceItemFragment. Tab choices are broadcast as
 * EventFilterMonth so each attached instance shows the same tab, and a stored index is applied
 * when a later setup runs. Attendance action state from child pages is passed on to a parent
 * AttendanceFragment.
 */
package com.raldato.edumu.fragment.attendance;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.raldato.edumu.R;
import com.raldato.edumu.base.BaseFragment;
import com.raldato.edumu.model.eventbus.EventFilterMonth;
import com.raldato.edumu.utils.NonSwipeableViewPager;
import com.raldato.edumu.utils.SmartFragmentStatePagerAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AttendanceMonthFragment extends BaseFragment {
    String type;
    int position;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.viewPager1)
    NonSwipeableViewPager viewPager;
    @BindView(R.id.tvMonthNow)
    TextView tvMonthNow;

    private AttendanceMonthViewPager pagerAdapter;

    private Calendar calendar;

    private boolean isLoad = false;
    private boolean isVisibility = false;
    /**
     * Tab index from the last EventFilterMonth; setupViewPager starts on it, so a choice made
     * before setup is kept.
     */
    private int positionCurrentViewPager = 0;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs setup here when visibility was reported while no adapter existed.
        if (isVisibility && pagerAdapter == null) {
            setupViewPager();
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        isVisibility = menuVisible;
        if (menuVisible && (getContext() != null && pagerAdapter == null && !isLoad)) {
            setupViewPager();
        }
    }

    /**
     * Viewpager
     */
    private void setupViewPager() {
        calendar = Calendar.getInstance();
        // The months array is indexed by the zero-based Calendar.MONTH, so in the fourth month
        // index 3 picks its fourth entry, followed by the year.
        tvMonthNow.setText(new StringBuilder(getContext().getResources().getStringArray(R.array.months)[calendar.get(Calendar.MONTH)])
                .append(" ").append(calendar.get(Calendar.YEAR)));

        // Outer pager id is position + 100; each child adds 1000 to its own position, which is
        // page + position + 100, so the ids do not clash.
        viewPager.setId(position + 100);
        pagerAdapter = new AttendanceMonthViewPager(getChildFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // With only two pages, a limit of 2 keeps both child fragments alive when switching tabs.
        viewPager.setOffscreenPageLimit(2);

        viewPager.setCurrentItem(positionCurrentViewPager);

        tabLayout.setupWithViewPager(viewPager);

        isLoad = true;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                // The current-month label belongs to page 0, the per-day view.
                if (position == 0) {
                    tvMonthNow.setVisibility(View.VISIBLE);
                } else {
                    tvMonthNow.setVisibility(View.GONE);
                }
            }
        });
        // The listener fires only on later changes, so the label is set once here for the starting
        // page.
        tvMonthNow.setVisibility(viewPager.getCurrentItem() == 0 ? View.VISIBLE : View.GONE);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Broadcast so each registered AttendanceMonthFragment, this one included,
                // switches to the same tab.
                EventBus.getDefault().post(new EventFilterMonth(tab.getPosition()));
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
    public void onEventMonthSelected(EventFilterMonth event) {
        // Needs only a context; the stored index is also what a later setupViewPager starts on.
        if (getContext() != null) {
            positionCurrentViewPager = event.getPosition();
            // An unchanged index is skipped, so the instance that posted the event does not select
            // its own page again.
            if (viewPager.getCurrentItem() != positionCurrentViewPager) {
                viewPager.setCurrentItem(positionCurrentViewPager);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetach() {
        EventBus.getDefault().unregister(this);
        super.onDetach();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_with_viewpager_month;
    }

    private class AttendanceMonthViewPager extends SmartFragmentStatePagerAdapter {
        private String[] tabTitles;

        public AttendanceMonthViewPager(FragmentManager supportFragmentManager) {
            super(supportFragmentManager);
            // Exactly two pages: index 0 is the day view and index 1 the month view.
            tabTitles = new String[]{getString(R.string.day), getString(R.string.month)};
        }

        @Override
        public Fragment getItem(int position) {
            // Any index other than 1 builds a week-mode child; index 1 builds a month-mode child.
            if (position != 1) {
                // Child position is page + this position + 100, for example 100 and 101 when this
                // position is 0.
                return AttendanceItemFragmentBuilder.newAttendanceItemFragment(position + AttendanceMonthFragment.this.position + 100, type, AttendanceItemFragment.TYPE_DATE_WEEK);
            } else {
                return AttendanceItemFragmentBuilder.newAttendanceItemFragment(position + AttendanceMonthFragment.this.position + 100, type, AttendanceItemFragment.TYPE_DATE_MONTH);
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

    public void stateActionAttendance(boolean isPrakerin, boolean isIn, boolean isOut, String defaultAddress,
                                      Double defaultLat, Double defaultLng, Integer distanceTolerance, boolean withoutDistance, Boolean canPermission) {
        // Passes the state only to an AttendanceFragment parent; with any other parent the call is
        // dropped.
        Fragment parent = getParentFragment();
        if (parent instanceof AttendanceFragment) {
            ((AttendanceFragment) parent).stateActionAttendance(isPrakerin, isIn, isOut, defaultAddress, defaultLat, defaultLng, distanceTolerance, withoutDistance, canPermission);
        }
    }
}
