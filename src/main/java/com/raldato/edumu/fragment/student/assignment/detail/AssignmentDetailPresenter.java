/*
 * Builds the requests for one assignment's detail page: loading it, updating its status and
 * changing its favorite state. loadData remembers idTugas, and the two event handlers compare
 * incoming events against it and reload only on a match. Unlike the course presenter, these
 * handlers call loadData directly rather than going through the view.
 */
package com.raldato.edumu.fragment.student.assignment.detail;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;
import com.raldato.edumu.model.eventbus.EventAssignment;
import com.raldato.edumu.model.other.DataNotification;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AssignmentDetailPresenter extends BasePresenter<AssignmentDetailContract.View>
        implements AssignmentDetailContract.Presenter {

    /**
     * idTugas stays null until loadData runs; before then an EventAssignment cannot match, since
     * equals(null) is false.
     */
    private Integer userId, siswaId, idTugas;

    public AssignmentDetailPresenter(Context context) {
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
    public void loadData(Integer idTugas) {
        this.idTugas = idTugas;
        typeLoad = 1;

        HashMap<String, String> body = new HashMap<>();
        body.put("tugas_id", String.valueOf(idTugas));
        body.put("userId", String.valueOf(userId));
        body.put("siswa_id", String.valueOf(siswaId));
        load(body, "tugas/detail", "detail", "POST");
    }

    @Override
    public void requestVerify(Integer idTugas) {
        HashMap<String, String> body = new HashMap<>();
        body.put("tugas_id", String.valueOf(idTugas));

        // Only a wali adds siswa_id and wali_id; any other user level sends just tugas_id.
        if (prefs.getUserLevel().equals("wali")) {
            body.put("siswa_id", String.valueOf(siswaId));
            body.put("wali_id", String.valueOf(prefs.getWaliId()));
        }
        typeLoad = 3;
        errorType = 2;
        load(body, "tugas/update-status", "update-status", "POST");
    }

    @Override
    public void requestFavorite(Integer idTugas) {
        typeLoad = 3;
        HashMap<String, String> body = new HashMap<>();
        body.put("dataId", String.valueOf(idTugas));
        body.put("userId", String.valueOf(userId));
        body.put("type", "tugas");
        load(body, "favorite/change", "favorite", "POST");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdateNotification(DataNotification notification) {
        if (notification.getMethod().equals("assignment") &&
                notification.getDataId().equals(String.valueOf(idTugas))) {
            loadData(idTugas);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAssignmentAsnwer(EventAssignment eventAssignment) {
        if (eventAssignment.getIdTugas().equals(idTugas)) {
            loadData(idTugas);
        }
    }
}
