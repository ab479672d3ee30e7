/*
 * Connects an ItemUserHolder to views inside a source view: the constructor stores the image view
 * and two text views in the holder's fields, and a later unbind call sets them back to null.
 */
package com.raldato.edumu.holder.chat;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;
import com.github.siyamed.shapeimageview.CircularImageView;

public class ItemUserHolder_ViewBinding implements Unbinder {
  private ItemUserHolder target;

  public ItemUserHolder_ViewBinding(ItemUserHolder target, View source) {
    this.target = target;

    target.ivPerson = Utils.findRequiredViewAsType(source, R.id.ivPerson, "field 'ivPerson'", CircularImageView.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tvPersonName, "field 'tvPersonName'", TextView.class);
    target.tvClass = Utils.findRequiredViewAsType(source, R.id.tvClass, "field 'tvClass'", TextView.class);
  }

  @Override
  public void unbind() {
    ItemUserHolder target = this.target;
    // The first unbind call nulls the target, so any second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPerson = null;
    target.tvPersonName = null;
    target.tvClass = null;
  }
}
