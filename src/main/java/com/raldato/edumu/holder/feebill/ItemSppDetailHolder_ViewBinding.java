/*
 * Links an ItemSppDetailHolder to its two TextViews by id when constructed and clears both fields
 * in unbind. unbind drops its target reference before clearing, so a second call throws
 * IllegalStateException instead of running again.
 */
package com.raldato.edumu.holder.feebill;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ItemSppDetailHolder_ViewBinding implements Unbinder {
  private ItemSppDetailHolder target;

  public ItemSppDetailHolder_ViewBinding(ItemSppDetailHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemSppDetailHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvPrice = null;
  }
}
