/*
 * Connects AssignmentFragment's annotated view fields to views in an inflated layout, and
 * disconnects them later. The constructor must run with the root view before the fields are used,
 * and unbind clears them afterwards. Utils.findRequiredViewAsType throws when an id is missing or
 * names a view of another class, and the quoted field name is used in that error message.
 */
package com.raldato.edumu.fragment.student.assignment.parent;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;
import com.raldato.edumu.utils.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

public class AssignmentFragment_ViewBinding implements Unbinder {
  /**
   * Set only between binding and unbind; null means the bindings were already cleared.
   */
  private AssignmentFragment target;

  /**
   * Must run on the main thread because it reads views from the hierarchy.
   */
  @UiThread
  public AssignmentFragment_ViewBinding(AssignmentFragment target, View source) {
    this.target = target;

    target.layActionFilter = Utils.findRequiredViewAsType(source, R.id.layActionFilter, "field 'layActionFilter'", FrameLayout.class);
    target.layFilterCourse = Utils.findRequiredViewAsType(source, R.id.layFilterCourse, "field 'layFilterCourse'", LinearLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NonSwipeableViewPager.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", LinearLayout.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tvCourse, "field 'tvCourse'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied and the field is nulled first, so a second unbind call hits the null
    // check and throws.
    AssignmentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references lets the view tree be collected while the fragment instance itself
    // lives on.
    target.layActionFilter = null;
    target.layFilterCourse = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.contentView = null;
    target.loadingView = null;
    target.errorView = null;
    target.tvCourse = null;
  }
}
