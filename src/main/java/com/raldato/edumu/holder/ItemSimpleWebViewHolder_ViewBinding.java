/*
 * Binds an ItemSimpleWebViewHolder by finding its tvText view, which must be an X5WebView, and its
 * FrameLayout container in the row view, then storing both in the holder. Unbind nulls both fields
 * and the stored target, and a second call throws IllegalStateException.
 */
package com.raldato.edumu.holder;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;
import com.raldato.edumu.utils.X5WebView;

public class ItemSimpleWebViewHolder_ViewBinding implements Unbinder {
  private ItemSimpleWebViewHolder target;

  public ItemSimpleWebViewHolder_ViewBinding(ItemSimpleWebViewHolder target, View source) {
    this.target = target;

    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", X5WebView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ItemSimpleWebViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvText = null;
    target.container = null;
  }
}
