package com.raldato.edumu.fragment.calendar;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldato.edumu.R;
import com.raldato.edumu.base.BaseFragment;
import com.raldato.edumu.fragment.calendar.add.CalendarAddFragmentBuilder;
import com.raldato.edumu.fragment.dashboard.parent.DashboardParentFragment;
import com.raldato.edumu.listener.OnChangeToolbar;
import com.raldato.edumu.utils.FragmentStack;
import com.raldato.edumu.utils.NonSwipeableViewPager;
import com.raldato.edumu.utils.SmartFragmentStatePagerAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.Calendar;

public class TodoParentFragment extends BaseFragment implements OnChangeToolbar, FragmentStack.OnBackPressedHandlingFragment {


  @Override
  public void onViewCreated(
    View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Records "page_todo" through mAnalyticListener each time the view is created.
    mAnalyticListener.createEvent("page_todo");
    btnAdd.setVisibility(View.VISIBLE);
    calendar = Calendar.getInstance();
    // Same header format as the month fragment: the months array entry for the 0-based month, a
    // space, then the year.
    tvMonthNow.setText(
      new StringBuilder()
        .append(
          getContext()
            .getResources()
            .getStringArray(R.array.months)[calendar.get(Calendar.MONTH)]
        )
        .append(" ")
        .append(calendar.get(Calendar.YEAR))
    );
    pagerAdapter = new TodoParentViewPager(getChildFragmentManager());
    viewPager.setAdapter(pagerAdapter);
    viewPager.setOffscreenPageLimit(2);
    // positionCurrentViewPager is never reassigned in this class, so the pager always opens on
    // page 0.
    viewPager.setCurrentItem(positionCurrentViewPager);
    tabLayout.setupWithViewPager(viewPager);

    viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(
        int position, float positionOffset, int positionOffsetPixels) {

      }

      @Override
      public void onPageSelected(int position) {
        // Header shows only on page 0; no initial visibility call follows, so it relies on the
        // layout default and the starting page being 0.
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
  }

  @Override
  public String getTitle() {
    return getString(R.string.todo);
  }


  private class TodoParentViewPager extends SmartFragmentStatePagerAdapter {
    /**
     * The initializer calls getString, so the adapter must be created while the fragment is
     * attached, as onViewCreated ensures.
     */
    private String[] tabTitles = {getString(R.string.day), getString(R.string.month)};

    public TodoParentViewPager(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      // Ids are just the page index (0 or 1) with no offset; page 1 builds a "month" item and page
      // 0 a "week" item.
      if (position == 1) {
        return new CalendarItemFragmentBuilder(position, "todo", "month").build();
      } else {
        return new CalendarItemFragmentBuilder(position, "todo", "week").build();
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
  protected int getLayoutRes() {
    return R.layout.fragment_with_viewpager_month;
  }

  @BindView(R.id.tvMonthNow)
  TextView tvMonthNow;
  private Calendar calendar;
  @BindView(R.id.tabLayout)
  TabLayout tabLayout;
  @BindView(R.id.viewPager1)
  NonSwipeableViewPager viewPager;
  private TodoParentViewPager pagerAdapter;
  private int positionCurrentViewPager = 0;

  @OnClick(R.id.btnAdd)
  public void onViewClicked() {
    mListener.gotoPage(new CalendarAddFragmentBuilder().build(), false, null);
  }

  @BindView(R.id.btnAdd)
  TextView btnAdd;

  @Override
  public boolean onBackPressed() {
    // Always navigates to the dashboard and returns true, so the back press counts as handled.
    mListener.gotoPage(new DashboardParentFragment(), false, null);
    return true;
  }
}
