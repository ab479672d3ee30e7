/*
 * Fetches pages of permission records for the list screen and reloads the screen when an
 * EventAttendancePermission is posted.
 */
package com.raldato.edumu.fragment.attendance.permission.list;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;
import com.raldato.edumu.model.eventbus.EventAttendancePermission;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AttendancePermissionListPresenter extends BasePresenter<AttendancePermissionListContract.View> implements AttendancePermissionListContract.Presenter {

    private Integer userId;
    private Integer siswaId;

    public AttendancePermissionListPresenter(Context context) {
        super(context);
        isEventBus = true;
        userId = prefs.getUserId();
        if (prefs.getUserLevel().equals("siswa")) {
            siswaId = prefs.getSiswaId();
        } else {
            siswaId = prefs.getWaliSiswaId(null);
        }
    }

    @Override
    public void loadData(boolean isAutoRefresh, int page) {
        // The page and refresh kind pick typeLoad: page 1 gives 1, or 2 when auto-refreshing; any
        // other page, for example 3, gives 4, which the fragment's setData treats as a next page.
        if (page == 1) {
            if (isAutoRefresh) {
                typeLoad = 2;
            } else {
                typeLoad = 1;
            }
        } else {
            typeLoad = 4;
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("siswa_id", String.valueOf(siswaId));
        map.put("wali_user_id", String.valueOf(userId));
        map.put("page", String.valueOf(page));

        load(map, "presensi/get_all", "load", "POST");
    }



    /**
     * Runs on the main thread and only while a view is attached; it asks the view for an auto
     * refresh, which comes back here as page 1 with typeLoad 2.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAssignmentAsnwer(EventAttendancePermission event) {
        if (isViewAttached()) {
            getView().loadData(true);
        }
    }
}
