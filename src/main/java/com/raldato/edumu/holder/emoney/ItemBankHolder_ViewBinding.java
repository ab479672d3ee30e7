/*
 * Connects ItemBankHolder's four view fields to the views inside a bank row and disconnects them
 * again. The constructor looks each id up in source and assigns the result to the matching field
 * of target; unbind nulls those fields and the target reference.
 */
package com.raldato.edumu.holder.emoney;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.raldato.edumu.R;

public class ItemBankHolder_ViewBinding implements Unbinder {
  private ItemBankHolder target;

  @UiThread
  public ItemBankHolder_ViewBinding(ItemBankHolder target, View source) {
    this.target = target;

    // The lookup fails with an error naming the field when the id is absent or the view is not an
    // ImageView.
    target.ivBank = Utils.findRequiredViewAsType(source, R.id.ivBank, "field 'ivBank'", ImageView.class);
    target.tvBankAccountName = Utils.findRequiredViewAsType(source, R.id.tvBankAccountName, "field 'tvBankAccountName'", TextView.class);
    target.tvBankAccountNo = Utils.findRequiredViewAsType(source, R.id.tvBankAccountNo, "field 'tvBankAccountNo'", TextView.class);
    target.ivCheck = Utils.findRequiredViewAsType(source, R.id.ivCheck, "field 'ivCheck'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ItemBankHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBank = null;
    target.tvBankAccountName = null;
    target.tvBankAccountNo = null;
    target.ivCheck = null;
  }
}
