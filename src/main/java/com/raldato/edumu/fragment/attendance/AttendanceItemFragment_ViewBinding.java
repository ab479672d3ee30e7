/*
 * Binds the tab layout and pager of an AttendanceItemFragment from its inflated view, and clears
 * them again on unbind.
 */
package com.raldato.edumu.fragment.attendance;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;
import com.google.android.material.tabs.TabLayout;

public class AttendanceItemFragment_ViewBinding implements Unbinder {
  private AttendanceItemFragment target;

  public AttendanceItemFragment_ViewBinding(AttendanceItemFragment target, View source) {
    this.target = target;

    // Each lookup requires a view with that id and type; the quoted field name goes into the
    // failure message.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager2, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    AttendanceItemFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
