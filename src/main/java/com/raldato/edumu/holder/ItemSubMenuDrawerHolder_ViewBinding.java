/*
 * Looks up the tvSubMenuDrawer text view of an ItemSubMenuDrawerHolder by id and stores it in the
 * holder. Unbind clears that field and the held target, and any unbind after the first throws
 * IllegalStateException.
 */
package com.raldato.edumu.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ItemSubMenuDrawerHolder_ViewBinding implements Unbinder {
  private ItemSubMenuDrawerHolder target;

  public ItemSubMenuDrawerHolder_ViewBinding(ItemSubMenuDrawerHolder target, View source) {
    this.target = target;

    target.tvSubMenuDrawer = Utils.findRequiredViewAsType(source, R.id.tvSubMenuDrawer, "field 'tvSubMenuDrawer'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemSubMenuDrawerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubMenuDrawer = null;
  }
}
