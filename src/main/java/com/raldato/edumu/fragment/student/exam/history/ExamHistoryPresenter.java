/*
 * Builds the request for one page of exam history and passes it to the inherited loadExam call,
 * setting a loading type that the fragment's setData uses to choose between replacing and
 * extending the list. Student or guardian ids are read from preferences once, in the constructor.
 * loadData turns page and refresh into type 1, 2 or 4. An EventExam on the bus triggers a full
 * refresh of an attached view.
 */
package com.raldato.edumu.fragment.student.exam.history;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;
import com.raldato.edumu.model.eventbus.EventExam;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExamHistoryPresenter extends BasePresenter<ExamHistoryContract.View> implements ExamHistoryContract.Presenter {
    private Integer siswaId;
    private Integer kelasId;
    private String examCatType;

    public ExamHistoryPresenter(Context context) {
        super(context);
        isEventBus = true;
        // Only the exact level "siswa" uses the user's own ids; every other level uses the wali
        // ids, read with a null argument.
        if (prefs.getUserLevel().equals("siswa")) {
            siswaId = prefs.getSiswaId();
            kelasId = prefs.getKelasId();
        } else {
            siswaId = prefs.getWaliSiswaId(null);
            kelasId = prefs.getWaliKelasId(null);
        }
    }


    @Override
    public void loadData(int page, boolean refresh, String examCatType) {
        this.examCatType = examCatType;
        // 1: first load, 2: pull to refresh, 4: next page
        if (page == 1) {
            // refresh is consulted only for page 1. For example, page 2 with refresh true is still
            // type 4.
            if (refresh) {
                typeLoad = 2;
            } else {
                typeLoad = 1;
            }
        } else {
            typeLoad = 4;
        }
        HashMap<String, String> params = new HashMap<>();
        // A null id becomes the text "null" through String.valueOf and is sent that way.
        params.put("kelas_id", String.valueOf(kelasId));
        params.put("siswa_id", String.valueOf(siswaId));
        params.put("page", String.valueOf(page));
        params.put("exam_cat_type", examCatType);

        // Posts to "exam/history"; otherwise the request matches the followed-exams presenter.
        loadExam(params, "exam/history", "load", "POST");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventExam(EventExam event) {
        // Triggers the view's loadData(true), which re-enables paging and requests page 1 as type
        // 2, so the list is cleared and reloaded.
        ifViewAttached(view -> view.loadData(true));
    }


}
