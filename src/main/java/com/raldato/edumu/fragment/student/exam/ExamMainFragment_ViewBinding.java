/*
 * Writes the tab layout and pager views from the inflated layout into ExamMainFragment's fields,
 * failing if either id is absent, and unbind nulls them once; a second unbind throws
 * IllegalStateException because target is cleared on the first.
 */
package com.raldato.edumu.fragment.student.exam;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;
import com.raldato.edumu.utils.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

public class ExamMainFragment_ViewBinding implements Unbinder {
  private ExamMainFragment target;

  public ExamMainFragment_ViewBinding(ExamMainFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NonSwipeableViewPager.class);
  }

  @Override
  public void unbind() {
    ExamMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
