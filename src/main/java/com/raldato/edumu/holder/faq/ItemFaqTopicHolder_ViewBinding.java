/*
 * Resolves the topic holder's single title view by id and type, and clears it on unbind.
 */
package com.raldato.edumu.holder.faq;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ItemFaqTopicHolder_ViewBinding implements Unbinder {
  private ItemFaqTopicHolder target;

  public ItemFaqTopicHolder_ViewBinding(ItemFaqTopicHolder target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemFaqTopicHolder target = this.target;
    // A null target means unbind() already ran, so this call fails instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
