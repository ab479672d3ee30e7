/*
 * Builds the request for a course's assignment list and reloads the attached view when an
 * assignment event arrives. The constructor fixes siswaId and kelasId once, from the student's own
 * values or from the wali values, and every later request reuses them.
 */
package com.raldato.edumu.fragment.student.assignment.course;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;
import com.raldato.edumu.model.eventbus.EventAssignment;
import com.raldato.edumu.model.other.DataNotification;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AssignmentCoursePresenter extends BasePresenter<AssignmentCourseContract.View>
        implements AssignmentCourseContract.Presenter {

    private Integer siswaId, kelasId;

    public AssignmentCoursePresenter(Context context) {
        super(context);

        // The @Subscribe handlers below fire only while this presenter is registered with
        // EventBus; this flag belongs to the base class.
        isEventBus = true;

        if (prefs.getUserLevel().equals("siswa")) {
            siswaId = prefs.getSiswaId();
            kelasId = prefs.getKelasId();
        } else {
            siswaId = prefs.getWaliSiswaId(null);
            kelasId = prefs.getWaliKelasId(null);
        }
    }

    @Override
    public void loadData(String mapelId, boolean isRefresh) {
        // typeLoad is 1 for a first load and 2 when isRefresh is true.
        typeLoad = 1;
        if (isRefresh)
            typeLoad = 2;

        HashMap<String, String> body = new HashMap<>();
        // String.valueOf on a null Integer yields the text "null", which would then be sent as is.
        body.put("kelas_id", String.valueOf(kelasId));
        body.put("siswa_id", String.valueOf(siswaId));
        body.put("mapel_id", mapelId);
        load(body, "tugas/course", "course", "POST");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdateNotification(DataNotification notification) {
        if (notification.getMethod().equals("assignment")) {
            if (isViewAttached()) {
                getView().loadData(true);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAssignmentAsnwer(EventAssignment eventAssignment) {
        if (isViewAttached()) {
            getView().loadData(true);
        }
    }
}
