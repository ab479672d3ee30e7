/*
 * Connects an ItemCategoryHolder to its image, title and description views by id in the
 * constructor, and unbind clears those three fields so the holder no longer keeps the views.
 */
package com.raldato.edumu.holder.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ItemCategoryHolder_ViewBinding implements Unbinder {
  private ItemCategoryHolder target;

  public ItemCategoryHolder_ViewBinding(ItemCategoryHolder target, View source) {
    this.target = target;

    // If source has no view with this id, or the view is not of the given class, the lookup throws
    // with the quoted field name in its message.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesctiption = Utils.findRequiredViewAsType(source, R.id.tvDesctiption, "field 'tvDesctiption'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemCategoryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
    target.tvDesctiption = null;
  }
}
