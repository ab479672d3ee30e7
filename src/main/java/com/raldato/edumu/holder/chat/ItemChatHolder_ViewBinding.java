/*
 * Ties ItemChatHolder's five view fields to the row's views by id and clears them on unbind. A
 * lookup fails at bind time when its view is absent or of another type. A second unbind throws
 * because target is already null.
 */
package com.raldato.edumu.holder.chat;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;
import com.github.siyamed.shapeimageview.CircularImageView;

public class ItemChatHolder_ViewBinding implements Unbinder {
  private ItemChatHolder target;

  public ItemChatHolder_ViewBinding(ItemChatHolder target, View source) {
    this.target = target;

    // ivPerson is cast to CircularImageView, so the layout must declare that id with that view
    // class or a subclass.
    target.ivPerson = Utils.findRequiredViewAsType(source, R.id.ivPerson, "field 'ivPerson'", CircularImageView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tvPersonName, "field 'tvPersonName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvConversation = Utils.findRequiredViewAsType(source, R.id.tvConversation, "field 'tvConversation'", TextView.class);
    target.tvCounter = Utils.findRequiredViewAsType(source, R.id.tvCounter, "field 'tvCounter'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemChatHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPerson = null;
    target.tvPersonName = null;
    target.tvTime = null;
    target.tvConversation = null;
    target.tvCounter = null;
  }
}
