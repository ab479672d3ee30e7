/*
 * Links the fragment's tab layout and view pager fields to views found by id in its layout, and
 * clears them again on unbind. A missing view, or a view of the wrong type, makes the constructor
 * fail.
 */
package com.raldato.edumu.fragment.feebill.parent;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;
import com.raldato.edumu.utils.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

public class ParentFeeBillFragment_ViewBinding implements Unbinder {
  private ParentFeeBillFragment target;

  @UiThread
  public ParentFeeBillFragment_ViewBinding(ParentFeeBillFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NonSwipeableViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ParentFeeBillFragment target = this.target;
    // A second unbind call fails here, because the first one already dropped the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
