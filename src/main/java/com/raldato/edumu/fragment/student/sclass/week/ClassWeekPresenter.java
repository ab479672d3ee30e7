package com.raldato.edumu.fragment.student.sclass.week;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;

import java.util.HashMap;

public class ClassWeekPresenter extends BasePresenter<ClassWeekContract.View>
        implements ClassWeekContract.Presenter {

    private Integer siswaId;

    public ClassWeekPresenter(Context context) {
        super(context);

        // A "siswa" user sends their own id. Any other level sends the ward's id.
        if (prefs.getUserLevel().equals("siswa"))
            siswaId = prefs.getSiswaId();
        else
            siswaId = prefs.getWaliSiswaId(null);
    }

    /**
     * The answer lists one Jadwal per day (jadwal_hari_name) with that day's lessons in jadwals.
     */
    @Override
    public void loadData() {
        typeLoad = 1;

        HashMap<String, String> params = new HashMap<>();
        params.put("siswa_id", String.valueOf(siswaId));
        load(params, "jadwal/week", "week", "POST");
    }
}
