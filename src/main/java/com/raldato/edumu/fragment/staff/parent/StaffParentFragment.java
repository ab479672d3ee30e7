/*
 * Shows one tab per staff level returned by the server. When the view is created it logs an
 * analytics event and asks the presenter for the levels, and setData turns the response into a
 * pager adapter that builds one page fragment per level. A failed or empty response opens an error
 * dialog instead. Confirming that dialog navigates back through the host listener.
 */
package com.raldato.edumu.fragment.staff.parent;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.raldato.edumu.R;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.fragment.staff.page.StaffPageFragmentBuilder;
import com.raldato.edumu.listener.OnChangeToolbar;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.model.data.Level;
import com.raldato.edumu.utils.NonSwipeableViewPager;
import com.raldato.edumu.utils.SmartFragmentStatePagerAdapter;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

/**
 * A simple {@link Fragment} subclass.
 */
public class StaffParentFragment
  extends BaseMvpFragment<RelativeLayout, StaffParentContract.View, StaffParentPresenter>
  implements StaffParentContract.View, OnChangeToolbar{

  @BindView(R.id.tabLayout)
  TabLayout tabLayout;
  @BindView(R.id.viewPager)
  NonSwipeableViewPager viewPager;
  @BindView(R.id.contentView)
  LinearLayout contentView;
  @BindView(R.id.errorView)
  TextView errorView;
  @BindView(R.id.loadingView)
  ProgressBar loadingView;

  @Override public StaffParentPresenter createPresenter() {
    return new StaffParentPresenter(getContext());
  }

  @Override protected int getLayoutRes() {
    return R.layout.fragment_staff_parent;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    mAnalyticListener.createEvent("page_staff");
    loadData(false);
  }

  @Override public void loadData(boolean pullToRefresh) {
    // pullToRefresh is ignored, so every load requests the full level list again.
    presenter.getLevel();
  }

  @Override public void setData(ApiResponse data) {

    // A false status, missing data or an empty level list all take the error path; the dialog's
    // action tag "response_false" is matched in onAlertConfirm.
    if (!data.getStatus() || data.getData() == null || data.getData().getLevel().size() <= 0) {
      showConfirmDialog(1, "Error!", data.getText(), "OK", null, "response_false", false);
    } else {
      StaffViewPager staffViewPager = new StaffViewPager(getChildFragmentManager(),
        data.getData().getLevel());
      // More than three levels switch the tabs to scrollable; for example, four levels scroll,
      // while three fit as fixed tabs.
      if (data.getData().getLevel().size() > 3) {
        tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
      } else {
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
      }
      viewPager.setAdapter(staffViewPager);
      // The limit equals the page count, so every level page stays created while the user switches
      // tabs.
      viewPager.setOffscreenPageLimit(data.getData().getLevel().size());
      // The tab titles come from the adapter's getPageTitle, so this call must follow setAdapter.
      tabLayout.setupWithViewPager(viewPager);
      viewPager.setCurrentItem(0);
    }
  }

  /**
   * Maps the level at each index to a new page fragment built with that level's value, and uses
   * the level text in upper case as the tab title.
   */
  private class StaffViewPager extends SmartFragmentStatePagerAdapter {

    ArrayList<Level> levels = new ArrayList<>();

    public StaffViewPager(FragmentManager fm, ArrayList<Level> levels) {
      super(fm);
      this.levels = levels;
    }

    @Override public Fragment getItem(int i) {
      return new StaffPageFragmentBuilder(levels.get(i).getLevel()).build();
    }

    @Override public int getCount() {
      return levels.size();
    }

    @Override public CharSequence getPageTitle(int position) {
      return levels.get(position).getLevelText().toUpperCase();
    }
  }

  @Override public String getTitle() {
    return getString(R.string.text_menu_staff);
  }

  @Override
  public void onAlertConfirm(String action) {
    switch (action) {
      case "response_false":
        // Only the error dialog's action is handled; any other action does nothing.
        mListener.back();
    }
  }
}
