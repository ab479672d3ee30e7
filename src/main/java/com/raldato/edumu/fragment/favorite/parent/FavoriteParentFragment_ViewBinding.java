/*
 * Binds the parent fragment's tab layout and pager from the inflated layout, and clears both on
 * unbind.
 */
package com.raldato.edumu.fragment.favorite.parent;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;
import com.raldato.edumu.utils.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

public class FavoriteParentFragment_ViewBinding implements Unbinder {
  private FavoriteParentFragment target;

  public FavoriteParentFragment_ViewBinding(FavoriteParentFragment target, View source) {
    this.target = target;

    // Both views are required, so a missing id or a wrong view type makes the lookup throw.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NonSwipeableViewPager.class);
  }

  @Override
  public void unbind() {
    FavoriteParentFragment target = this.target;
    // A second unbind throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
  }
}
