/*
 * Looks up the image, date, waiting text, nominal layout and nominal text of an
 * ItemTransactionConfirmHolder by id and assigns them to its fields. unbind sets them back to
 * null. A missing or mistyped view makes findRequiredViewAsType throw during construction, so the
 * layout must declare all five ids.
 */
package com.raldato.edumu.holder.feebill;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ItemTransactionConfirmHolder_ViewBinding implements Unbinder {
  private ItemTransactionConfirmHolder target;

  public ItemTransactionConfirmHolder_ViewBinding(ItemTransactionConfirmHolder target, View source
  ) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvWaiting = Utils.findRequiredViewAsType(source, R.id.tvWaiting, "field 'tvWaiting'", TextView.class);
    target.layNominal = Utils.findRequiredViewAsType(source, R.id.layNominal, "field 'layNominal'", LinearLayout.class);
    target.tvNominal = Utils.findRequiredViewAsType(source, R.id.tvNominal, "field 'tvNominal'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemTransactionConfirmHolder target = this.target;
    // Guards against a double unbind. The first call clears target, so a repeated call fails here
    // instead of writing to a released holder.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvDate = null;
    target.tvWaiting = null;
    target.layNominal = null;
    target.tvNominal = null;
  }
}
