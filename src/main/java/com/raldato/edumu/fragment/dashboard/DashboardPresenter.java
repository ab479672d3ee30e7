/*
 * Builds and sends the dashboard request for the current user, and reloads it when a notification
 * counter event arrives. The constructor fixes the user and siswa ids from preferences. loadData
 * sets the load kind and passes the parameters to the inherited load call. Both event handlers run
 * on the main thread.
 */
package com.raldato.edumu.fragment.dashboard;

import android.content.Context;
import android.text.TextUtils;

import com.raldato.edumu.base.BasePresenter;
import com.raldato.edumu.model.eventbus.EventCounterNotification;
import com.raldato.edumu.model.eventbus.EventDrawerStudent;
import com.raldato.edumu.utils.Logs;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DashboardPresenter extends BasePresenter<DashboardContract.View> implements DashboardContract.Presenter{
    private static final String TAG = "DashboardPresenter";

    private Integer userId;
    private Integer siswaId;

    public DashboardPresenter(Context context) {
        super(context);
        // Sets the inherited event bus flag; the @Subscribe handlers below are written for that
        // bus.
        isEventBus = true;

        userId = prefs.getUserId();

        // A "siswa" user sends its own siswa id; any other level sends the id from getWaliSiswaId.
        if (prefs.getUserLevel().equals("siswa")) {
            siswaId = prefs.getSiswaId();
        } else {
            siswaId = prefs.getWaliSiswaId(null);
        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Inherited load kind: 2 for pull-to-refresh, otherwise 1.
        typeLoad = 1;

        if (pullToRefresh) {
            typeLoad = 2;
        }

        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("siswa_id", String.valueOf(siswaId));
        parameters.put("user_id", String.valueOf(userId));
        parameters.put("reg_id", getRegId());

        load(parameters, "dashboard/index-v50", "load", "POST");
    }

    private String getRegId(){
        String regId = prefs.getPreferencesString("user_reg_id");
        // A missing or empty stored id becomes "", so reg_id is never null in the map.
        if (TextUtils.isEmpty(regId)){
            Logs.w(TAG,"getRegId empty");
            regId = "";
        } else {
            Logs.d(TAG, "regId = " + regId);
        }
        return regId;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdateNotification(EventCounterNotification event){
        loadData(true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMenuStudentClick(EventDrawerStudent menuStudentClick) {
    }
}
