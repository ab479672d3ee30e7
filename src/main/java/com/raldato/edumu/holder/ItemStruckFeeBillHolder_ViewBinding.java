/*
 * Fills the tvLabel and tvName fields of an ItemStruckFeeBillHolder from the row view by id,
 * checking that each is a TextView. Unbind clears them again and drops the holder reference, so a
 * repeated unbind throws.
 */
package com.raldato.edumu.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ItemStruckFeeBillHolder_ViewBinding implements Unbinder {
  private ItemStruckFeeBillHolder target;

  public ItemStruckFeeBillHolder_ViewBinding(ItemStruckFeeBillHolder target, View source) {
    this.target = target;

    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemStruckFeeBillHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
    target.tvName = null;
  }
}
