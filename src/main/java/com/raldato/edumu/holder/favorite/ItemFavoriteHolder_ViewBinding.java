/*
 * Binds the favourite holder's image, title, type, description and container fields by id and
 * type, and nulls all five on unbind.
 */
package com.raldato.edumu.holder.favorite;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ItemFavoriteHolder_ViewBinding implements Unbinder {
  private ItemFavoriteHolder target;

  public ItemFavoriteHolder_ViewBinding(ItemFavoriteHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type raises an exception naming the field, so a layout
    // that lacks any of these views fails when the holder is built.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.layContainer = Utils.findRequiredViewAsType(source, R.id.layContainer, "field 'layContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ItemFavoriteHolder target = this.target;
    // Clearing the stored target before the fields makes any later unbind() throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
    target.tvType = null;
    target.tvDesc = null;
    target.layContainer = null;
  }
}
