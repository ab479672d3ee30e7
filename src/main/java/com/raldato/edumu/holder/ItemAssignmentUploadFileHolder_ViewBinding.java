/*
 * Looks up the name, size and clear-button views of an upload-file row and stores them in the
 * holder's fields. unbind nulls the three fields again.
 */
package com.raldato.edumu.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ItemAssignmentUploadFileHolder_ViewBinding implements Unbinder {
  private ItemAssignmentUploadFileHolder target;

  public ItemAssignmentUploadFileHolder_ViewBinding(ItemAssignmentUploadFileHolder target,
      View source) {
    this.target = target;

    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tvFileName, "field 'tvFileName'", TextView.class);
    target.tvFileSize = Utils.findRequiredViewAsType(source, R.id.tvFileSize, "field 'tvFileSize'", TextView.class);
    // The clear control must be a FrameLayout in the layout, or this lookup throws.
    target.layClear = Utils.findRequiredViewAsType(source, R.id.layClear, "field 'layClear'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ItemAssignmentUploadFileHolder target = this.target;
    // target is nulled first, so a repeated unbind hits this guard instead of clearing fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvFileName = null;
    target.tvFileSize = null;
    target.layClear = null;
  }
}
