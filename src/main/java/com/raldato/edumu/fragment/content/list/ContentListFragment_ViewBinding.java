/*
 * Binds each ContentListFragment view field to its view by id, and unbind clears them again. Every
 * lookup is required and typed, so a missing id or a view of the wrong class throws while the
 * fragment is being bound.
 */
package com.raldato.edumu.fragment.content.list;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ContentListFragment_ViewBinding implements Unbinder {
  private ContentListFragment target;

  public ContentListFragment_ViewBinding(ContentListFragment target, View source) {
    this.target = target;

    // Each call finds the view by id and casts it to the given class; the quoted text names the
    // field in the error message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", SwipeRefreshLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ContentListFragment target = this.target;
    // unbind works only once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the fragment's references to the old view hierarchy.
    target.recyclerView = null;
    target.emptyView = null;
    target.contentView = null;
    target.errorView = null;
    target.loadingView = null;
    target.container = null;
  }
}
