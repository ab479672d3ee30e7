/*
 * Assigns ItemExamEssayFileHolder's name, size and clear-button views to the views in a file row,
 * and nulls them in unbind. Each lookup fails with an error naming the field if an id is missing
 * or the view is of another type.
 */
package com.raldato.edumu.holder.exam;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ItemExamEssayFileHolder_ViewBinding implements Unbinder {
  private ItemExamEssayFileHolder target;

  @UiThread
  public ItemExamEssayFileHolder_ViewBinding(ItemExamEssayFileHolder target, View source) {
    this.target = target;

    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tvFileName, "field 'tvFileName'", TextView.class);
    target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tvFileSize, "field 'tvFileSize'", TextView.class);
    target.layClear = Utils.findRequiredViewAsType(source, R.id.layClear, "field 'layClear'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemExamEssayFileHolder target = this.target;
    // After the first unbind target is null, so a second call throws rather than clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFileName = null;
    target.tvFileSize = null;
    target.layClear = null;
  }
}
