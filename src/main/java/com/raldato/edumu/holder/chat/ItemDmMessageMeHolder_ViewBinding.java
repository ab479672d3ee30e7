/*
 * Ties ItemDmMessageMeHolder's four view fields to the row's views by id and clears them in
 * unbind. Each lookup fails when its view is missing or of another type. unbind nulls target
 * first, so a second call throws instead of running twice.
 */
package com.raldato.edumu.holder.chat;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ItemDmMessageMeHolder_ViewBinding implements Unbinder {
  private ItemDmMessageMeHolder target;

  public ItemDmMessageMeHolder_ViewBinding(ItemDmMessageMeHolder target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvChatText = Utils.findRequiredViewAsType(source, R.id.tvChatText, "field 'tvChatText'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    // rlMsgContainer is cast to FrameLayout, so the layout must declare that id on a FrameLayout
    // or a subclass.
    target.rlMsgContainer = Utils.findRequiredViewAsType(source, R.id.rlMsgContainer, "field 'rlMsgContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ItemDmMessageMeHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvChatText = null;
    target.tvTime = null;
    target.rlMsgContainer = null;
  }
}
