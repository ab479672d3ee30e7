/*
 * Connects BalanceReceiveFragment's four view fields to views found by id under the given root,
 * and clears them again on unbind. Each lookup throws if the id is missing or the view has another
 * type.
 */
package com.raldato.edumu.fragment.balance.recived;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class BalanceReceiveFragment_ViewBinding implements Unbinder {
  private BalanceReceiveFragment target;

  public BalanceReceiveFragment_ViewBinding(BalanceReceiveFragment target, View source) {
    this.target = target;

    target.ivBarcode = Utils.findRequiredViewAsType(source, R.id.ivBarcode, "field 'ivBarcode'", ImageView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", RelativeLayout.class);
    target.errorView = Utils.findRequiredViewAsType(source, R.id.errorView, "field 'errorView'", TextView.class);
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'loadingView'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    BalanceReceiveFragment target = this.target;
    // Only one unbind is allowed: the first call nulls target, so a second call fails here instead
    // of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBarcode = null;
    target.contentView = null;
    target.errorView = null;
    target.loadingView = null;
  }
}
