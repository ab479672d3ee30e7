/*
 * Binds ItemGroupInfoHolder's sub-header text view and inner RecyclerView by id and type, and
 * clears both on unbind. Construction must succeed before the holder configures the inner list,
 * because that code dereferences recyclerView.
 */
package com.raldato.edumu.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ItemGroupInfoHolder_ViewBinding implements Unbinder {
  private ItemGroupInfoHolder target;

  public ItemGroupInfoHolder_ViewBinding(ItemGroupInfoHolder target, View source) {
    this.target = target;

    target.tvSubHeader = Utils.findRequiredViewAsType(source, R.id.tvSubHeader, "field 'tvSubHeader'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ItemGroupInfoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind throws.
    this.target = null;

    target.tvSubHeader = null;
    target.recyclerView = null;
  }
}
