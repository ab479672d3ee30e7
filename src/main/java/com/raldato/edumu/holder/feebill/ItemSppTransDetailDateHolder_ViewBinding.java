/*
 * Fills the three TextView fields of an ItemSppTransDetailDateHolder from its item view by id, and
 * clears them again on unbind. ButterKnife.bind finds this class for the holder and calls the
 * constructor. findRequiredViewAsType throws when an id is missing or has the wrong type.
 */
package com.raldato.edumu.holder.feebill;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ItemSppTransDetailDateHolder_ViewBinding implements Unbinder {
  private ItemSppTransDetailDateHolder target;

  public ItemSppTransDetailDateHolder_ViewBinding(ItemSppTransDetailDateHolder target, View source) {
    this.target = target;

    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tvNote, "field 'tvNote'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemSppTransDetailDateHolder target = this.target;
    // A second unbind throws, since target is set to null on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
    target.tvDate = null;
    target.tvNote = null;
  }
}
