/*
 * Connects an ItemStudentChangeHolder to its row view. The constructor finds the photo view as a
 * CircularImageView and the name and class views as TextViews by id, and stores them in the
 * holder. Unbind sets all three fields and the stored target to null.
 */
package com.raldato.edumu.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;
import com.github.siyamed.shapeimageview.CircularImageView;

public class ItemStudentChangeHolder_ViewBinding implements Unbinder {
  private ItemStudentChangeHolder target;

  public ItemStudentChangeHolder_ViewBinding(ItemStudentChangeHolder target, View source) {
    this.target = target;

    target.ivStudentPhoto = Utils.findRequiredViewAsType(source, R.id.ivStudentPhoto, "field 'ivStudentPhoto'", CircularImageView.class);
    target.tvStudentName = Utils.findRequiredViewAsType(source, R.id.tvStudentName, "field 'tvStudentName'", TextView.class);
    target.tvStudentClass = Utils.findRequiredViewAsType(source, R.id.tvStudentClass, "field 'tvStudentClass'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemStudentChangeHolder target = this.target;
    // Unbinding twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivStudentPhoto = null;
    target.tvStudentName = null;
    target.tvStudentClass = null;
  }
}
