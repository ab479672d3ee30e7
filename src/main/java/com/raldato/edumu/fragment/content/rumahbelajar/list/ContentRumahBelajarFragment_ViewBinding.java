/*
 * Assigns the list fragment's six view fields from views looked up by id in the inflated layout,
 * and clears them on unbind. findRequiredViewAsType fails when a view is absent or has the wrong
 * class. unbind throws if called a second time, because the first call nulled the target.
 */
package com.raldato.edumu.fragment.content.rumahbelajar.list;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ContentRumahBelajarFragment_ViewBinding implements Unbinder {
  private ContentRumahBelajarFragment target;

  @UiThread
  public ContentRumahBelajarFragment_ViewBinding(ContentRumahBelajarFragment target, View source) {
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
    ContentRumahBelajarFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields means any repeated unbind hits the check above instead
    // of touching the fields.
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.contentView = null;
    target.errorView = null;
    target.loadingView = null;
    target.container = null;
  }
}
