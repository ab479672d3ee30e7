/*
 * Binds the tab strip and the non-swipeable pager of NotificationParentFragment from its inflated
 * layout and clears them on unbind. A missing id or a wrong view type throws while binding, and a
 * second unbind throws because the target is already gone.
 */
package com.raldato.edumu.fragment.notification;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;
import com.raldato.edumu.utils.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

public class NotificationParentFragment_ViewBinding implements Unbinder {
  private NotificationParentFragment target;

  public NotificationParentFragment_ViewBinding(NotificationParentFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NonSwipeableViewPager.class);
  }

  @Override
  public void unbind() {
    NotificationParentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
