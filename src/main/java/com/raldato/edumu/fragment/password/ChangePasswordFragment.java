/*
 * Form for changing the account password: current password, new password and confirmation. A
 * button click runs local validation and, only when every check passes, hands the current and new
 * passwords to the presenter. The server reply arrives in setData and is shown as a confirm dialog
 * tagged "success" or "warning". Confirming the success dialog navigates back through the shared
 * listener.
 */
package com.raldato.edumu.fragment.password;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldato.edumu.R;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.listener.OnChangeToolbar;
import com.raldato.edumu.model.ApiResponse;
import com.rengwuxian.materialedittext.MaterialEditText;

public class ChangePasswordFragment extends BaseMvpFragment<NestedScrollView, ChangePasswordContract.View, ChangePasswordPresenter>
    implements ChangePasswordContract.View, OnChangeToolbar {

    @BindView(R.id.etPassword)
    MaterialEditText etPassword;
    @BindView(R.id.etNewPassword)
    MaterialEditText etNewPassword;
    @BindView(R.id.etConfirmNewPassword)
    MaterialEditText etConfirmNewPassword;
    @BindView(R.id.btnChangePassword)
    Button btnChangePassword;
    @BindView(R.id.tvForgetPassword)
    TextView tvForgetPassword;
    @BindView(R.id.contentView)
    NestedScrollView contentView;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_change_password;
    }

    @Override
    public ChangePasswordPresenter createPresenter() {
        return new ChangePasswordPresenter(getContext());
    }

    @Override
    public String getTitle() {
        return getString(R.string.change_password).toUpperCase();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAnalyticListener.createEvent("page_ubah_password");

        // Calls the base fragment's load routine without pull-to-refresh while the view is being
        // set up.
        loadData(false);
    }

    @Override
    public void setData(ApiResponse data) {
        // A true status opens a dialog tagged "success", whose confirmation leaves the screen; any
        // other status opens a dialog tagged "warning", which keeps the user on the form.
        if (data.getStatus()) {
            showConfirmDialog(2, "Success", data.getText(), "OK", null, "success", true);
        } else {
            showConfirmDialog(3, "Warning!", data.getText(), "OK", null, "warning", true);
        }
    }

    @OnClick(R.id.btnChangePassword)
    public void onViewClicked() {
        validatePassword();
    }

    /**
     * The checks run in a fixed order, and the first failure sets an error and focus on that field
     * and stops. Only the new and confirm fields have the six-character minimum; the current
     * password just has to be non-empty.
     */
    private void validatePassword() {
        if (TextUtils.isEmpty(etPassword.getText())) {
            etPassword.setError(getString(R.string.empty_validate_password));
            etPassword.requestFocus();
        } else if (TextUtils.isEmpty(etNewPassword.getText())) {
            etNewPassword.setError(getString(R.string.empty_validate_new_password));
            etNewPassword.requestFocus();
        } else if (etNewPassword.length() < 6) {
            etNewPassword.setError(getString(R.string.min_validate_password) + " " + 6 + " " + getString(R.string.character));
            etNewPassword.requestFocus();
        } else if (TextUtils.isEmpty(etConfirmNewPassword.getText())) {
            etConfirmNewPassword.setError(getString(R.string.empty_validate_confirm_password));
            etConfirmNewPassword.requestFocus();
        } else if (etConfirmNewPassword.length() < 6) {
            etConfirmNewPassword.setError(getString(R.string.min_validate_password) + " " + 6 + " " + getString(R.string.character));
            etConfirmNewPassword.requestFocus();
        } else if (! etNewPassword.getText().toString().equals(etConfirmNewPassword.getText().toString())) {
            etConfirmNewPassword.setError(getString(R.string.empty_validate_confirm_password_not_same));
            etConfirmNewPassword.requestFocus();
        } else {
            presenter.requestChangePassword(
                etPassword.getText().toString(),
                etNewPassword.getText().toString()
            );
        }
    }

    @Override
    public void onAlertConfirm(String transactionName) {
        // Only the "success" tag has an action; confirming the "warning" dialog falls through and
        // does nothing.
        switch (transactionName) {
            case "success":
                mListener.back();
                break;
        }
    }
}
