/*
 * Requests one day's subject attendance for one student from the "attendance/mapel" endpoint. The
 * student id is chosen once in the constructor from the stored user level. loadData then posts it
 * with the date through the inherited load.
 */
package com.raldato.edumu.fragment.attendance.mapel;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;

import java.util.HashMap;

public class AttendanceMapelPresenter extends BasePresenter<AttendanceMapelContract.View> implements
        AttendanceMapelContract.Presenter {

    private Integer siswaId;

    public AttendanceMapelPresenter(Context context) {
        super(context);

        // A "siswa" user sends its own id. Any other level sends the value of
        // getWaliSiswaId(null).
        if (prefs.getUserLevel().equals("siswa")) {
            this.siswaId = prefs.getSiswaId();
        } else {
            this.siswaId = prefs.getWaliSiswaId(null);
        }
    }

    @Override
    public void loadData(String date) {
        // Set to 1 before every request made by this presenter.
        typeLoad = 1;
        HashMap<String, String> params = new HashMap<>();
        params.put("date", date);
        params.put("siswa_id", String.valueOf(siswaId));
        load(params, "attendance/mapel", "load", "POST");
    }
}
