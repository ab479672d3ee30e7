/*
 * Binds MaterialFragment's view fields to the views with matching ids under the given root, and
 * routes clicks on the filter container to onViewClicked through a debouncing listener. unbind
 * reverses this by nulling each field and detaching the click listener, and may run only once per
 * binding.
 */
package com.raldato.edumu.fragment.student.material;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class MaterialFragment_ViewBinding implements Unbinder {
  private MaterialFragment target;

  /**
   * Kept so unbind can remove the click listener after the fragment's own field has been nulled.
   */
  private View layActionFilterView;

  public MaterialFragment_ViewBinding(final MaterialFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", LinearLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tvCourse, "field 'tvCourse'", TextView.class);
    // One lookup serves both the field and the click handler, so the message names both when the
    // view is missing.
    View view = Utils.findRequiredView(source, R.id.layActionFilter, "field 'layActionFilter' and method 'onViewClicked'");
    target.layActionFilter = Utils.castView(view, R.id.layActionFilter, "field 'layActionFilter'", FrameLayout.class);
    layActionFilterView = view;
    // The debouncing listener collapses rapid repeated taps, so the filter dialog is not opened
    // several times at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.layFilterCourse = Utils.findRequiredViewAsType(source, R.id.layFilterCourse, "field 'layFilterCourse'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MaterialFragment target = this.target;
    // A null target marks bindings already cleared, so a second unbind throws instead of running
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.contentView = null;
    target.errorView = null;
    target.loadingView = null;
    target.tvCourse = null;
    target.layActionFilter = null;
    target.layFilterCourse = null;

    // Detaching the listener drops its reference to the fragment before the view reference is
    // released.
    layActionFilterView.setOnClickListener(null);
    layActionFilterView = null;
  }
}
