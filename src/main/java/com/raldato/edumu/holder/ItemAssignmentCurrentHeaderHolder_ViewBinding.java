/*
 * Fills the course-title text and the inner list fields of the current-header holder from its
 * inflated layout, and nulls them on unbind. The holder reference is dropped before the fields are
 * cleared, so calling unbind twice throws IllegalStateException.
 */
package com.raldato.edumu.holder;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ItemAssignmentCurrentHeaderHolder_ViewBinding implements Unbinder {
  private ItemAssignmentCurrentHeaderHolder target;

  public ItemAssignmentCurrentHeaderHolder_ViewBinding(ItemAssignmentCurrentHeaderHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the layout lacks the id or holds a view of
    // another type.
    target.tvCourse = Utils.findRequiredViewAsType(source, R.id.tvCourse, "field 'tvCourse'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ItemAssignmentCurrentHeaderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCourse = null;
    target.recyclerView = null;
  }
}
