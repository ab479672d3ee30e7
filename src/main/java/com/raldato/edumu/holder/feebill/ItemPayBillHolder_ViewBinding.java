/*
 * Connects an ItemPayBillHolder to its name, price, checkbox and nested list views by id. unbind
 * clears those four fields once.
 */
package com.raldato.edumu.holder.feebill;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ItemPayBillHolder_ViewBinding implements Unbinder {
  private ItemPayBillHolder target;

  public ItemPayBillHolder_ViewBinding(ItemPayBillHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.cbCheck = Utils.findRequiredViewAsType(source, R.id.cbCheck, "field 'cbCheck'", CheckBox.class);
    // The nested list is looked up like the text views and must be a RecyclerView, or the lookup
    // throws.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ItemPayBillHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPrice = null;
    target.cbCheck = null;
    target.recyclerView = null;
  }
}
