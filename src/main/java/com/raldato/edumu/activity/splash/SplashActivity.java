/*
 * Runs the startup screen and decides whether the user goes to login or on to the main screen. It
 * initialises Firebase, stores the messaging token and renews topic subscriptions. A stored user
 * with the debug flag off is authenticated through SplashPresenter. setData then moves to main
 * after a delay, or shows a confirm dialog whose action string is handled by onAlertConfirm and
 * onAlertCancel. gotoMain copies the returned user, settings and school into preferences before
 * the timed jump. Presenter events can also refresh the school image, go to main or close the
 * screen.
 */
package com.raldato.edumu.activity.splash;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldato.edumu.Actions;
import com.raldato.edumu.App;
import com.raldato.edumu.IntentStarter;
import com.raldato.edumu.R;
import com.raldato.edumu.base.BaseMvpActivity;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.model.data.Sekolah;
import com.raldato.edumu.model.data.Setting;
import com.raldato.edumu.model.data.User;
import com.raldato.edumu.utils.CommonUtilities;
import com.raldato.edumu.utils.Logs;
import com.raldato.edumu.utils.NotificationHelper;
import com.raldato.edumu.utils.Str;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class SplashActivity extends BaseMvpActivity<LinearLayout, SplashContract.View, SplashPresenter> implements SplashContract.View {

    private static final String TAG = "SplashActivity";
    @BindView(R.id.tvVersion)
    TextView tvVersion;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.contentView)
    LinearLayout contentView;
    @BindView(R.id.progressLoading)
    ProgressBar progressLoading;

    /**
     * Filled by a successful setData and read by gotoMain, so they are null until the server
     * answers with a true status.
     */
    private User user;
    private Setting setting;
    private Sekolah sekolah;
    /**
     * Delay in milliseconds, 3000, before each timed screen change.
     */
    private int timeWaitSplash = 3000;

    @Override
    public SplashPresenter createPresenter() {
        return new SplashPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        new NotificationHelper(this);

        setContentView(R.layout.activity_splash);
        // Binding happens after setContentView so the views exist; setImageSchool on the next
        // lines uses ivImage and progressLoading.
        ButterKnife.bind(this);

        tvVersion.setText("Version 3.19.9");

        // Uses the school photo saved by an earlier gotoMain; on a first run nothing is saved, and
        // the empty case is only logged.
        setImageSchool();

        boolean isPreferenceEmpty;

        // initialize Firebase
        FirebaseApp.initializeApp(getApplicationContext());

        registerGcm();

        // Three cases are decided here. A stored id with the debug flag off leads to
        // authentication. A stored id with the flag on clears all preferences and goes to login.
        // No id clears any leftover user preference and goes to login.
        if (presenter.getPrefs().getUserId() != null) {
            if (presenter.getPrefs().getBuildConfigDebug()) {
                isPreferenceEmpty = true;
                presenter.getPrefs().clearAllPreferences();
            } else {
                isPreferenceEmpty = false;
            }

        } else {

            if (presenter.getPrefs().getPreferenceUser() != null) {
                presenter.getPrefs().clearAllPreferences();
            }

            isPreferenceEmpty = true;
        }


        if (!isPreferenceEmpty) {
            loadData(false);
        } else {

            // The login path stops the tracking service before the delayed jump to login.
            CommonUtilities.actionOnTrackingService(this, Actions.STOP.name());

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    IntentStarter.showLogin(SplashActivity.this);
                }
            }, timeWaitSplash);
        }

    }

    private void registerGcm() {
        // The token arrives asynchronously and is saved as "user_reg_id", which
        // SplashPresenter.getRegId reads. If authentication runs before this completes, an empty
        // reg_id is sent.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
            @Override
            public void onComplete(Task<String> task) {
                if (!task.isSuccessful()) {
                    Log.w(TAG, "getInstanceId failed", task.getException());
                    return;
                }

                // Get FCM registration token
                String token = task.getResult();

                presenter.getPrefs().savePreferences("user_reg_id", token);
                Logs.d(TAG, "token => " + token);
            }
        });


        // Leaves the old topic and joins the new one on every launch; only the subscribe result is
        // checked and logged.
        FirebaseMessaging.getInstance().unsubscribeFromTopic(getResources().getString(R.string.topik_name));
        FirebaseMessaging.getInstance().subscribeToTopic(getResources().getString(R.string.topik_name_new))
                .addOnCompleteListener(new OnCompleteListener<Void>() {
                    @Override
                    public void onComplete(Task<Void> task) {
                        if (!task.isSuccessful()) {
                            Log.w(TAG, "subscribeToTopic main topic failed", task.getException());
                        }
                    }
                });
    }

    @Override
    public void loadData(boolean b) {
        presenter.loadData();
    }

    @Override
    public void setData(ApiResponse apiResponse) {
        if (apiResponse.getStatus()) {
            // get(0) on both lists assumes the server returned at least one user and one school.
            user = apiResponse.getData().getUsers().get(0);
            setting = apiResponse.getData().getSetting();
            sekolah = apiResponse.getData().getSekolahs().get(0);

            // The "update" method asks the user to update, and cancelling still reaches gotoMain;
            // any other method goes straight to main.
            if (apiResponse.getMethod().equals("update")) {
                showConfirmDialog(3
                        , "Update"
                        , apiResponse.getText()
                        , "Update"
                        , "Lain kali"
                        , apiResponse.getMethod()
                        , false);
            } else {
                gotoMain();
            }
        } else {

            // A failure maps the server method to a dialog and an action string. For example,
            // "user" becomes "error-user", which wipes services and preferences on confirm and
            // finishes on cancel. Any unknown method becomes "maintenance".
            switch (apiResponse.getMethod()) {
                case "already":
                    showConfirmDialog(3
                            , "Peringatan"
                            , apiResponse.getText()
                            , "Tutup"
                            , null
                            , apiResponse.getMethod()
                            , false);
                    break;

                case "user":
                    showConfirmDialog(1
                            , "Peringatan"
                            , apiResponse.getText()
                            , "OK"
                            , "Tutup"
                            , "error-user"
                            , false);
                    break;

                case "school-block":
                    showConfirmDialog(3
                            , "Peringatan"
                            , apiResponse.getText()
                            , getString(R.string.dialog_ok)
                            , null
                            , "school-block"
                            , false);
                    break;

                default:
                    showConfirmDialog(3
                            , "Maintenance"
                            , apiResponse.getText()
                            , "Tutup"
                            , null
                            , "maintenance"
                            , false);

            }

        }
    }

    private void gotoMain() {
        // All values are saved first because the school code read back below, for crash keys and
        // the topic, comes from these saves.
        presenter.getPrefs().savePreferenceUserNew(user);

        presenter.getPrefs().saveSettingHelpMail(setting.getGeneral().getHelpMail());
        presenter.getPrefs().saveSettingHelpPhone(setting.getGeneral().getHelpPhone());
        prefs.saveSchoolCode(sekolah.getSekolahKode());
        prefs.saveSchoolName(Str.getText(sekolah.getSekolahNama(), ""));
        prefs.saveSchoolFoto(Str.getText(sekolah.getSekolahFoto(), ""));
        prefs.saveSchoolAlamat(Str.getText(sekolah.getSekolahAlamat(), ""));
        // Resets the debug flag so the next launch takes the authentication path in onCreate
        // instead of clearing preferences.
        prefs.saveBuildConfigDebug(false);
        prefs.saveSchoolDomain(sekolah.getSekolahServerDomain());
        prefs.saveSchoolDomainExam(sekolah.getSekolahExamServerDomain());
        prefs.saveSchoolLicence(sekolah.getSekolahLicense());


        // Crashlytics user info
        if (!TextUtils.isEmpty(presenter.getPrefs().getSchoolCode())) {
            // Crash keys and the school topic are set only when a school code is stored; a code
            // "ABC" subscribes to "android-ABC".
            FirebaseCrashlytics.getInstance().setCustomKey("school", presenter.getPrefs().getSchoolCode());
            FirebaseCrashlytics.getInstance().setCustomKey("username", presenter.getPrefs().getUsername());
            FirebaseCrashlytics.getInstance().setCustomKey("user_level", presenter.getPrefs().getUserLevel());

            // register school topic
            FirebaseMessaging.getInstance().subscribeToTopic("android-" + presenter.getPrefs().getSchoolCode())
                    .addOnCompleteListener(new OnCompleteListener<Void>() {
                        @Override
                        public void onComplete(Task<Void> task) {
                            if (!task.isSuccessful()) {
                                Log.w(TAG, "subscribeToTopic school failed", task.getException());
                            }
                        }
                    });
        }


        // Main opens after 3000 ms, and the splash is finished so that back does not return to it.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                IntentStarter.showMain(SplashActivity.this);
                finish();
            }
        }, timeWaitSplash);
    }

    @Override
    public void onAlertConfirm(String action) {
        // The action strings come from the dialogs shown in setData; "Errorauth" repeats the
        // authentication request.
        switch (action) {
            case "already":
            case "error-user":
                // The three API services cached in App are cleared together with all preferences
                // before login is shown.
                App.clearApiService();
                App.clearApiExamService();
                App.clearApiOSSFService();

                presenter.getPrefs().clearAllPreferences();
                IntentStarter.showLogin(SplashActivity.this);
                break;
            case "school-block":
                IntentStarter.showLogin(SplashActivity.this);
                break;
            case "Errorauth":
                loadData(false);
                break;
            case "update":
                gotoPlayStore();
                break;
            case "maintenance":
                finish();
                break;
        }
    }

    @Override
    public void onAlertCancel(String action) {
        // Cancelling an update continues into main with the user, setting and school already held
        // from setData; cancelling an error closes the screen.
        switch (action) {
            case "update":
                gotoMain();
                break;
            case "error-user":
            case "Errorauth":
                finish();
                break;
        }
    }

    private void gotoPlayStore() {
        // Gets the app's bundle ID
        final String appPackageName = getPackageName();

        try {
            // If the Google Play app is installed, open it into the correct page for this app
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName));
            startActivity(intent);
        } catch (ActivityNotFoundException failedIntent) {
            // If the Google Play app is not installed, launch the mobile web version of Google Play
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse
                    ("http://play.google.com/store/apps/details?id=" + appPackageName));
            startActivity(intent);
        }
    }

    @Override
    public void setImageSchool() {

        // The image loads only when a photo URL is stored. On success the image is shown and the
        // spinner hidden; on error both stay unchanged.
        if (!TextUtils.isEmpty(presenter.getPrefs().getSchoolFoto())) {
            Logs.d(TAG, "image school " + presenter.getPrefs().getSchoolFoto());
            Picasso.get().load(presenter.getPrefs().getSchoolFoto())
                    .into(ivImage, new Callback() {
                        @Override
                        public void onSuccess() {
                            ivImage.setVisibility(View.VISIBLE);
                            progressLoading.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {

                        }
                    });
        } else {
            Logs.d(TAG, "image school not found");
        }
    }

    @Override
    public void gotoMainWithHandler() {
        Logs.d(TAG, "gotoMainWithHandler");
        // Triggered from the presenter's EventLoginGotoMain handler; after the delay it hides the
        // spinner, opens main and finishes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                progressLoading.setVisibility(View.GONE);
                IntentStarter.showMain(SplashActivity.this);
                finish();
            }
        }, timeWaitSplash);
    }

    @Override
    public void gotoExit() {
        // Reached through the presenter's EventExit handler.
        finish();
    }


}
