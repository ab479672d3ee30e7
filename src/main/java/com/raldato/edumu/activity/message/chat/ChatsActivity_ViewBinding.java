/*
 * Fills ChatsActivity's view fields from a root view and sends fab clicks to the activity's
 * no-argument onViewClicked. The fab view is also kept here so that unbind can remove its listener
 * after the activity's fields are nulled. unbind works once; a second call throws because the
 * target is cleared first.
 */
package com.raldato.edumu.activity.message.chat;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldato.edumu.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ChatsActivity_ViewBinding implements Unbinder {
  private ChatsActivity target;

  private View view7f0902aa;

  public ChatsActivity_ViewBinding(ChatsActivity target) {
    // The decor view is the root, so every id is looked up across the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public ChatsActivity_ViewBinding(final ChatsActivity target, View source) {
    this.target = target;

    View view;
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tvToolbarTitle, "field 'tvToolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", SwipeRefreshLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
    // The lookup message names both the field and the click method, since the fab serves as both.
    view = Utils.findRequiredView(source, R.id.fab, "field 'fab' and method 'onViewClicked'");
    target.fab = Utils.castView(view, R.id.fab, "field 'fab'", FloatingActionButton.class);
    view7f0902aa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is dropped because the activity's handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ChatsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvToolbarTitle = null;
    target.toolbar = null;
    target.appBar = null;
    target.recyclerView = null;
    target.emptyView = null;
    target.contentView = null;
    target.errorView = null;
    target.loadingView = null;
    target.fab = null;

    // Detaching the listener drops its captured reference to the activity.
    view7f0902aa.setOnClickListener(null);
    view7f0902aa = null;
  }
}
