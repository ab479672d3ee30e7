/*
 * Connects the list fragment's layout to its seven view fields and wires taps on the add button to
 * onViewClicked(). The constructor fails if any id is missing or has the wrong view type. unbind()
 * nulls the fields and removes the button's listener, and it throws if called a second time.
 */
package com.raldato.edumu.fragment.attendance.permission.list;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class AttendancePermissionListFragment_ViewBinding implements Unbinder {
  private AttendancePermissionListFragment target;

  /**
   * Kept here because unbind() must detach the button's listener after target.btnAdd is already
   * null.
   */
  private View btnAddClickView;

  public AttendancePermissionListFragment_ViewBinding(
      final AttendancePermissionListFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnAdd, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btnAdd, "field 'btnAdd'", Button.class);
    btnAddClickView = view;
    // Taps go through the debouncing listener, so a rapid double tap does not call onViewClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // contentView must be a SwipeRefreshLayout, matching the first type argument of the fragment's
    // base class.
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", SwipeRefreshLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    AttendancePermissionListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.btnAdd = null;
    target.contentView = null;
    target.errorView = null;
    target.loadingView = null;
    target.container = null;

    btnAddClickView.setOnClickListener(null);
    btnAddClickView = null;
  }
}
