/*
 * Connects ItemDmMessageYouHolder's five view fields, including the sender-name label, to the
 * row's views and clears them on unbind. Every lookup fails fast when the id is missing or the
 * view has another type. A second unbind throws because target is already null.
 */
package com.raldato.edumu.holder.chat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ItemDmMessageYouHolder_ViewBinding implements Unbinder {
  private ItemDmMessageYouHolder target;

  public ItemDmMessageYouHolder_ViewBinding(ItemDmMessageYouHolder target, View source) {
    this.target = target;

    // tvUsername is a required view, so it must exist in the inflated layout even for one-to-one
    // threads, where bindView only hides it.
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tvUsername, "field 'tvUsername'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvChatText = Utils.findRequiredViewAsType(source, R.id.tvChatText, "field 'tvChatText'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.rlMsgContainer = Utils.findRequiredViewAsType(source, R.id.rlMsgContainer, "field 'rlMsgContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ItemDmMessageYouHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUsername = null;
    target.ivImage = null;
    target.tvChatText = null;
    target.tvTime = null;
    target.rlMsgContainer = null;
  }
}
