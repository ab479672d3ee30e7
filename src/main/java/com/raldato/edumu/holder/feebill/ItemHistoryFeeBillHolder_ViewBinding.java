/*
 * Connects an ItemHistoryFeeBillHolder to the views of its row. The constructor looks up each id
 * in the source view and assigns the result to the matching field, and unbind clears those fields
 * again. ButterKnife.bind creates this object, so the lookups happen once per holder, not once per
 * bind.
 */
package com.raldato.edumu.holder.feebill;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ItemHistoryFeeBillHolder_ViewBinding implements Unbinder {
  private ItemHistoryFeeBillHolder target;

  public ItemHistoryFeeBillHolder_ViewBinding(ItemHistoryFeeBillHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not a TextView. The quoted
    // field name is used in that error message.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvNominal = Utils.findRequiredViewAsType(source, R.id.tvNominal, "field 'tvNominal'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tvPaymentMethod, "field 'tvPaymentMethod'", TextView.class);
    target.tvCashier = Utils.findRequiredViewAsType(source, R.id.tvCashier, "field 'tvCashier'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemHistoryFeeBillHolder target = this.target;
    // Reading target into a local and nulling the field first makes unbind usable only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvNominal = null;
    target.tvDate = null;
    target.tvPaymentMethod = null;
    target.tvCashier = null;
    target.tvStatus = null;
  }
}
