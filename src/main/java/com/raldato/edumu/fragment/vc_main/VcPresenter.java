/*
 * Loads one page of online class sessions for the current student, choosing the student id by user
 * level. Each request is tagged with a load type that depends on its offset and on whether it came
 * from pull to refresh.
 */
package com.raldato.edumu.fragment.vc_main;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;

import java.util.HashMap;

public class VcPresenter extends BasePresenter<VcContract.View> implements VcContract.Presenter {

    private Integer siswaId;

    public VcPresenter(Context context) {
        super(context);
        if (prefs.getUserLevel().equals("siswa")) {
            siswaId = prefs.getSiswaId();
        } else {
            siswaId = prefs.getWaliSiswaId(null);
        }

    }

    @Override
    public void loadData(boolean pullToRefresh, Integer offset) {
        // Offset 0 with pull to refresh gives type 2, offset 0 otherwise gives type 1, and any
        // other offset gives type 4. For example, offset 10 sends limit 10 and offset 10 as type
        // 4.
        if (offset == 0) {
            if (pullToRefresh) {
                typeLoad = 2;
            } else {
                typeLoad = 1;
            }
        } else {
            typeLoad = 4;
        }
        HashMap<String, String> params = new HashMap<>();
        // This limit must match the page-size check in VcFragment, which stops paging when a page
        // comes back shorter.
        params.put("limit", String.valueOf(10));
        params.put("offset", String.valueOf(offset));
        params.put("siswa_id", String.valueOf(siswaId));
        load(params, "vc", "load", "POST");
    }

}
