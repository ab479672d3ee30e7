/*
 * Binds the fragment's four view fields to views found by id in the given root and clears them on
 * unbind. A missing view, or a view of the wrong type, fails at bind time through
 * findRequiredViewAsType.
 */
package com.raldato.edumu.fragment.feebill.struck;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class StruckFeeBIllFragment_ViewBinding implements Unbinder {
  private StruckFeeBIllFragment target;

  public StruckFeeBIllFragment_ViewBinding(StruckFeeBIllFragment target, View source) {
    this.target = target;

    target.rvData = Utils.findRequiredViewAsType(source, R.id.rvData, "field 'rvData'", RecyclerView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", NestedScrollView.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    StruckFeeBIllFragment target = this.target;
    // Calling unbind a second time throws, because target is set to null on the first call before
    // the fields are reset.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvData = null;
    target.contentView = null;
    target.errorView = null;
    target.loadingView = null;
  }
}
