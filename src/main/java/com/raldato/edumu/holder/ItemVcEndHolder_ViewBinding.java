/*
 * Binds all fourteen view fields of an ItemVcEndHolder from its row view by id and releases them
 * in unbind. Each lookup is required: a view missing from the layout, or of a different class than
 * its field, makes the constructor throw, with the quoted field description in the message. The
 * stored target is the only link back to the holder, and unbind clears it first.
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

public class ItemVcEndHolder_ViewBinding implements Unbinder {
  private ItemVcEndHolder target;

  public ItemVcEndHolder_ViewBinding(ItemVcEndHolder target, View source) {
    this.target = target;

    // layColor is typed as a plain View, so it is found without a type check.
    target.layColor = Utils.findRequiredView(source, R.id.layColor, "field 'layColor'");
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
    target.lyLinkVc = Utils.findRequiredViewAsType(source, R.id.lyLinkVc, "field 'lyLinkVc'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ItemVcEndHolder target = this.target;
    // Clearing target before the fields makes any further unbind throw instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the holder no longer references the
    // row views after unbinding.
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
    target.lyLinkVc = null;
  }
}
