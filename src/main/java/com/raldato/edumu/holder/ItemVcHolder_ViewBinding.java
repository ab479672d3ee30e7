/*
 * Connects each annotated view field of ItemVcHolder to its view inside the inflated row, and
 * clears them again on unbind. The constructor looks up every id under source and fails fast when
 * a view is missing or has another type. unbind drops all the references, so the holder no longer
 * keeps the row's views.
 */
package com.raldato.edumu.holder;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;
import com.github.siyamed.shapeimageview.CircularImageView;

public class ItemVcHolder_ViewBinding implements Unbinder {
  private ItemVcHolder target;

  public ItemVcHolder_ViewBinding(ItemVcHolder target, View source) {
    this.target = target;

    // layColor is declared as a plain View, so this lookup needs no type argument. Every other
    // field is cast to its declared widget type.
    target.layColor = Utils.findRequiredView(source, R.id.layColor, "field 'layColor'");
    // The quoted description only appears in the error raised when this lookup fails, naming the
    // field whose view was not found.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tvClass, "field 'tvClass'", TextView.class);
    target.layContainer = Utils.findRequiredViewAsType(source, R.id.layContainer, "field 'layContainer'", LinearLayout.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.ivDate = Utils.findRequiredViewAsType(source, R.id.ivDate, "field 'ivDate'", ImageView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tvDate, "field 'tvDate'", TextView.class);
    target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.ivUserPhoto, "field 'ivUserPhoto'", CircularImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tvUserName, "field 'tvUserName'", TextView.class);
    target.tvUserLevel = Utils.findRequiredViewAsType(source, R.id.tvUserLevel, "field 'tvUserLevel'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tvTime, "field 'tvTime'", TextView.class);
    target.tvLink = Utils.findRequiredViewAsType(source, R.id.tvLink, "field 'tvLink'", TextView.class);
    target.layCopy = Utils.findRequiredViewAsType(source, R.id.layCopy, "field 'layCopy'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    ItemVcHolder target = this.target;
    // Only the first unbind succeeds. A second call finds target already null and throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is cleared before the fields so that the guard above trips on any later call.
    this.target = null;

    target.layColor = null;
    target.tvTitle = null;
    target.tvClass = null;
    target.layContainer = null;
    target.tvDesc = null;
    target.ivDate = null;
    target.tvDate = null;
    target.ivUserPhoto = null;
    target.tvUserName = null;
    target.tvUserLevel = null;
    target.tvTime = null;
    target.tvLink = null;
    target.layCopy = null;
  }
}
