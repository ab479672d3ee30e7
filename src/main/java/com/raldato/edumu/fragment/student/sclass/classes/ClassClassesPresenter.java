/*
 * Picks the student id for the classes request once, at construction, and sends it as "siswa_id"
 * on every loadData call.
 */
package com.raldato.edumu.fragment.student.sclass.classes;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;

import java.util.HashMap;

public class ClassClassesPresenter extends BasePresenter<ClassClassesContract.View> implements ClassClassesContract.Presenter {

    private Integer siswaId;

    public ClassClassesPresenter(Context context) {
        super(context);

        // A user level of "siswa" reads the id directly, and any other level takes it from
        // getWaliSiswaId(null). Either way, the id stays fixed for this presenter's lifetime.
        if (prefs.getUserLevel().equals("siswa")) {
            siswaId = prefs.getSiswaId();
        } else {
            siswaId = prefs.getWaliSiswaId(null);
        }
    }

    @Override
    public void loadData() {
        // typeLoad is set to 1 on every call, before load runs.
        typeLoad = 1;
        HashMap<String, String> params = new HashMap<>();
        // String.valueOf turns a null id into the text "null" instead of throwing.
        params.put("siswa_id", String.valueOf(siswaId));
        load(params, "jadwal/classes", "classes", "POST");
    }

}
