/*
 * Connects an ItemContentParentingHolder to its six views. The constructor finds the image, title,
 * date, container, play icon and image frame by id in source and stores each one in the holder.
 * unbind sets all six fields to null.
 */
package com.raldato.edumu.holder.content;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ItemContentParentingHolder_ViewBinding implements Unbinder {
  private ItemContentParentingHolder target;

  public ItemContentParentingHolder_ViewBinding(ItemContentParentingHolder target, View source) {
    this.target = target;

    // Each lookup throws if source has no view with that id or the view is not of the given class,
    // and the quoted field name goes into the message.
    target.ivContentImage = Utils.findRequiredViewAsType(source, R.id.ivContentImage, "field 'ivContentImage'", ImageView.class);
    target.tvContentTitle = Utils.findRequiredViewAsType(source, R.id.tvContentTitle, "field 'tvContentTitle'", TextView.class);
    target.tvContentDate = Utils.findRequiredViewAsType(source, R.id.tvContentDate, "field 'tvContentDate'", TextView.class);
    target.itemContainer = Utils.findRequiredViewAsType(source, R.id.itemContainer, "field 'itemContainer'", RelativeLayout.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    target.layImage = Utils.findRequiredViewAsType(source, R.id.layImage, "field 'layImage'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ItemContentParentingHolder target = this.target;
    // The first unbind call nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivContentImage = null;
    target.tvContentTitle = null;
    target.tvContentDate = null;
    target.itemContainer = null;
    target.ivPlay = null;
    target.layImage = null;
  }
}
