/*
 * Assigns ItemExamScoreHolder's label and score views to the views in a score row and clears them
 * in unbind. A missing or non-TextView id makes construction fail with an error naming the field,
 * and a second unbind throws.
 */
package com.raldato.edumu.holder.exam;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ItemExamScoreHolder_ViewBinding implements Unbinder {
  private ItemExamScoreHolder target;

  @UiThread
  public ItemExamScoreHolder_ViewBinding(ItemExamScoreHolder target, View source) {
    this.target = target;

    target.tvLabel = Utils.findRequiredViewAsType(source, R.id.tvLabel, "field 'tvLabel'", TextView.class);
    target.tvCorrectAnswer = Utils.findRequiredViewAsType(source, R.id.tvCorrectAnswer, "field 'tvCorrectAnswer'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemExamScoreHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLabel = null;
    target.tvCorrectAnswer = null;
  }
}
