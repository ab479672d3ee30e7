/*
 * Shows a month and year header above a tab strip and a non-swipeable pager of calendar item
 * pages. The pager is built lazily, the first time the fragment is both visible and has a context.
 * Tab selection is posted on the default EventBus. Every attached instance stays registered from
 * attach to detach, so each one moves its own pager to the posted position. The position and type
 * fields must be set before setup, since they decide the pager id, the tab set and the child
 * pages.
 */
package com.raldato.edumu.fragment.calendar;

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
import com.raldato.edumu.model.eventbus.EventFilterMonthCalendar;
import com.raldato.edumu.utils.NonSwipeableViewPager;
import com.raldato.edumu.utils.SmartFragmentStatePagerAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.Calendar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CalendarMonthFragment extends BaseFragment {
  /**
   * Null until setupViewPager runs; both callers check it so that setup does not repeat while it
   * is set.
   */
  private CalendarMonthViewPager pagerAdapter;
  private Calendar calendar;
  private boolean isLoad = false;
  private boolean isVisibility = false;
  /**
   * Page to open at setup; updated by each received tab event, so an instance set up later starts
   * on the tab chosen most recently.
   */
  private int positionCurrentViewPager = 0;

  @Override
  protected int getLayoutRes() {
    return R.layout.fragment_with_viewpager_month;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    // Covers visibility reported before the fragment had a context, when setMenuVisibility had to
    // skip setup.
    if (isVisibility && (pagerAdapter == null)) {
      setupViewPager();
    }
  }

  @Override
  public void setMenuVisibility(boolean menuVisible) {
    super.setMenuVisibility(menuVisible);
    isVisibility = menuVisible;
    if (menuVisible) {
      // Setup needs a context for resources and the child fragment manager; isLoad and the null
      // adapter check keep a later visible toggle from rebuilding the pager.
      if (getContext() != null && pagerAdapter == null && !isLoad) {
        setupViewPager();
      }
    }
  }

  @BindView(R.id.tabLayout)
  TabLayout tabLayout;
  @BindView(R.id.viewPager1)
  NonSwipeableViewPager viewPager;
  @BindView(R.id.tvMonthNow)
  TextView tvMonthNow;

  int position;

  String type;

  private void setupViewPager() {
    calendar = Calendar.getInstance();
    // The 0-based month from Calendar (0 to 11) picks the entry of the months string array,
    // followed by a space and the year.
    tvMonthNow.setText(new StringBuilder()
        .append(getContext()
            .getResources()
            .getStringArray(R.array.months)[calendar.get(Calendar.MONTH)]
        )
        .append(" ")
        .append(calendar.get(Calendar.YEAR))
    );
    // Gives each instance's pager its own view id, position + 100 (position 3 gives 103), so child
    // pages of different instances attach to the right container.
    viewPager.setId(position + 100);
    pagerAdapter = new CalendarMonthViewPager(getChildFragmentManager(), type);
    viewPager.setAdapter(pagerAdapter);
    // Keeps up to two pages on each side alive; with at most two tabs, every page stays created.
    viewPager.setOffscreenPageLimit(2);
    viewPager.setCurrentItem(positionCurrentViewPager);
    tabLayout.setupWithViewPager(viewPager);

    isLoad = true;

    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        if (position == 0) {
          tvMonthNow.setVisibility(View.VISIBLE);
        } else {
          tvMonthNow.setVisibility(View.GONE);
        }
      }

      @Override
      public void onPageScrollStateChanged(int state) {

      }
    });
    // Sets the header for the starting page, since onPageSelected fires only on later changes.
    tvMonthNow.setVisibility(viewPager.getCurrentItem() == 0 ? View.VISIBLE : View.GONE);
    tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
      @Override
      public void onTabSelected(TabLayout.Tab tab) {
        // Posted rather than handled locally, so every registered instance, this one included,
        // receives it in onEventMonthSelected.
        EventBus.getDefault().post(new EventFilterMonthCalendar(tab.getPosition()));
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
  public void onEventMonthSelected(EventFilterMonthCalendar event) {
    if (getContext() != null) {

      // Stored even when the pager already shows this page, so a later setup opens on it too.
      positionCurrentViewPager = event.getPosition();
      // The check makes this instance's own tab event a no-op, since its page is already current.
      if (viewPager.getCurrentItem() != positionCurrentViewPager)
        viewPager.setCurrentItem(positionCurrentViewPager);
    }
  }


  private class CalendarMonthViewPager extends SmartFragmentStatePagerAdapter {
    private String[] tabTitles;

    public CalendarMonthViewPager(FragmentManager fm, String type) {
      super(fm);
      // "schedule" yields only the day tab; any other type yields day and month tabs. A null type
      // throws here.
      if (type.equals("schedule")) {
        tabTitles = new String[]{getString(R.string.day)};
      } else {
        tabTitles = new String[]{getString(R.string.day), getString(R.string.month)};
      }

    }

    @Override
    public Fragment getItem(int position) {
      // Page 1 (month tab) builds a "month" item and page 0 (day tab) a "week" item; the id adds
      // the page, the fragment position and 100, e.g. position 2, page 1 gives 103.
      if (position == 1) {
        return new CalendarItemFragmentBuilder(position + CalendarMonthFragment.this.position + 100, type, "month").build();
      } else {
        return new CalendarItemFragmentBuilder(position + CalendarMonthFragment.this.position + 100, type, "week").build();
      }
    }

    @Override
    public int getCount() {
      return tabTitles.length;
    }

    // Returns the page title for the top indicator
    @Override
    public CharSequence getPageTitle(int position) {
      return tabTitles[position];
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Paired with unregister in onDetach, so events reach only attached instances.
    EventBus.getDefault().register(this);
  }

  @Override
  public void onDetach() {
    EventBus.getDefault().unregister(this);
    super.onDetach();
  }
}
