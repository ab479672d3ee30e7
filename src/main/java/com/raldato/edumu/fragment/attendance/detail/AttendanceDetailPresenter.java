/*
 * Builds the two requests for the attendance detail screen and sends each through the inherited
 * load method as a POST. It tags them "load" and "favorite", the same strings the fragment's
 * setData switches on.
 */
package com.raldato.edumu.fragment.attendance.detail;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;

import java.util.HashMap;

public class AttendanceDetailPresenter extends BasePresenter<AttendanceDetailContract.View> implements AttendanceDetailContract.Presenter {
    /**
     * Read once when the presenter is created, after BasePresenter's constructor has run; both
     * requests send this value.
     */
    private Integer userId = prefs.getUserId();

    public AttendanceDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public void loadDetail(String attendanceId, boolean pullToRefresh) {
        // typeLoad is 2 for a pull-to-refresh and 1 for a normal load; requestFavorite sets it to
        // 3.
        if (pullToRefresh) {
            typeLoad = 2;
        } else {
            typeLoad = 1;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("attendance_id", attendanceId);
        params.put("userId", String.valueOf(userId));
        load(params, "attendance/detail", "load", "POST");
    }

    @Override
    public void requestFavorite(Integer dataId) {
        typeLoad = 3;
        HashMap<String, String> params = new HashMap<>();
        params.put("dataId", String.valueOf(dataId));
        params.put("userId", String.valueOf(userId));
        params.put("type", "absen");
        load(params, "favorite/change", "favorite", "POST");
    }
}
