/*
 * Binds CalendarFragment's tab layout, pager and add button from its layout, and sends add-button
 * clicks to onViewClicked. Every lookup is required, so a missing or mistyped view throws in the
 * constructor. unbind clears the fields and the click listener once, and a second call throws.
 */
package com.raldato.edumu.fragment.calendar;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldato.edumu.R;
import com.raldato.edumu.utils.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

public class CalendarFragment_ViewBinding implements Unbinder {
  private CalendarFragment target;

  /**
   * Kept only so unbind can remove the click listener.
   */
  private View btnAddView;

  @UiThread
  public CalendarFragment_ViewBinding(final CalendarFragment target, View source) {
    this.target = target;

    View view;
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NonSwipeableViewPager.class);
    // One lookup serves the field, the stored reference and the listener.
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", TextView.class);
    btnAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CalendarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.btnAdd = null;

    // Clearing the listener drops the anonymous class's hold on the fragment.
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
