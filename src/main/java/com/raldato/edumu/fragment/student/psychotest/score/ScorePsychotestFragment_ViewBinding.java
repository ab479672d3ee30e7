/*
 * Binds the score fragment's five view fields to views looked up by id in a source layout, and
 * clears them again on unbind. The constructor throws if any id is missing or points to a view of
 * another type. Unbind works once only: it drops its target reference first and throws on any
 * later call.
 */
package com.raldato.edumu.fragment.student.psychotest.score;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ScorePsychotestFragment_ViewBinding implements Unbinder {
  private ScorePsychotestFragment target;

  public ScorePsychotestFragment_ViewBinding(ScorePsychotestFragment target, View source) {
    this.target = target;

    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    target.tvSubHeader = Utils.findRequiredViewAsType(source, R.id.tvSubHeader, "field 'tvSubHeader'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RelativeLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ScorePsychotestFragment target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the fragment from holding on to views of a layout that is gone.
    target.tvHeader = null;
    target.tvSubHeader = null;
    target.contentView = null;
    target.errorView = null;
    target.loadingView = null;
  }
}
