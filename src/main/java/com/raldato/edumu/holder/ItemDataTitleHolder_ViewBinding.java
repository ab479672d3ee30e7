/*
 * Fills an ItemDataTitleHolder's two TextView fields from the row view by id and type, and nulls
 * them on unbind. A missing or mistyped view throws during construction, and a second unbind
 * throws too.
 */
package com.raldato.edumu.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ItemDataTitleHolder_ViewBinding implements Unbinder {
  private ItemDataTitleHolder target;

  public ItemDataTitleHolder_ViewBinding(ItemDataTitleHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemDataTitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvDesc = null;
  }
}
