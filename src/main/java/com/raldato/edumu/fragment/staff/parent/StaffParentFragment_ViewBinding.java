package com.raldato.edumu.fragment.staff.parent;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;
import com.raldato.edumu.utils.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

/**
 * Looks up the fragment's five bound views by id and assigns them to its fields, then clears them
 * all on unbind; each lookup is required, so a missing id or a wrong view type fails at bind time.
 */
public class StaffParentFragment_ViewBinding implements Unbinder {
  private StaffParentFragment target;

  public StaffParentFragment_ViewBinding(StaffParentFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout,
      "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager,
      "field 'viewPager'", NonSwipeableViewPager.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView,
      "field 'contentView'", LinearLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'",
      TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView,
      "field 'loadingView'", ProgressBar.class);
  }

  @Override public void unbind() {
    StaffParentFragment target = this.target;
    // The binding is single-use: the first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the fragment outlive its view without holding on to destroyed
    // views.
    target.tabLayout = null;
    target.viewPager = null;
    target.contentView = null;
    target.errorView = null;
    target.loadingView = null;
  }
}
