/*
 * Connects CalendarMonthFragment's three view fields to views of an inflated layout by id, and
 * clears them again on unbind. Each lookup requires the view to exist and have the named type, and
 * it fails with the field name in the message otherwise.
 */
package com.raldato.edumu.fragment.calendar;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;
import com.raldato.edumu.utils.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

public class CalendarMonthFragment_ViewBinding implements Unbinder {
  private CalendarMonthFragment target;

  public CalendarMonthFragment_ViewBinding(CalendarMonthFragment target, View source) {
    this.target = target;
    
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager1, "field 'viewPager'", NonSwipeableViewPager.class);
    target.tvMonthNow = Utils.findRequiredViewAsType(source, R.id.tvMonthNow, "field 'tvMonthNow'", TextView.class);
  }

  @Override
  public void unbind() {
    CalendarMonthFragment target = this.target;
    // Because target is nulled on the first unbind, a second call throws instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.tabLayout = null;
    target.viewPager = null;
    target.tvMonthNow = null;
  }
}
