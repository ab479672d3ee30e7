/*
 * Assembles kelas_id, siswa_id and mapel_id and hands them to BasePresenter.load for
 * "tugas/complete", with the key "complete" and POST. The ids come from prefs once, at
 * construction. isEventBus is set, and two @Subscribe handlers make the attached view reload as a
 * refresh. One reacts to a DataNotification with method "assignment", the other to any
 * EventAssignment.
 */
package com.raldato.edumu.fragment.student.assignment.complete;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;
import com.raldato.edumu.model.eventbus.EventAssignment;
import com.raldato.edumu.model.other.DataNotification;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AssignmentCompletePresenter extends BasePresenter<AssignmentCompleteContract.View> implements AssignmentCompleteContract.Presenter{

    private Integer siswaId, kelasId;

    public AssignmentCompletePresenter(Context context) {
        super(context);
        isEventBus = true;
        // A "siswa" user level reads its own ids. Every other level reads the wali ids, passing
        // null.
        if(prefs.getUserLevel().equals("siswa")){
            siswaId = prefs.getSiswaId();
            kelasId = prefs.getKelasId();
        }else{
            siswaId = prefs.getWaliSiswaId(null);
            kelasId = prefs.getWaliKelasId(null);
        }
    }

    @Override
    public void loadData(String mapelId, boolean isRefresh) {

        // 1 = normal load, 2 = pull-to-refresh
        this.typeLoad = 1;
        if(isRefresh){
            this.typeLoad = 2;
        }

        HashMap<String, String> params = new HashMap<>();
        // A null Integer becomes the text "null" through String.valueOf, so an id missing from
        // prefs is sent as that string.
        params.put("kelas_id", String.valueOf(kelasId));
        params.put("siswa_id", String.valueOf(siswaId));
        params.put("mapel_id", mapelId);

        load(params, "tugas/complete", "complete", "POST");
    }

    /**
     * Delivered on the main thread, so calling the view is done there. A notification with any
     * method other than "assignment" causes no reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdateNotification(DataNotification notification) {
        if(notification.getMethod().equals("assignment")){
            if(isViewAttached()) getView().loadData(true);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventAssignmentAsnwer(EventAssignment event) {
        // Requests a refresh load (typeLoad 2) only while a view is attached.
        if(isViewAttached()) getView().loadData(true);
    }
}
