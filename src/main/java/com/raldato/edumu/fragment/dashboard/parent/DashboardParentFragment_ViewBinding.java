/*
 * Links the dashboard fragment's view fields to the views of an inflated layout and later clears
 * them. The constructor looks up each id in the source view and assigns it, failing if a view is
 * absent or of the wrong type. unbind nulls the same fields and may run only once.
 */
package com.raldato.edumu.fragment.dashboard.parent;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;
import com.raldato.edumu.utils.NonSwipeableViewPager;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import id.obveza.floatingslideupsheet.view.FloatingSlideUpLayout;

public class DashboardParentFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; set to null by unbind to mark the bindings cleared.
   */
  private DashboardParentFragment target;

  @UiThread
  public DashboardParentFragment_ViewBinding(DashboardParentFragment target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name in its message if the id is missing or the
    // view has another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NonSwipeableViewPager.class);
    target.floating_slideup_sheet = Utils.findRequiredViewAsType(source, R.id.floating_slideup_sheet, "field 'floating_slideup_sheet'", FloatingSlideUpLayout.class);
    target.container_floating_menu = Utils.findRequiredViewAsType(source, R.id.container_floating_menu, "field 'container_floating_menu'", FrameLayout.class);
    target.container_expanded_content = Utils.findRequiredViewAsType(source, R.id.container_expanded_content, "field 'container_expanded_content'", LinearLayout.class);
    target.floatingMenuBack = Utils.findRequiredViewAsType(source, R.id.floatingMenuBack, "field 'floatingMenuBack'", CardView.class);
    target.rvMenu = Utils.findRequiredViewAsType(source, R.id.rvMenu, "field 'rvMenu'", RecyclerView.class);
    target.bottom_navigation_main = Utils.findRequiredViewAsType(source, R.id.bottom_navigation_main, "field 'bottom_navigation_main'", BottomNavigationView.class);
    target.iv_center_menu = Utils.findRequiredViewAsType(source, R.id.iv_center_menu, "field 'iv_center_menu'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and then cleared, so a second call finds null and throws.
    DashboardParentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's null checks in setCurrentPosition skip the pager and the bar.
    target.viewPager = null;
    target.floating_slideup_sheet = null;
    target.container_floating_menu = null;
    target.container_expanded_content = null;
    target.floatingMenuBack = null;
    target.rvMenu = null;
    target.bottom_navigation_main = null;
    target.iv_center_menu = null;
  }
}
