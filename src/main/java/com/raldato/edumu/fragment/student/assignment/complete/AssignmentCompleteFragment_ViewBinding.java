/*
 * Finds the five views of AssignmentCompleteFragment by id in a source view and writes them into
 * the fragment's fields. unbind nulls those fields and the stored target, so the fragment no
 * longer references the views. The constructor comes first, and unbind is allowed only once.
 */
package com.raldato.edumu.fragment.student.assignment.complete;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class AssignmentCompleteFragment_ViewBinding implements Unbinder {
  private AssignmentCompleteFragment target;

  @UiThread
  public AssignmentCompleteFragment_ViewBinding(AssignmentCompleteFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view is of another class. The
    // quoted field name appears in that failure's message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", SwipeRefreshLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AssignmentCompleteFragment target = this.target;
    // Calling unbind twice throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.contentView = null;
    target.errorView = null;
    target.loadingView = null;
  }
}
