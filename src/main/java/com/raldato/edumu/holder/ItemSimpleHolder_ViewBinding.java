/*
 * Looks up the text view and frame container of an ItemSimpleHolder row by id and stores them in
 * the holder. On unbind it clears both fields and its own target reference, and any call after the
 * first throws.
 */
package com.raldato.edumu.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ItemSimpleHolder_ViewBinding implements Unbinder {
  private ItemSimpleHolder target;

  public ItemSimpleHolder_ViewBinding(ItemSimpleHolder target, View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ItemSimpleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.container = null;
  }
}
