/*
 * Assigns the subject, teacher and time TextViews and the color strip of an ItemClassClassesHolder
 * from the source view, and sets them to null in unbind. The strip is fetched with
 * findRequiredView without a type cast, because the holder only uses it as a plain View for its
 * background color.
 */
package com.raldato.edumu.holder.sclass;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ItemClassClassesHolder_ViewBinding implements Unbinder {
  private ItemClassClassesHolder target;

  public ItemClassClassesHolder_ViewBinding(ItemClassClassesHolder target, View source) {
    this.target = target;

    target.tvMapelName = Utils.findRequiredViewAsType(source, R.id.tvMapelName, "field 'tvMapelName'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tvTeacherName, "field 'tvTeacherName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.layColor = Utils.findRequiredView(source, R.id.layColor, "field 'layColor'");
  }

  @Override
  public void unbind() {
    ItemClassClassesHolder target = this.target;
    // Only one unbind is allowed, and target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMapelName = null;
    target.tvTeacherName = null;
    target.tvTime = null;
    target.layColor = null;
  }
}
