/*
 * Butter Knife binder for FeeAndBillFragment. The constructor looks up each of the six annotated
 * views by id in the inflated layout and assigns it to the matching fragment field. unbind sets
 * those fields back to null. The quoted field names only appear in the exception thrown when a
 * required view is missing or has the wrong type.
 */
package com.raldato.edumu.fragment.feebill;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class FeeAndBillFragment_ViewBinding implements Unbinder {
  private FeeAndBillFragment target;

  public FeeAndBillFragment_ViewBinding(FeeAndBillFragment target, View source) {
    this.target = target;

    target.tvHeader = Utils.findRequiredViewAsType(source, R.id.tvHeader, "field 'tvHeader'", TextView.class);
    target.tvSubHeader = Utils.findRequiredViewAsType(source, R.id.tvSubHeader, "field 'tvSubHeader'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", NestedScrollView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    FeeAndBillFragment target = this.target;
    // A second unbind finds target already null and throws, instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeader = null;
    target.tvSubHeader = null;
    target.recyclerView = null;
    target.contentView = null;
    target.errorView = null;
    target.loadingView = null;
  }
}
