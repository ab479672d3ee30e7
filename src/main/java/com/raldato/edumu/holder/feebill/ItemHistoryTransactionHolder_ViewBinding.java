/*
 * Connects an ItemHistoryTransactionHolder to its row views. The constructor finds the container
 * and the five TextViews by id and stores them in the holder's fields. unbind clears them and
 * marks the binding as spent.
 */
package com.raldato.edumu.holder.feebill;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ItemHistoryTransactionHolder_ViewBinding implements Unbinder {
  private ItemHistoryTransactionHolder target;

  public ItemHistoryTransactionHolder_ViewBinding(ItemHistoryTransactionHolder target,
      View source) {
    this.target = target;

    // The container must be a LinearLayout, because the lookup checks the view's type and throws
    // on a mismatch or a missing id.
    target.layContainer = Utils.findRequiredViewAsType(source, R.id.layContainer, "field 'layContainer'", LinearLayout.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tvCode, "field 'tvCode'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", TextView.class);
    target.tvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tvPaymentMethod, "field 'tvPaymentMethod'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemHistoryTransactionHolder target = this.target;
    // The target is cleared before the fields, so a second unbind throws IllegalStateException
    // instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layContainer = null;
    target.tvCode = null;
    target.tvStatus = null;
    target.tvTotalPrice = null;
    target.tvPaymentMethod = null;
    target.tvDate = null;
  }
}
