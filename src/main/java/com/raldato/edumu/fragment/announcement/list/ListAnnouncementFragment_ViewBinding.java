/*
 * Finds the five views the announcement fragment uses in its inflated layout and assigns them to
 * its fields. Unbind clears those fields. findRequiredViewAsType fails when an id is missing or
 * has another view type, so the layout must contain all five with matching types.
 */
package com.raldato.edumu.fragment.announcement.list;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ListAnnouncementFragment_ViewBinding implements Unbinder {
  private ListAnnouncementFragment target;

  public ListAnnouncementFragment_ViewBinding(ListAnnouncementFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RelativeLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ListAnnouncementFragment target = this.target;
    // Target is nulled on the first call, so a second unbind is rejected rather than silently
    // repeated.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.emptyView = null;
    target.contentView = null;
    target.errorView = null;
    target.loadingView = null;
  }
}
