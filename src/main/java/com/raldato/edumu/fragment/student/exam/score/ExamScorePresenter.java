/*
 * Sends the exam score request for the current user. The constructor picks the student and class
 * ids from prefs according to the user level. loadData sets the loading type and posts the exam id
 * with those ids under the label "exam-score".
 */
package com.raldato.edumu.fragment.student.exam.score;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;

import java.util.HashMap;

public class ExamScorePresenter extends BasePresenter<ExamScoreContract.View> implements ExamScoreContract.Presenter {
    private Integer siswaId;
    private Integer kelasId;

    public ExamScorePresenter(Context context) {
        super(context);

        // For the "siswa" level the ids come from the user's own values, and for any other level
        // from the wali values.
        if(prefs.getUserLevel().equals("siswa")) {
            siswaId = prefs.getSiswaId();
            kelasId = prefs.getKelasId();
        } else {
            siswaId = prefs.getWaliSiswaId(null);
            kelasId = prefs.getWaliKelasId(null);
        }
    }

    @Override
    public void loadData(boolean pullToRefresh, Integer examId) {
        // typeLoad is 2 for a pull-to-refresh and 1 for a normal load.
        if(pullToRefresh)
            typeLoad = 2;
        else
            typeLoad = 1;

        HashMap<String, String> params = new HashMap<>();
        params.put("examId", String.valueOf(examId));
        // A null kelasId or siswaId is sent as the text "null", because String.valueOf takes the
        // Object overload.
        params.put("kelas_id", String.valueOf(kelasId));
        params.put("siswa_id", String.valueOf(siswaId));

        loadExam(params, "exam/exam-score", "exam-score", "POST");
    }
}
