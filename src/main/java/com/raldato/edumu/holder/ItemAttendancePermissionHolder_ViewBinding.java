/*
 * Injects the five views of an ItemAttendancePermissionHolder row by id and type into the holder's
 * fields, and clears them again on unbind. ButterKnife.bind in the holder's constructor creates
 * it, and that happens before the holder reads tvStatus's colours.
 */
package com.raldato.edumu.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ItemAttendancePermissionHolder_ViewBinding implements Unbinder {
  private ItemAttendancePermissionHolder target;

  public ItemAttendancePermissionHolder_ViewBinding(ItemAttendancePermissionHolder target,
      View source) {
    this.target = target;

    // Throws if any id is absent or its view is not the declared type, so every field is non-null
    // once construction returns.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tvType, "field 'tvType'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
    target.layContainer = Utils.findRequiredViewAsType(source, R.id.layContainer, "field 'layContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ItemAttendancePermissionHolder target = this.target;
    // Only one unbind is allowed per binding; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvDate = null;
    target.tvDesc = null;
    target.tvStatus = null;
    target.layContainer = null;
  }
}
