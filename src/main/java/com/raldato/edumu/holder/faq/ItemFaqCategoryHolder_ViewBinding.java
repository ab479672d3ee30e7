/*
 * Fills the FAQ category holder's icon and title fields from the item view by id and type, and
 * nulls them on unbind.
 */
package com.raldato.edumu.holder.faq;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ItemFaqCategoryHolder_ViewBinding implements Unbinder {
  private ItemFaqCategoryHolder target;

  public ItemFaqCategoryHolder_ViewBinding(ItemFaqCategoryHolder target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemFaqCategoryHolder target = this.target;
    // unbind() may run once per binding; a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
  }
}
