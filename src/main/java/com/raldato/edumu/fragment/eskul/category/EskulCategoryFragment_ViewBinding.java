/*
 * Connects the category fragment's six view fields to the inflated layout and releases them again.
 * The constructor looks up each view in source by its id and casts it to the field's type. Butter
 * Knife's findRequiredViewAsType throws if a view is absent, using the description string to name
 * the field. unbind clears every field so the fragment no longer holds the views.
 */
package com.raldato.edumu.fragment.eskul.category;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class EskulCategoryFragment_ViewBinding implements Unbinder {
  private EskulCategoryFragment target;

  public EskulCategoryFragment_ViewBinding(EskulCategoryFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", SwipeRefreshLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    EskulCategoryFragment target = this.target;
    // The target is cleared before the fields, so a second unbind finds null and throws instead of
    // silently running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.contentView = null;
    target.errorView = null;
    target.loadingView = null;
    target.container = null;
  }
}
