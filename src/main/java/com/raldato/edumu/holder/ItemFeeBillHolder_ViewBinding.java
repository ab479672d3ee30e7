/*
 * Injects tvDate and tvStatus of an ItemFeeBillHolder from the row view, and clears them on
 * unbind.
 */
package com.raldato.edumu.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ItemFeeBillHolder_ViewBinding implements Unbinder {
  private ItemFeeBillHolder target;

  public ItemFeeBillHolder_ViewBinding(ItemFeeBillHolder target, View source) {
    this.target = target;

    // Throws when either id is missing or is not a TextView, so bindView can rely on both fields.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemFeeBillHolder target = this.target;
    // A second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvStatus = null;
  }
}
