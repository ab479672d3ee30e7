/*
 * Requests the course list for the current student from the server and picks the student id by the
 * stored user level.
 */
package com.raldato.edumu.fragment.student.assignment.parent;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;

import java.util.HashMap;

public class AssignmentPresenter extends BasePresenter<AssignmentContract.View> implements AssignmentContract.Presenter {
    private Integer siswaId;

    public AssignmentPresenter(Context context) {
        super(context);

        // The id is fixed at construction, so a later change of stored user does not reach an
        // existing presenter.
        if (prefs.getUserLevel().equals("siswa"))
            siswaId = prefs.getSiswaId();
        else
            siswaId = prefs.getWaliSiswaId(null);
    }

    @Override
    public void loadData(boolean initialize) {
        typeLoad = 1;
        HashMap<String, String> params = new HashMap<>();
        // String.valueOf sends a null id as the text "null".
        params.put("siswa_id", String.valueOf(siswaId));
        load(params, "tugas/mapel", "mapel", "POST");
    }
}
