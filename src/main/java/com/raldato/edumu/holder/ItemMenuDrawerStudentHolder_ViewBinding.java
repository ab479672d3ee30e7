/*
 * Wires the student drawer row's photo, name and container views into ItemMenuDrawerStudentHolder
 * by id, expecting the photo to be a CircularImageView. A missing or mistyped view fails at bind
 * time. unbind clears those three fields, and calling it twice throws.
 */
package com.raldato.edumu.holder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;
import com.github.siyamed.shapeimageview.CircularImageView;

public class ItemMenuDrawerStudentHolder_ViewBinding implements Unbinder {
  private ItemMenuDrawerStudentHolder target;

  @UiThread
  public ItemMenuDrawerStudentHolder_ViewBinding(ItemMenuDrawerStudentHolder target, View source) {
    this.target = target;

    // A plain ImageView at this id would fail this cast check, since the holder field is a
    // CircularImageView.
    target.ivMenuDrawer = Utils.findRequiredViewAsType(source, R.id.ivMenuDrawer, "field 'ivMenuDrawer'", CircularImageView.class);
    target.tvMenuDrawer = Utils.findRequiredViewAsType(source, R.id.tvMenuDrawer, "field 'tvMenuDrawer'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemMenuDrawerStudentHolder target = this.target;
    // target is already null after the first unbind, so a repeated call ends here with an
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMenuDrawer = null;
    target.tvMenuDrawer = null;
    target.container = null;
  }
}
