/*
 * Presenter for the home dashboard. The constructor reads the user and siswa ids from preferences
 * once. loadData posts them, together with the registration id, to the dashboard/home endpoint
 * through the base class. A notification-counter event on the bus asks the view to refresh its
 * counter.
 */
package com.raldato.edumu.fragment.dashboard.home;

import android.content.Context;
import android.text.TextUtils;

import com.raldato.edumu.base.BasePresenter;
import com.raldato.edumu.model.eventbus.EventCounterNotification;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomePresenter extends BasePresenter<HomeContract.View> implements HomeContract.Presenter {

    private Integer userId;
    private Integer siswaId;

    public HomePresenter(Context context) {
        super(context);
        isEventBus = true;

        // Which id fills siswaId depends on the stored user level: the own siswa id for level
        // "siswa", otherwise the wali siswa id.
        userId = prefs.getUserId();
        // Read once, like the other dashboard presenter.
        if (prefs.getUserLevel().equals("siswa")) {
            siswaId = prefs.getSiswaId();
        } else {
            siswaId = prefs.getWaliSiswaId(null);
        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        typeLoad = pullToRefresh ? 2 : 1;

        String regId = prefs.getPreferencesString("user_reg_id");
        HashMap<String, String> parameters = new HashMap<>();
        parameters.put("siswa_id", String.valueOf(siswaId));
        parameters.put("user_id", String.valueOf(userId));
        // A null or empty regId becomes "", so the map never holds a null value.
        parameters.put("reg_id", TextUtils.isEmpty(regId) ? "" : regId);

        load(parameters, "dashboard/home", "load", "POST");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdateNotification(EventCounterNotification event) {
        ifViewAttached(view -> view.setupCounterNotification());
    }
}
