/*
 * Copies five required child views of a notification row into an ItemNotificationHolder, finding
 * each by id and checking it against its field type, and nulls them again in unbind. The binding
 * holds the holder in target from construction until unbind.
 */
package com.raldato.edumu.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ItemNotificationHolder_ViewBinding implements Unbinder {
  private ItemNotificationHolder target;

  public ItemNotificationHolder_ViewBinding(ItemNotificationHolder target, View source) {
    this.target = target;

    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.layContainer = Utils.findRequiredViewAsType(source, R.id.layContainer, "field 'layContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ItemNotificationHolder target = this.target;
    // A second unbind finds target already cleared and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All five fields are cleared, so the holder drops its references to the row's views.
    target.ivImage = null;
    target.tvTitle = null;
    target.tvDate = null;
    target.tvDesc = null;
    target.layContainer = null;
  }
}
