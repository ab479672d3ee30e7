/*
 * Binds the name and price TextViews of an ItemTransactionDetailHolder by id when constructed and
 * releases them on unbind, which may run only once. findRequiredViewAsType throws if either id is
 * absent from the inflated layout.
 */
package com.raldato.edumu.holder.feebill;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ItemTransactionDetailHolder_ViewBinding implements Unbinder {
  private ItemTransactionDetailHolder target;

  public ItemTransactionDetailHolder_ViewBinding(ItemTransactionDetailHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemTransactionDetailHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the exception above.
    this.target = null;

    target.tvName = null;
    target.tvPrice = null;
  }
}
