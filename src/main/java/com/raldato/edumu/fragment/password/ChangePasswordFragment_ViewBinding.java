/*
 * Binds the change-password form's fields from its inflated layout and routes clicks on the change
 * button to the fragment's onViewClicked. It keeps the button view so unbind can detach the
 * listener as well as nulling the fields. A missing id or a wrong view type throws while binding.
 */
package com.raldato.edumu.fragment.password;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldato.edumu.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class ChangePasswordFragment_ViewBinding implements Unbinder {
  private ChangePasswordFragment target;

  /**
   * Kept apart from the target's field so unbind can still reach the button after the fragment's
   * references are set to null.
   */
  private View btnChangePasswordView;

  public ChangePasswordFragment_ViewBinding(final ChangePasswordFragment target, View source) {
    this.target = target;

    View view;
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", MaterialEditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.etNewPassword, "field 'etNewPassword'", MaterialEditText.class);
    target.etConfirmNewPassword = Utils.findRequiredViewAsType(source, R.id.etConfirmNewPassword, "field 'etConfirmNewPassword'", MaterialEditText.class);
    // The button is first found as a plain View and then cast, because the same view is both the
    // field and the listener host; the description string names both so a failure points at each.
    view = Utils.findRequiredView(source, R.id.btnChangePassword, "field 'btnChangePassword' and method 'onViewClicked'");
    target.btnChangePassword = Utils.castView(view, R.id.btnChangePassword, "field 'btnChangePassword'", Button.class);
    btnChangePasswordView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so a quick double tap sends a single change request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.tvForgetPassword = Utils.findRequiredViewAsType(source, R.id.tvForgetPassword, "field 'tvForgetPassword'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.contentView, "field 'contentView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    ChangePasswordFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPassword = null;
    target.etNewPassword = null;
    target.etConfirmNewPassword = null;
    target.btnChangePassword = null;
    target.tvForgetPassword = null;
    target.contentView = null;

    // Removing the listener ends the button's reference to the anonymous class, which holds the
    // fragment as target.
    btnChangePasswordView.setOnClickListener(null);
    btnChangePasswordView = null;
  }
}
