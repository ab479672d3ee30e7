/*
 * Binds the tab layout, pager and current-month label of an AttendanceMonthFragment from its view,
 * and sets them to null on unbind.
 */
package com.raldato.edumu.fragment.attendance;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;
import com.raldato.edumu.utils.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

public class AttendanceMonthFragment_ViewBinding implements Unbinder {
  private AttendanceMonthFragment target;

  public AttendanceMonthFragment_ViewBinding(AttendanceMonthFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // The pager is looked up as NonSwipeableViewPager, so the view with id viewPager1 must be of
    // that type or the lookup fails.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager1, "field 'viewPager'", NonSwipeableViewPager.class);
    target.tvMonthNow = Utils.findRequiredViewAsType(source, R.id.tvMonthNow, "field 'tvMonthNow'", TextView.class);
  }

  @Override
  public void unbind() {
    AttendanceMonthFragment target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tvMonthNow = null;
  }
}
