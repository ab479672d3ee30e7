/*
 * Connects an ItemPayBillCicilanHolder to its checkbox and two TextViews by id when constructed.
 * It clears those three fields when unbind is called.
 */
package com.raldato.edumu.holder.feebill;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ItemPayBillCicilanHolder_ViewBinding implements Unbinder {
  private ItemPayBillCicilanHolder target;

  public ItemPayBillCicilanHolder_ViewBinding(ItemPayBillCicilanHolder target, View source) {
    this.target = target;

    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cbCheck, "field 'cbCheck'", CheckBox.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemPayBillCicilanHolder target = this.target;
    // Calling unbind a second time throws IllegalStateException, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cbCheck = null;
    target.tvName = null;
    target.tvPrice = null;
  }
}
