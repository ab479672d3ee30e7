/*
 * Looks up each of ItemMaterialHolder's ten annotated views in the inflated row by id and assigns
 * it to the matching field, checking the view's type. ButterKnife.bind in the holder's constructor
 * creates this binder with the holder and its root view. unbind later sets the same ten fields
 * back to null and forgets the holder.
 */
package com.raldato.edumu.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ItemMaterialHolder_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind; null marks bindings that were already
   * released.
   */
  private ItemMaterialHolder target;

  @UiThread
  public ItemMaterialHolder_ViewBinding(ItemMaterialHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view cannot be cast, and the
    // quoted field name only serves that error message.
    target.ivPerson = Utils.findRequiredViewAsType(source, R.id.ivPerson, "field 'ivPerson'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tvName, "field 'tvName'", TextView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    target.tvTeacherName = Utils.findRequiredViewAsType(source, R.id.tvTeacherName, "field 'tvTeacherName'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.layTime = Utils.findRequiredViewAsType(source, R.id.layTime, "field 'layTime'", LinearLayout.class);
    target.layContainer = Utils.findRequiredViewAsType(source, R.id.layContainer, "field 'layContainer'", RelativeLayout.class);
    target.ivPlay = Utils.findRequiredViewAsType(source, R.id.ivPlay, "field 'ivPlay'", ImageView.class);
    target.layImage = Utils.findRequiredViewAsType(source, R.id.layImage, "field 'layImage'", FrameLayout.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tvStatus, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemMaterialHolder target = this.target;
    // Because the first unbind nulls target, a second call throws here instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops each of the holder's references to the row's views, in the same set that the
    // constructor filled.
    target.ivPerson = null;
    target.tvName = null;
    target.tvSize = null;
    target.tvTeacherName = null;
    target.tvDate = null;
    target.layTime = null;
    target.layContainer = null;
    target.ivPlay = null;
    target.layImage = null;
    target.tvStatus = null;
  }
}
