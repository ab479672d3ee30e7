/*
 * Binds ItemDmDayHolder's single date label to its view and releases it on unbind. The lookup
 * fails when the id is absent or is not a TextView, and a second unbind throws.
 */
package com.raldato.edumu.holder.chat;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ItemDmDayHolder_ViewBinding implements Unbinder {
  private ItemDmDayHolder target;

  public ItemDmDayHolder_ViewBinding(ItemDmDayHolder target, View source) {
    this.target = target;

    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemDmDayHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
  }
}
