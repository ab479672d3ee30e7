/*
 * Wires five views from an inflated answer-file item layout into the holder's fields, then clears
 * them again on unbind. The constructor looks up each id in source and casts the view to the
 * field's type. unbind drops its own holder reference before nulling the fields, so a second call
 * throws instead of silently clearing nothing.
 */
package com.raldato.edumu.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ItemAssignmentAnswerFileHolder_ViewBinding implements Unbinder {
  private ItemAssignmentAnswerFileHolder target;

  public ItemAssignmentAnswerFileHolder_ViewBinding(ItemAssignmentAnswerFileHolder target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field description when source lacks the id or the view has
    // a different type, so a layout mismatch surfaces here at bind time.
    target.ivExt = Utils.findRequiredViewAsType(source, R.id.ivExt, "field 'ivExt'", ImageView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tvFileName, "field 'tvFileName'", TextView.class);
    target.layContainerFile = Utils.findRequiredViewAsType(source, R.id.layContainerFile, "field 'layContainerFile'", FrameLayout.class);
    target.layFile = Utils.findRequiredViewAsType(source, R.id.layFile, "field 'layFile'", CardView.class);
    target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tvFileSize, "field 'tvFileSize'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemAssignmentAnswerFileHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivExt = null;
    target.tvFileName = null;
    target.layContainerFile = null;
    target.layFile = null;
    target.tvFileSize = null;
  }
}
