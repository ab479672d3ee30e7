/*
 * Builds the request for one student's schedule for today and passes it to the inherited load call
 * with the jadwal/today path and POST.
 */
package com.raldato.edumu.fragment.student.sclass.today;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;

import java.util.Calendar;
import java.util.HashMap;

public class ClassTodayPresenter extends BasePresenter<ClassTodayContract.View>
        implements ClassTodayContract.Presenter {

    private Integer siswaId;

    public ClassTodayPresenter(Context context) {
        super(context);

        // The id is chosen once, at construction, from the stored user level.
        if (prefs.getUserLevel().equals("siswa"))
            siswaId = prefs.getSiswaId();
        else
            siswaId = prefs.getWaliSiswaId(null);
    }

    @Override
    public void loadData() {
        typeLoad = 1;

        HashMap<String, String> params = new HashMap<>();
        params.put("siswa_id", String.valueOf(siswaId));
        // Calendar.DAY_OF_WEEK gives Sunday as 1 through Saturday as 7.
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        params.put("day", String.valueOf( day == 0 ? 7 : day));
        load(params, "jadwal/today", "today", "POST");
    }
}
