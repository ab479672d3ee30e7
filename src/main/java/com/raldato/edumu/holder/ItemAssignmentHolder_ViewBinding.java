/*
 * Binds the seven views of an assignment row into the holder's fields after inflation, and
 * releases them on unbind. Six are looked up and cast to TextView, while the colour strip is
 * fetched as a plain View. After unbind the stored target is null, and any further call throws
 * IllegalStateException.
 */
package com.raldato.edumu.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ItemAssignmentHolder_ViewBinding implements Unbinder {
  private ItemAssignmentHolder target;

  public ItemAssignmentHolder_ViewBinding(ItemAssignmentHolder target, View source) {
    this.target = target;

    // The strip needs no cast because the holder only sets its background colour.
    target.layColor = Utils.findRequiredView(source, R.id.layColor, "field 'layColor'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvDueDate = Utils.findRequiredViewAsType(source, R.id.tvDueDate, "field 'tvDueDate'", TextView.class);
    target.tvMapelName = Utils.findRequiredViewAsType(source, R.id.tvMapelName, "field 'tvMapelName'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tvTeacherName, "field 'tvTeacherName'", TextView.class);
    target.tvDueDateLabel = Utils.findRequiredViewAsType(source, R.id.tvDueDateLabel, "field 'tvDueDateLabel'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemAssignmentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view references lets the row's views be released while the holder object itself
    // may live on.
    target.layColor = null;
    target.tvTitle = null;
    target.tvDueDate = null;
    target.tvMapelName = null;
    target.tvTeacherName = null;
    target.tvDueDateLabel = null;
    target.tvStatus = null;
  }
}
