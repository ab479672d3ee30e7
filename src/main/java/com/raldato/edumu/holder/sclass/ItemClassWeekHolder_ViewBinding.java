/*
 * Resolves the day label, the nested RecyclerView and the color strip of an ItemClassWeekHolder by
 * id, and clears them on unbind. The holder's constructor configures recyclerView right after
 * binding, so this constructor must have assigned it by then.
 */
package com.raldato.edumu.holder.sclass;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ItemClassWeekHolder_ViewBinding implements Unbinder {
  private ItemClassWeekHolder target;

  public ItemClassWeekHolder_ViewBinding(ItemClassWeekHolder target, View source) {
    this.target = target;

    target.tvDay = Utils.findRequiredViewAsType(source, R.id.tvDay, "field 'tvDay'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layColor = Utils.findRequiredView(source, R.id.layColor, "field 'layColor'");
  }

  @Override
  public void unbind() {
    ItemClassWeekHolder target = this.target;
    // A repeated unbind throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDay = null;
    target.recyclerView = null;
    target.layColor = null;
  }
}
