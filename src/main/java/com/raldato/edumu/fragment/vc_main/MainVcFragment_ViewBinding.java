/*
 * Binds the tab bar and pager views of MainVcFragment from its layout and clears them again on
 * unbind. A missing id or a wrong view type fails at bind time.
 */
package com.raldato.edumu.fragment.vc_main;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;
import com.raldato.edumu.utils.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

public class MainVcFragment_ViewBinding implements Unbinder {
  private MainVcFragment target;

  public MainVcFragment_ViewBinding(MainVcFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NonSwipeableViewPager.class);
  }

  @Override
  public void unbind() {
    MainVcFragment target = this.target;
    // A second unbind throws here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
