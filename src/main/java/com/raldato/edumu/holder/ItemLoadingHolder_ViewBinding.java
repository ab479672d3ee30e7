/*
 * Binds the four views of an ItemLoadingHolder and routes clicks on the error view to the holder's
 * onViewClicked. Besides the holder, it keeps the error view itself so that unbind can remove the
 * click listener it installed. unbind clears the fields and the listener, and it may run only
 * once.
 */
package com.raldato.edumu.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ItemLoadingHolder_ViewBinding implements Unbinder {
  private ItemLoadingHolder target;

  private View errorViewInstance;

  public ItemLoadingHolder_ViewBinding(final ItemLoadingHolder target, View source) {
    this.target = target;

    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
    target.ivRefresh = Utils.findRequiredViewAsType(source, R.id.ivRefresh, "field 'ivRefresh'", ImageView.class);
    target.tvErrorMsg = Utils.findRequiredViewAsType(source, R.id.tvErrorMsg, "field 'tvErrorMsg'", TextView.class);
    View view;
    // The lookup and the cast are separate so the raw view stays available for the listener. The
    // message names both the field and the method, since both depend on this id.
    target.errorView = Utils.castView(view = Utils.findRequiredView(source, R.id.errorView, "field 'errorView' and method 'onViewClicked'"), R.id.errorView, "field 'errorView'", RelativeLayout.class);
    errorViewInstance = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so quick taps do not call onViewClicked
    // several times in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ItemLoadingHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingView = null;
    target.ivRefresh = null;
    target.tvErrorMsg = null;
    target.errorView = null;

    // Removing the listener drops its captured reference to the holder, through the final target
    // parameter.
    errorViewInstance.setOnClickListener(null);
    errorViewInstance = null;
  }
}
