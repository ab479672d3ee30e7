/*
 * Connects an ItemAttendanceHolder to the views inside its row layout, and later disconnects them.
 * The constructor looks up nine views by id in the source view, checks that each has the expected
 * widget type, and stores it in the holder's fields. unbind clears the same fields, so the holder
 * no longer references the row's views. The holder reference is the binding's only state.
 */
package com.raldato.edumu.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ItemAttendanceHolder_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private ItemAttendanceHolder target;

  public ItemAttendanceHolder_ViewBinding(ItemAttendanceHolder target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of another type, makes it throw with the
    // field named in the message, so the layout and the holder must stay in step.
    target.ivPerson = Utils.findRequiredViewAsType(source, R.id.ivPerson, "field 'ivPerson'", ImageView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tvClass, "field 'tvClass'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSchool = Utils.findRequiredViewAsType(source, R.id.tvSchool, "field 'tvSchool'", TextView.class);
    target.tvTap = Utils.findRequiredViewAsType(source, R.id.tvTap, "field 'tvTap'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.layTime = Utils.findRequiredViewAsType(source, R.id.layTime, "field 'layTime'", LinearLayout.class);
    target.layContainer = Utils.findRequiredViewAsType(source, R.id.layContainer, "field 'layContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ItemAttendanceHolder target = this.target;
    // A second unbind throws rather than quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPerson = null;
    target.tvClass = null;
    target.tvName = null;
    target.tvSchool = null;
    target.tvTap = null;
    target.tvTime = null;
    target.tvDate = null;
    target.layTime = null;
    target.layContainer = null;
  }
}
