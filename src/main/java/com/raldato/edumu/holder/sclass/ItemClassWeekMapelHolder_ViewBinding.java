/*
 * Looks up the text, time and container views of an ItemClassWeekMapelHolder by id and assigns
 * them to its fields. unbind sets all three to null. The order of assignment does not matter,
 * since each lookup is independent and any missing id throws from findRequiredViewAsType.
 */
package com.raldato.edumu.holder.sclass;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ItemClassWeekMapelHolder_ViewBinding implements Unbinder {
  private ItemClassWeekMapelHolder target;

  public ItemClassWeekMapelHolder_ViewBinding(ItemClassWeekMapelHolder target, View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'",
        RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ItemClassWeekMapelHolder target = this.target;
    // Prevents a second unbind, since target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.tvTime = null;
    target.container = null;
  }
}
