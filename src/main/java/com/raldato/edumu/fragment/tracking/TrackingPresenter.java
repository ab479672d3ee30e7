/*
 * Requests tracking data for one student. The id comes from the student's own record for the
 * "siswa" level, or from the guardian's stored student id for other levels, and loadData posts it
 * to the tracking endpoint.
 */
package com.raldato.edumu.fragment.tracking;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;

import java.util.HashMap;

public class TrackingPresenter extends BasePresenter<TrackingContract.View> implements TrackingContract.Presenter {

    private Integer siswaId;

    public TrackingPresenter(Context context) {
        super(context);
        if (prefs.getUserLevel().equals("siswa")) {
            siswaId = prefs.getSiswaId();
        } else {
            siswaId = prefs.getWaliSiswaId(null);
        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // pullToRefresh has no effect, so every call sends the same request. A null id is sent as
        // the text "null".
        typeLoad = 5;
        HashMap<String, String> params = new HashMap<>();
        params.put("siswa_id", String.valueOf(siswaId));
        load(params, "tracking/track-v2", "track", "POST");
    }

}
