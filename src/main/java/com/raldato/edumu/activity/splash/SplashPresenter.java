/*
 * Sends the startup authentication request and relays three EventBus events to the splash view.
 * loadData posts the user id, a fixed app version, the stored messaging token and the device name
 * to "user/auth". Each event handler calls its matching view method only while a view is attached.
 */
package com.raldato.edumu.activity.splash;

import android.content.Context;
import android.text.TextUtils;

import com.raldato.edumu.base.BasePresenter;
import com.raldato.edumu.model.eventbus.EventExit;
import com.raldato.edumu.model.eventbus.EventImageSplash;
import com.raldato.edumu.model.eventbus.EventLoginGotoMain;
import com.raldato.edumu.utils.CommonUtilities;
import com.raldato.edumu.utils.Logs;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SplashPresenter extends BasePresenter<SplashContract.View> implements SplashContract.Presenter {

    private final static String TAG = "SplashPresenter";
    private Integer userId;

    public SplashPresenter(Context context) {
        super(context);
        // Set alongside the three @Subscribe handlers below, which only receive events while the
        // presenter is registered with EventBus.
        isEventBus = true;

        // Read once in the constructor, so loadData sends whatever id was stored when
        // SplashActivity created the presenter.
        userId = prefs.getUserId();
    }

    @Override
    public void loadData() {

        HashMap<String, String> data = new HashMap<>();
        // A missing id is sent as the text "null" by String.valueOf; SplashActivity only calls
        // loadData when an id is stored.
        data.put("user_id", String.valueOf(userId));
        data.put("app_version", String.valueOf(75));
        data.put("reg_id", getRegId());
        data.put("device_name", CommonUtilities.getDeviceName());

        typeLoad = 5;
        errorType = 1;

        load(data, "user/auth", "auth",
                "POST");
    }

    private String getRegId() {
        String regId = prefs.getPreferencesString("user_reg_id");
        // TextUtils.isEmpty is true for both null and "", so a missing token is sent as an empty
        // reg_id rather than as a null entry.
        if (TextUtils.isEmpty(regId)) {
            Logs.w(TAG, "getRegId empty");
            regId = "";
        }

        return regId;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventImageSplash(EventImageSplash eventImageSplash) {
        // ifViewAttached skips the call when no view is attached, so an event that arrives while
        // detached is dropped.
        ifViewAttached(mvpView -> mvpView.setImageSchool());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGotoMain(EventLoginGotoMain eventLoginGotoMain) {
        ifViewAttached(mvpView -> mvpView.gotoMainWithHandler());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventExit(EventExit eventExit) {
        ifViewAttached(mvpView -> mvpView.gotoExit());
    }
}
