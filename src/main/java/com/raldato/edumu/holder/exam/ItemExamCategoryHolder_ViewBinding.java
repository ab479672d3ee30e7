/*
 * Assigns ItemExamCategoryHolder's title view and nested list to the views in a category row, and
 * nulls them again in unbind. Each lookup fails with an error naming the field if the id is
 * missing or the view has another type, and a second unbind throws.
 */
package com.raldato.edumu.holder.exam;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ItemExamCategoryHolder_ViewBinding implements Unbinder {
  private ItemExamCategoryHolder target;

  @UiThread
  public ItemExamCategoryHolder_ViewBinding(ItemExamCategoryHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemExamCategoryHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.recyclerView = null;
  }
}
