/*
 * Wires the detail fragment's view fields to views found by id under a root view, and clears them
 * again. The constructor looks up and assigns each view; unbind drops the target and sets every
 * field back to null, and it may run only once.
 */
package com.raldato.edumu.fragment.student.sclass.detail;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ClassDetailFragment_ViewBinding implements Unbinder {
  /**
   * This is null after unbind, which is how a second unbind call is detected.
   */
  private ClassDetailFragment target;

  public ClassDetailFragment_ViewBinding(ClassDetailFragment target, View source) {
    this.target = target;

    // Each lookup fails with an exception if the id is absent from source or the view has another
    // type, so the layout must contain all nine views.
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    target.tvSubHeader = Utils.findRequiredViewAsType(source, R.id.tvSubHeader, "field 'tvSubHeader'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tvRoom, "field 'tvRoom'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tvTeacherName, "field 'tvTeacherName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    ClassDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the views, so any later unbind fails fast at the check above.
    this.target = null;

    target.errorView = null;
    target.loadingView = null;
    target.tvHeader = null;
    target.tvSubHeader = null;
    target.tvTime = null;
    target.tvRoom = null;
    target.tvTeacherName = null;
    target.recyclerView = null;
    target.contentView = null;
  }
}
