package com.raldato.edumu.fragment.calendar;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldato.edumu.R;
import com.raldato.edumu.utils.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

public class TodoParentFragment_ViewBinding implements Unbinder {
  private TodoParentFragment target;

  private View btnAddView;

  public TodoParentFragment_ViewBinding(final TodoParentFragment target, View source) {
    this.target = target;
    
    target.tvMonthNow = Utils.findRequiredViewAsType(source, R.id.tvMonthNow, "field 'tvMonthNow'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager1, "field 'viewPager'", NonSwipeableViewPager.class);
    View view;
    // One lookup serves both the field and the click binding, so its error message names both.
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", TextView.class);
    btnAddView = view;
    // DebouncingOnClickListener suppresses repeated clicks arriving in quick succession, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    TodoParentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    
    target.tvMonthNow = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.btnAdd = null;

    // Removes the listener, which holds the target, so the view no longer calls into the fragment
    // after unbind.
    btnAddView.setOnClickListener(null);
    btnAddView = null;
  }
}
