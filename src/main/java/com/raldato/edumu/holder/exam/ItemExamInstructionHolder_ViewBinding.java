/*
 * Assigns ItemExamInstructionHolder's number and text views to the views inside an instruction row
 * and clears them in unbind. Each lookup fails with an error naming the field when its id is
 * missing or is not a TextView, and unbind throws on a second call.
 */
package com.raldato.edumu.holder.exam;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ItemExamInstructionHolder_ViewBinding implements Unbinder {
  private ItemExamInstructionHolder target;

  @UiThread
  public ItemExamInstructionHolder_ViewBinding(ItemExamInstructionHolder target, View source) {
    this.target = target;

    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemExamInstructionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNumber = null;
    target.tvText = null;
  }
}
