/*
 * Connects an ItemContentFileHolder to its extension image, file name text, frame container and
 * card views. The constructor looks each one up by id in source and assigns it, and unbind assigns
 * null to all four so the holder drops them.
 */
package com.raldato.edumu.holder.content;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ItemContentFileHolder_ViewBinding implements Unbinder {
  private ItemContentFileHolder target;

  public ItemContentFileHolder_ViewBinding(ItemContentFileHolder target, View source) {
    this.target = target;

    target.ivExt = Utils.findRequiredViewAsType(source, R.id.ivExt, "field 'ivExt'", ImageView.class);
    target.tvFileName = Utils.findRequiredViewAsType(source, R.id.tvFileName, "field 'tvFileName'", TextView.class);
    target.layContainerFile = Utils.findRequiredViewAsType(source, R.id.layContainerFile, "field 'layContainerFile'", FrameLayout.class);
    target.layFile = Utils.findRequiredViewAsType(source, R.id.layFile, "field 'layFile'", CardView.class);
  }

  @Override
  public void unbind() {
    ItemContentFileHolder target = this.target;
    // Only the first unbind call gets past this check, because the target is cleared right after
    // it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivExt = null;
    target.tvFileName = null;
    target.layContainerFile = null;
    target.layFile = null;
  }
}
