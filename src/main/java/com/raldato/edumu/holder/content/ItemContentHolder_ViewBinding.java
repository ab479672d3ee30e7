/*
 * Connects an ItemContentHolder to its image, title, date and container views. The constructor
 * finds each one by id in source and stores it in the holder, and unbind sets all four back to
 * null.
 */
package com.raldato.edumu.holder.content;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ItemContentHolder_ViewBinding implements Unbinder {
  private ItemContentHolder target;

  public ItemContentHolder_ViewBinding(ItemContentHolder target, View source) {
    this.target = target;

    // A missing id, or a view of another class, makes the lookup throw with the quoted field name
    // in its message.
    target.ivContentImage = Utils.findRequiredViewAsType(source, R.id.ivContentImage, "field 'ivContentImage'", ImageView.class);
    target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tvContentTitle, "field 'tvContentTitle'", TextView.class);
    target.tvContentDate = Utils.findRequiredViewAsType(source, R.id.tvContentDate, "field 'tvContentDate'", TextView.class);
    target.itemContainer = Utils.findRequiredViewAsType(source, R.id.itemContainer, "field 'itemContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ItemContentHolder target = this.target;
    // A second unbind call is caught here, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivContentImage = null;
    target.tvContentTitle = null;
    target.tvContentDate = null;
    target.itemContainer = null;
  }
}
