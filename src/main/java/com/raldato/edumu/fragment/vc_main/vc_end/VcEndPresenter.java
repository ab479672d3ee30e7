/*
 * Builds the request for one page of the "vc/end" endpoint and hands it to the base load with act
 * "load". The student id is chosen once, at construction, from the stored preferences. Each
 * loadData call sets typeLoad before it sends the request.
 */
package com.raldato.edumu.fragment.vc_main.vc_end;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;

import java.util.HashMap;

public class VcEndPresenter  extends BasePresenter<VcEndContract.View>  implements
        VcEndContract.Presenter {

    /**
     * For the "siswa" level this is the stored siswa id; for any other level it is the value from
     * getWaliSiswaId.
     */
    private Integer siswaId;

    public VcEndPresenter(Context context) {
        super(context);

        if(prefs.getUserLevel().equals("siswa")) {
            siswaId = prefs.getSiswaId();
        } else {
            siswaId = prefs.getWaliSiswaId(null);
        }
    }

    @Override
    public void loadData(boolean isPulled, Integer offset) {

        // An offset of 0 means the first page: type 2 when pulled to refresh, type 1 otherwise.
        // Any nonzero offset is type 4, which the fragment handles as a next page.
        if (offset == 0) {
            if (isPulled) {
                typeLoad = 2;
            } else {
                typeLoad = 1; // 2 artinya true
            }
        } else {
            typeLoad = 4; // perpaging
        }

        HashMap<String, String> params = new HashMap<>();
        // The page size of 10 matches the fragment's "< 10" last-page check. Changing one without
        // the other breaks the end-of-list detection.
        params.put("limit", String.valueOf(10));
        params.put("offset", String.valueOf(offset));
        params.put("siswa_id", String.valueOf(siswaId));

        load(params, "vc/end", "load", "POST");

    }
}
