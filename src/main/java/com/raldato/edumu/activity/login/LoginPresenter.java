/*
 * Runs the login and forgot-password flows in two steps. First the school is looked up by code
 * through the "sekolah" endpoint and its details are saved to prefs. Then either the login or the
 * forgot-password request follows. replaceLogin sends its own request straight away. The follow-up
 * requests go through the inherited load method, and the credentials saved by login are read only
 * later, inside the school lookup's callback.
 */
package com.raldato.edumu.activity.login;

import android.content.Context;
import android.text.TextUtils;

import com.raldato.edumu.App;
import com.raldato.edumu.base.BasePresenter;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.model.data.Sekolah;
import com.raldato.edumu.model.eventbus.EventImageSplash;
import com.raldato.edumu.utils.CommonUtilities;
import com.raldato.edumu.utils.Logs;
import com.raldato.edumu.utils.Str;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class LoginPresenter extends BasePresenter<LoginContract.View> implements LoginContract.Presenter {
    private static final String TAG = LoginPresenter.class.getSimpleName();

    /**
     * Held between login and the asynchronous school lookup, since loginSchool runs later from the
     * observer and reads them then.
     */
    private String username, password;
    /**
     * Sent with every school lookup as app_version and app_version_name.
     */
    private String appVersion = String.valueOf(75);
    private String appVersionName = "3.19.9";
    /**
     * Computed once per presenter; the later requests call getDeviceName again instead of using
     * this field.
     */
    private String deviceName = CommonUtilities.getDeviceName();

    public LoginPresenter(Context context) {
        super(context);
    }

    @Override
    public void login(String code, String username, String password) {
        this.username = username;
        this.password = password;
        loadSchool(code, "login");
    }

    @Override
    public void resetPassword(String code) {
        loadSchool(code, "forget-password");
    }

    private void loadSchool(String code, final String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("platform", "android");
        map.put("app_version", appVersion);
        map.put("app_version_name", appVersionName);
        map.put("device_name", deviceName);
        map.put("code", code);

        // These inherited fields are set before onLoading, and the failure branch passes typeLoad
        // to hideBaseLoading with the same "school" key.
        typeLoad = 3;
        errorType = 3;
        onLoading("school");
        Observer<ApiResponse> observer = new Observer<ApiResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResponse data) {
                if (data.getStatus()) {
                    // On a true status, only the first school in the list is used, and all its
                    // details are saved before the follow-up request is issued.
                    Sekolah sekolah = data.getData().getSekolahs().get(0);
                    prefs.saveSchoolCode(sekolah.getSekolahKode());
                    prefs.saveSchoolName(Str.getText(sekolah.getSekolahNama(), ""));
                    prefs.saveSchoolFoto(Str.getText(sekolah.getSekolahFoto(), ""));
                    prefs.saveSchoolAlamat(Str.getText(sekolah.getSekolahAlamat(), ""));
                    prefs.saveSchoolLicence(sekolah.getSekolahLicense());
                    prefs.saveBuildConfigDebug(false);
                    prefs.saveSchoolDomain(sekolah.getSekolahServerDomain());
                    prefs.saveSchoolDomainExam(sekolah.getSekolahExamServerDomain());
                    // The type string passed by login or resetPassword picks the follow-up; any
                    // other value saves the school and stops there.
                    if (type.equals("login")) {
                        EventBus.getDefault().post(new EventImageSplash());
                        loginSchool();
                    } else if (type.equals("forget-password")) {
                        forgetPassword();
                    }
                } else {
                    ifViewAttached(view -> {
                        view.hideBaseLoading(typeLoad, "school");
                        view.showSnackBar(data.getText());
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // The call is qualified because the observer's own onError would otherwise shadow
                // the presenter's handler.
                LoginPresenter.this.onError("school", e);
            }

            @Override
            public void onComplete() {

            }
        };
        // The request runs on the io scheduler and its results arrive on the main thread, so view
        // calls in the observer happen on the UI thread.
        App.getParentService().getData("sekolah", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    private void forgetPassword() {
        HashMap<String, String> map = new HashMap<>();
        // Sends no parameters of its own; it runs only after the school lookup has succeeded.
        load(map, "user/forget-password", "forget", "POST");
    }

    @Override
    public void replaceLogin(Integer userIdReplace) {
        typeLoad = 3;
        errorType = 3;
        HashMap<String, String> map = new HashMap<>();
        // String.valueOf on a null Integer yields the text "null", so the id set by the "already"
        // reply must be present.
        map.put("user_id", String.valueOf(userIdReplace));
        map.put("device_name", CommonUtilities.getDeviceName());
        map.put("reg_id", getRegId());
        load(map, "user/replace", "replace", "POST");
    }

    private void loginSchool() {
        HashMap<String, String> params = new HashMap<>();
        params.put("username", username);
        // The password is never sent as typed: md5 is applied to it, then applied again to that
        // result.
        params.put("password", CommonUtilities.md5(CommonUtilities.md5(password)));
        params.put("device_name", CommonUtilities.getDeviceName());
        params.put("reg_id", getRegId());

        load(params, "user/login", "action", "POST");
    }

    /**
     * Always returns a non-null string: the stored registration id, or "" with a warning when it
     * is missing or empty.
     */
    private String getRegId() {
        String userRegId = prefs.getPreferencesString("user_reg_id");
        if (TextUtils.isEmpty(userRegId)) {
            Logs.w(TAG, "getRegId empty");
            userRegId = "";
        }
        return userRegId;
    }
}
