/*
 * Finds the home tile's counter, image and text views by id and stores them in the fields of
 * ItemMenuHomeHolder, checking each view's type. unbind drops the three references and forgets the
 * holder. A second unbind throws.
 */
package com.raldato.edumu.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ItemMenuHomeHolder_ViewBinding implements Unbinder {
  private ItemMenuHomeHolder target;

  @UiThread
  public ItemMenuHomeHolder_ViewBinding(ItemMenuHomeHolder target, View source) {
    this.target = target;

    // The quoted names appear only in the error raised for a missing or mistyped view.
    target.tvCounter = Utils.findRequiredViewAsType(source, R.id.tvCounter, "field 'tvCounter'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied locally before target is nulled, so the fields below can still be cleared.
    ItemMenuHomeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCounter = null;
    target.ivImage = null;
    target.tvText = null;
  }
}
