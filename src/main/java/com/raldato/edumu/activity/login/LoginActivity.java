/*
 * Collects a school code, username and password, checks that none is empty, and hands them to the
 * presenter, which reports back through setData. setData picks a branch from the response. A
 * forgot-password reply offers to dial an admin number. A successful login saves input history,
 * the user and help settings, then posts EventLoginGotoMain and closes. Other failures show a
 * dialog or a snackbar. Confirmed dialogs return through onAlertConfirm, keyed by the action
 * string given to showConfirmDialog, so the strings in both places must match.
 */
package com.raldato.edumu.activity.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldato.edumu.R;
import com.raldato.edumu.base.BaseMvpActivity;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.model.data.General;
import com.raldato.edumu.model.data.User;
import com.raldato.edumu.model.eventbus.EventExit;
import com.raldato.edumu.model.eventbus.EventLoginGotoMain;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class LoginActivity extends BaseMvpActivity<FrameLayout, LoginContract.View, LoginPresenter>
        implements LoginContract.View {

    @BindView(R.id.etUsername)
    AutoCompleteTextView etUsername;
    @BindView(R.id.etPassword)
    TextInputEditText etPassword;
    @BindView(R.id.btnLogin)
    Button btnLogin;
    @BindView(R.id.contentView)
    FrameLayout contentView;
    @BindView(R.id.etCode)
    AutoCompleteTextView etCode;

    @BindView(R.id.tvForget)
    TextView tvForget;
    @BindView(R.id.tvVersion)
    TextView tvVersion;

    /**
     * Replaced each time the forgot link is tapped; kept as a field so the reset button's listener
     * can dismiss it.
     */
    private BottomSheetDialog dialog = null;
    /**
     * Set only when the login reply's method is "already", and read when that warning is confirmed
     * so replaceLogin targets the same user.
     */
    private Integer userIdReplace;
    /**
     * Loaded in onCreate and used twice: as the autocomplete source, and as the set extended by
     * addSearchInput after a successful login.
     */
    private Set<String> schoolCodeHistory;
    private Set<String> usernameHistory;
    /**
     * Empty until a forgot-password reply stores its method value here; that value later builds
     * the tel: URI in onAlertConfirm.
     */
    private String adminNumber = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        tvVersion.setText("Version 3.19.9");

        ButterKnife.bind(this);

        // The preference keys read here are the same ones that setData writes back, so changing
        // one side means changing both.
        schoolCodeHistory = presenter.getPrefs().getPreferencesStringSet("school_code_history");
        usernameHistory = presenter.getPrefs().getPreferencesStringSet("username_history");

        presenter.getPrefs().setAutoCompleteSource(this, etCode, schoolCodeHistory);
        presenter.getPrefs().setAutoCompleteSource(this, etUsername, usernameHistory);
    }

    @Override
    public LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    /**
     * Both views reach this method through the click listeners that LoginActivity_ViewBinding
     * attaches.
     */
    @OnClick({R.id.btnLogin, R.id.tvForget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                validateRequest();
                break;
            case R.id.tvForget:
                dialog = new BottomSheetDialog(this, R.style.BottomSheetDialog);
                dialog.setContentView(R.layout.dialog_forgot_password);
                Button btnReset = dialog.findViewById(R.id.btnReset);
                // This local shadows the etCode field; it is the school code box inside the bottom
                // sheet, not the one on the login form.
                TextInputEditText etCode = dialog.findViewById(R.id.etSchoolCode);
                dialog.show();
                if (btnReset != null)
                    btnReset.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The sheet is dismissed before the check, so tapping reset with an
                            // empty code just closes it and sends nothing.
                            dialog.dismiss();
                            if (!TextUtils.isEmpty(etCode.getText())) {
                                presenter.resetPassword(etCode.getText().toString());
                            }
                        }
                    });
                break;
        }
    }

    /**
     * Fields are checked in order: code, username, password. Only the first empty one gets an
     * error and focus; with username and password both empty, only the username is flagged. The
     * request goes out only when all three have text.
     */
    private void validateRequest() {
        if (TextUtils.isEmpty(etCode.getText())) {
            etCode.setError("School code can't be empty");
            etCode.requestFocus();
        } else if (TextUtils.isEmpty(etUsername.getText())) {
            etUsername.setError("Username can't be empty");
            etUsername.requestFocus();
        } else if (TextUtils.isEmpty(etPassword.getText())) {
            etPassword.setError("Password can't be empty");
            etPassword.requestFocus();
        } else {
            presenter.login(etCode.getText().toString(), etUsername.getText().toString(), etPassword.getText().toString());
        }
    }

    @Override
    public void setData(ApiResponse data) {
        // A forgot-password reply is marked by act "forget". Its method value carries the number
        // shown as the dialog title and later dialed.
        if (data.getStatus() && data.getAct().equals("forget")) {
            adminNumber = data.getMethod();
            showConfirmDialog(0, data.getMethod(), data.getText(), "Hubungi", getString(R.string.cancel), "call-admin", false);

        } else {
            // Success needs both a true status and a users list; only the first user in that list
            // is saved.
            if (data.getStatus() && data.getData().getUsers() != null) {
                // History is extended only on success, so failed codes or usernames never appear
                // as suggestions.
                presenter.getPrefs().addSearchInput(this, etCode, schoolCodeHistory, "school_code_history");
                presenter.getPrefs().addSearchInput(this, etUsername, usernameHistory, "username_history");
                presenter.getPrefs().savePreferenceUserNew(data.getData().getUsers().get(0));
                General general = data.getData().getSetting().getGeneral();
                presenter.getPrefs().saveSettingHelpMail(general.getHelpMail());
                presenter.getPrefs().saveSettingHelpPhone(general.getHelpPhone());
                // The school code was saved by the presenter's school lookup before this login
                // ran. With code ABC, the topic becomes "android-ABC".
                if (!TextUtils.isEmpty(presenter.getPrefs().getSchoolCode())) {
                    FirebaseMessaging.getInstance().subscribeToTopic("android-" + presenter.getPrefs().getSchoolCode());
                    FirebaseCrashlytics.getInstance().setCustomKey("school", presenter.getPrefs().getSchoolCode());
                    FirebaseCrashlytics.getInstance().setCustomKey("username", presenter.getPrefs().getUsername());
                    FirebaseCrashlytics.getInstance().setCustomKey("user_level", presenter.getPrefs().getUserLevel());
                }
                // The event is posted before finish so subscribers can open the main screen as
                // this one closes.
                EventBus.getDefault().post(new EventLoginGotoMain());
                finish();
            } else {
                // Failures are told apart by the method value; any value not listed here falls
                // through to a snackbar with the reply text.
                switch (data.getMethod()) {
                    case "already":
                        // The reply still carries the existing user, whose id is kept for
                        // replaceLogin if the warning is confirmed.
                        userIdReplace = data.getData().getUsers().get(0).getUserId();
                        showConfirmDialog(3, "Peringatan", data.getText(), getString(R.string.continue1), getString(R.string.cancel), "already", false);
                        break;
                    case "school-block":
                        showConfirmDialog(3, "Peringatan", data.getText(), getString(R.string.dialog_ok), null, "school-block", false);
                        break;
                    case "maintenance":
                        showConfirmDialog(3, "Maintenance", data.getText(), getString(R.string.closed), null, "maintenance", false);
                        break;
                    default:
                        showSnackBar(data.getText());
                        break;
                }
            }
        }
    }

    @Override
    public void onAlertConfirm(String action) {
        switch (action) {
            case "already":
                presenter.replaceLogin(userIdReplace);
                break;
            // Finishes this screen and then posts EventExit so that other subscribers can close as
            // well.
            case "confirm-exit":
                finish();
                EventBus.getDefault().post(new EventExit());
                break;
            case "call-admin":
                // ACTION_DIAL only opens the dialer with the number filled in; no call is placed
                // without the user.
                Intent callIntent = new Intent(Intent.ACTION_DIAL);
                callIntent.setData(Uri.parse("tel:" + adminNumber));
                startActivity(callIntent);
                break;
        }
    }

    /**
     * Back press does not close the screen directly; it asks first, and only the "confirm-exit"
     * confirmation finishes it.
     */
    @Override
    public void onBackPressed() {
        showConfirmDialog(3, "Warning", "Apakah anda yakin ingin keluar aplikasi", "Yes", "No", "confirm-exit", true);
    }
}
