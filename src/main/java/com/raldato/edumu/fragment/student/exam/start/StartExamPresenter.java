/*
 * Builds the request parameters for loading an exam's details and for starting it. Both go through
 * loadExam with an act name that the fragment's setData switches on. The class and student ids are
 * chosen once in the constructor from preferences, based on the user level. Only the "siswa" level
 * sends requests; any other level is sent back from the screen after a short delay.
 */
package com.raldato.edumu.fragment.student.exam.start;

import android.content.Context;
import android.os.Handler;

import com.raldato.edumu.base.BasePresenter;

import java.util.HashMap;

public class StartExamPresenter extends BasePresenter<StartExamContract.View>
        implements StartExamContract.Presenter {

    /**
     * Read once at construction. "siswa" users get their own ids, and other levels get the
     * getWali... values.
     */
    private Integer siswaId,kelasId;

    public StartExamPresenter(Context context) {
        super(context);
        if (prefs.getUserLevel().equals("siswa")) {
            siswaId = prefs.getSiswaId();
            kelasId = prefs.getKelasId();
        } else {
            siswaId = prefs.getWaliSiswaId(null);
            kelasId = prefs.getWaliKelasId(null);
        }
    }

    @Override
    public void loadData(boolean force, int examId) {
        // typeLoad is set to 2 for a forced pull-to-refresh and to 1 otherwise.
        if (force) {
            typeLoad = 2;
        } else {
            typeLoad = 1;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("examId", String.valueOf(examId));
        if (prefs.getUserLevel().equals("siswa")) {
            params.put("kelas_id", String.valueOf(kelasId));
            params.put("siswa_id", String.valueOf(siswaId));
            loadExam(params, "exam/detail", "detail", "POST");
        } else {
            // Non-"siswa" users are sent back after 100 ms, and only if the view is still attached
            // when the delay ends.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ifViewAttached(view -> view.getMListener().back());
                }
            }, 100L);
        }
    }

    @Override
    public void requestExamStart(int examId, int counrExit) {
        // A start uses load type 3 and error type 1, which differ from the values the detail load
        // uses.
        typeLoad = 3;
        errorType = 1;

        HashMap<String, String> params = new HashMap<>();
        params.put("examId", String.valueOf(examId));
        // The exit count worked out by the fragment is sent as countExamExit.
        params.put("countExamExit", String.valueOf(counrExit));
        if (prefs.getUserLevel().equals("siswa")) {
            params.put("kelas_id", String.valueOf(kelasId));
            params.put("siswa_id", String.valueOf(siswaId));
            loadExam(params, "exam/start", "start", "POST");
        } else {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    ifViewAttached(view -> view.getMListener().back());
                }
            }, 100L);
        }
    }
}
