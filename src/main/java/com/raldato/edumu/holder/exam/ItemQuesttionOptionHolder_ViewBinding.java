/*
 * Binds the exam option holder's eight views to their fields and clears them again later. The
 * constructor looks up each required view by id under the source view and casts it to the field's
 * type. It fails with an exception naming the field if an id is missing or has the wrong type.
 * unbind() nulls the stored target first, so it can run only once per binding.
 */
package com.raldato.edumu.holder.exam;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;
import com.raldato.edumu.utils.X5WebView;

public class ItemQuesttionOptionHolder_ViewBinding implements Unbinder {
  private ItemQuesttionOptionHolder target;

  public ItemQuesttionOptionHolder_ViewBinding(ItemQuesttionOptionHolder target, View source) {
    this.target = target;

    // The quoted description is used only in the exception message when this lookup fails. It does
    // not change which view is found.
    target.radio = Utils.findRequiredViewAsType(source, R.id.radio, "field 'radio'", RadioButton.class);
    target.tvQuestionOption = Utils.findRequiredViewAsType(source, R.id.tvQuestionOption, "field 'tvQuestionOption'", X5WebView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    target.bgOption1 = Utils.findRequiredViewAsType(source, R.id.bgOption1, "field 'bgOption1'", FrameLayout.class);
    target.bgOption2 = Utils.findRequiredViewAsType(source, R.id.bgOption2, "field 'bgOption2'", FrameLayout.class);
    target.bgOption3 = Utils.findRequiredViewAsType(source, R.id.bgOption3, "field 'bgOption3'", FrameLayout.class);
    target.bgOption4 = Utils.findRequiredViewAsType(source, R.id.bgOption4, "field 'bgOption4'", FrameLayout.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.ivImage, "field 'ivImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ItemQuesttionOptionHolder target = this.target;
    // A second unbind() finds the target already null and throws, rather than silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radio = null;
    target.tvQuestionOption = null;
    target.container = null;
    target.bgOption1 = null;
    target.bgOption2 = null;
    target.bgOption3 = null;
    target.bgOption4 = null;
    target.ivImage = null;
  }
}
