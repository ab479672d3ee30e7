/*
 * Binds the fragment's annotated view fields to views found in the inflated layout and clears them
 * again. The constructor fails through Utils.findRequiredViewAsType if any of the five views is
 * absent or of the wrong type; unbind drops the fragment reference first, so a second call throws
 * instead of clearing twice.
 */
package com.raldato.edumu.fragment.attendance.list;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class AttendanceListFragment_ViewBinding implements Unbinder {
  private AttendanceListFragment target;

  public AttendanceListFragment_ViewBinding(AttendanceListFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RelativeLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    AttendanceListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the view references held by the fragment.
    target.recyclerView = null;
    target.contentView = null;
    target.errorView = null;
    target.loadingView = null;
    target.emptyView = null;
  }
}
