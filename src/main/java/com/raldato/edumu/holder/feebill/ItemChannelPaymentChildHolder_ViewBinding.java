/*
 * Binds the nine views of the child payment-channel holder by id and type, and clears them all on
 * unbind.
 */
package com.raldato.edumu.holder.feebill;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ItemChannelPaymentChildHolder_ViewBinding implements Unbinder {
  private ItemChannelPaymentChildHolder target;

  /**
   * Every lookup is required, so a child layout missing any of these ids or types fails with an
   * exception naming that field.
   */
  public ItemChannelPaymentChildHolder_ViewBinding(ItemChannelPaymentChildHolder target,
      View source) {
    this.target = target;

    target.layContainer = Utils.findRequiredViewAsType(source, R.id.layContainer, "field 'layContainer'", LinearLayout.class);
    target.tvChannelName = Utils.findRequiredViewAsType(source, R.id.tvChannelName, "field 'tvChannelName'", TextView.class);
    target.layCheck = Utils.findRequiredViewAsType(source, R.id.layCheck, "field 'layCheck'", FrameLayout.class);
    target.layDesc = Utils.findRequiredViewAsType(source, R.id.layDesc, "field 'layDesc'", LinearLayout.class);
    target.tvAccountNumber = Utils.findRequiredViewAsType(source, R.id.tvAccountNumber, "field 'tvAccountNumber'", TextView.class);
    target.tvAccountName = Utils.findRequiredViewAsType(source, R.id.tvAccountName, "field 'tvAccountName'", TextView.class);
    target.ivCopy = Utils.findRequiredViewAsType(source, R.id.ivCopy, "field 'ivCopy'", ImageView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemChannelPaymentChildHolder target = this.target;
    // unbind() works once: the target is taken and nulled before the fields are cleared, and a
    // repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layContainer = null;
    target.tvChannelName = null;
    target.layCheck = null;
    target.layDesc = null;
    target.tvAccountNumber = null;
    target.tvAccountName = null;
    target.ivCopy = null;
    target.ivImage = null;
    target.tvDesc = null;
  }
}
