/*
 * Assigns ItemExamHolder's ten view fields to the views inside an exam row, and nulls each of them
 * and the target in unbind. Each lookup fails with an error that names the field when its id is
 * absent.
 */
package com.raldato.edumu.holder.exam;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ItemExamHolder_ViewBinding implements Unbinder {
  private ItemExamHolder target;

  @UiThread
  public ItemExamHolder_ViewBinding(ItemExamHolder target, View source) {
    this.target = target;

    // layColor is a plain View, so it uses findRequiredView without a type check, while the other
    // nine lookups also check that the view is a TextView.
    target.layColor = Utils.findRequiredView(source, R.id.layColor, "field 'layColor'");
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvTimeLabel = Utils.findRequiredViewAsType(source, R.id.tvTimeLabel, "field 'tvTimeLabel'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvDateStart = Utils.findRequiredViewAsType(source, R.id.tvDateStart, "field 'tvDateStart'", TextView.class);
    target.tvTimeStart = Utils.findRequiredViewAsType(source, R.id.tvTimeStart, "field 'tvTimeStart'", TextView.class);
    target.tvDateEnd = Utils.findRequiredViewAsType(source, R.id.tvDateEnd, "field 'tvDateEnd'", TextView.class);
    target.tvTimeEnd = Utils.findRequiredViewAsType(source, R.id.tvTimeEnd, "field 'tvTimeEnd'", TextView.class);
    target.tvMapelName = Utils.findRequiredViewAsType(source, R.id.tvMapelName, "field 'tvMapelName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemExamHolder target = this.target;
    // Unbinding works only once: after target is cleared, another call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the holder from keeping the row's views reachable after unbinding.
    target.layColor = null;
    target.tvTitle = null;
    target.tvTimeLabel = null;
    target.tvDesc = null;
    target.tvTime = null;
    target.tvDateStart = null;
    target.tvTimeStart = null;
    target.tvDateEnd = null;
    target.tvTimeEnd = null;
    target.tvMapelName = null;
  }
}
