/*
 * Looks up the six views of an ItemCalendarHolder row by id, checks their widget types, and writes
 * them into the holder's fields; unbind nulls those fields again. The holder field is the
 * binding's only state, and it also records whether unbind has already run.
 */
package com.raldato.edumu.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ItemCalendarHolder_ViewBinding implements Unbinder {
  private ItemCalendarHolder target;

  public ItemCalendarHolder_ViewBinding(ItemCalendarHolder target, View source) {
    this.target = target;

    // A missing or wrongly typed view throws here, with the field named in the message.
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.layContainer = Utils.findRequiredViewAsType(source, R.id.layContainer, "field 'layContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ItemCalendarHolder target = this.target;
    // Repeated calls throw instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImage = null;
    target.tvTitle = null;
    target.tvDesc = null;
    target.tvDate = null;
    target.tvType = null;
    target.layContainer = null;
  }
}
