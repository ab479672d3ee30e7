/*
 * Finds CalendarItemFragment's tab layout and pager in the given view and throws if either is
 * missing or has the wrong type. unbind clears both fields, and only once.
 */
package com.raldato.edumu.fragment.calendar;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;
import com.google.android.material.tabs.TabLayout;

public class CalendarItemFragment_ViewBinding implements Unbinder {
  private CalendarItemFragment target;

  @UiThread
  public CalendarItemFragment_ViewBinding(CalendarItemFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    // The viewPager field is bound from the viewPager2 id, and that view must be a ViewPager.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarItemFragment target = this.target;
    // A repeated unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
