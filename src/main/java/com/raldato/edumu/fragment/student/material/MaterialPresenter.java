/*
 * Turns the fragment's requests into POST calls through BasePresenter.load, always sending a
 * siswa_id chosen once from preferences. Each request sets typeLoad first, and the fragment later
 * reads it as the response's loading type.
 */
package com.raldato.edumu.fragment.student.material;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;

import java.util.HashMap;

public class MaterialPresenter extends BasePresenter<MaterialContract.View> implements MaterialContract.Presenter {
    private Integer siswaId;

    public MaterialPresenter(Context context) {
        super(context);
        // A "siswa" user level sends its own student id; any other level sends the id returned by
        // getWaliSiswaId.
        if (prefs.getUserLevel().equals("siswa")) siswaId = prefs.getSiswaId();
        else siswaId = prefs.getWaliSiswaId(null);
    }

    @Override
    public void loadData(int page, boolean pullToRefresh, String mapelId, boolean isVideoLearning) {
        // Page 1 gives type 2 on pull-to-refresh and 1 otherwise; any other page, e.g. 3, gives
        // type 4, which the fragment treats as append.
        if (page == 1) {
            if (pullToRefresh) typeLoad = 2;
            else typeLoad = 1;
        } else typeLoad = 4;

        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("mapel_id", mapelId);
        params.put("siswa_id", String.valueOf(siswaId));

        // Video mode reads from "materi/video" and the rest from "materi/all"; both tag the
        // response "load".
        if (isVideoLearning) {
            load(params, "materi/video", "load", "POST");
        } else {
            load(params, "materi/all", "load", "POST");
        }
    }

    @Override
    public void loadMapel() {
        // Type 1 marks the subject list as a first load.
        typeLoad = 1;
        HashMap<String, String> params = new HashMap<>();
        params.put("siswa_id", String.valueOf(siswaId));
        load(params, "materi/mapel", "mapel", "POST");
    }
}
