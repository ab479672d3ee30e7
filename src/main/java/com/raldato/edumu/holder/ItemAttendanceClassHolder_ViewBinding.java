/*
 * Binds the seven views of a class-attendance row into the holder's fields after inflation, and
 * releases them on unbind. Six are cast to TextView, while the colour strip is fetched as a plain
 * View. Once unbind has run, the stored target is null and a further call throws
 * IllegalStateException.
 */
package com.raldato.edumu.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ItemAttendanceClassHolder_ViewBinding implements Unbinder {
  private ItemAttendanceClassHolder target;

  public ItemAttendanceClassHolder_ViewBinding(ItemAttendanceClassHolder target, View source) {
    this.target = target;

    // The strip needs no cast because the holder only calls setBackgroundColor on it.
    target.layColor = Utils.findRequiredView(source, R.id.layColor, "field 'layColor'");
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tvClassName, "field 'tvClassName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvMapelName = Utils.findRequiredViewAsType(source, R.id.tvMapelName, "field 'tvMapelName'", TextView.class);
    target.tvDueDate = Utils.findRequiredViewAsType(source, R.id.tvDueDate, "field 'tvDueDate'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tvTeacherName, "field 'tvTeacherName'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemAttendanceClassHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields is what makes the guard above reject a second unbind.
    this.target = null;

    target.layColor = null;
    target.tvClassName = null;
    target.tvTime = null;
    target.tvMapelName = null;
    target.tvDueDate = null;
    target.tvTeacherName = null;
    target.tvStatus = null;
  }
}
