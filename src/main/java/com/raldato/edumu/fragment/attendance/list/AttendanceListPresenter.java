/*
 * Builds and sends the POST request for one page of attendance records, tagging each request with
 * a load type that sets how the response is handled, and reloads the first page when an attendance
 * event is posted. The user and student ids are read from preferences once, at construction.
 */
package com.raldato.edumu.fragment.attendance.list;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;
import com.raldato.edumu.model.eventbus.EventAttendance;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AttendanceListPresenter extends BasePresenter<AttendanceListContract.View> implements
        AttendanceListContract.Presenter {
    private Integer userId;
    private Integer siswaId;

    public AttendanceListPresenter(Context context) {
        super(context);
        isEventBus = true;
        userId = prefs.getUserId();
        // A student user sends its own id; any other level sends the id from getWaliSiswaId.
        if (prefs.getUserLevel().equals("siswa")) {
            siswaId = prefs.getSiswaId();
        } else {
            siswaId = prefs.getWaliSiswaId(null);
        }
    }

    @Override
    public void loadData(int pageNumber, boolean refresh, String titleAttendance, String typeDate,String date) {
        // Load type: page 1 gives 1, or 2 when refreshing; any later page gives 4, so loadData(3,
        // true, ...) still gives 4.
        if (pageNumber == 1) {
            if (refresh) {
                typeLoad = 2;
            } else {
                typeLoad = 1;
            }
        } else {
            typeLoad = 4;
        }
        HashMap<String, String> listParam = new HashMap<>();
        listParam.put("type_date",typeDate);
        listParam.put("date",date);
        listParam.put("status",titleAttendance);
        listParam.put("page", String.valueOf(pageNumber));
        listParam.put("user_id", String.valueOf(userId));
        listParam.put("siswa_id", String.valueOf(siswaId));
        load(listParam, "attendance/data", "load", "POST");
    }

    /**
     * Runs on the main thread once this presenter is registered with EventBus; skipped when no
     * view is attached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDmEvent(EventAttendance event) {
        if (isViewAttached()) {
            getView().loadData(false);
        }
    }
}
