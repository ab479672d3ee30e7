/*
 * Resolves the channel group holder's header views, child container and nested RecyclerView by id
 * and type, and nulls all six on unbind.
 */
package com.raldato.edumu.holder.feebill;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ItemChannelPaymentHolder_ViewBinding implements Unbinder {
  private ItemChannelPaymentHolder target;

  /**
   * Each required lookup throws with the field's description if its id is absent or the view has
   * another type.
   */
  public ItemChannelPaymentHolder_ViewBinding(ItemChannelPaymentHolder target, View source) {
    this.target = target;

    target.layContainer = Utils.findRequiredViewAsType(source, R.id.layContainer, "field 'layContainer'", LinearLayout.class);
    target.tvChannelName = Utils.findRequiredViewAsType(source, R.id.tvChannelName, "field 'tvChannelName'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.layCheck = Utils.findRequiredViewAsType(source, R.id.layCheck, "field 'layCheck'", FrameLayout.class);
    target.layChildren = Utils.findRequiredViewAsType(source, R.id.layChildren, "field 'layChildren'", FrameLayout.class);
    // The nested list is set up by the holder's constructor after binding, so this field must be
    // filled before that code runs.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ItemChannelPaymentHolder target = this.target;
    // A repeat unbind() finds the target already null and fails here instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layContainer = null;
    target.tvChannelName = null;
    target.tvDesc = null;
    target.layCheck = null;
    target.layChildren = null;
    target.recyclerView = null;
  }
}
