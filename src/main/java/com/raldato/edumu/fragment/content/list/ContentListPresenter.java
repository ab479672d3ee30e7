/*
 * Sends paged "content/list" requests for a section, with the siswa id taken from prefs. loadData
 * picks the loading type from the page number and the swipe flag, and the fragment's setData
 * checks that type against 4 to decide between appending and replacing.
 */
package com.raldato.edumu.fragment.content.list;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;

import java.util.HashMap;

public class ContentListPresenter extends BasePresenter<ContentListContract.View> implements ContentListContract.Presenter {
    private Integer siswaId;

    public ContentListPresenter(Context context) {
        super(context);
        // Users whose level is "siswa" send getSiswaId; every other level sends
        // getWaliSiswaId(null).
        if(prefs.getUserLevel().equals("siswa"))
            siswaId = prefs.getSiswaId();
        else siswaId = prefs.getWaliSiswaId(null);
    }

    @Override
    public void loadData(int currentPage, boolean isSwipeRefresh, String section) {
        HashMap<String, String> param = new HashMap<>();
        param.put("page", String.valueOf(currentPage));
        param.put("section", section);
        // String.valueOf turns a null siswaId into the text "null".
        param.put("siswa_id", String.valueOf(siswaId));
        // 1: first load, 2: pull to refresh, 4: next page
        if(currentPage == 1) {
            typeLoad = isSwipeRefresh ? 2 : 1;
        } else typeLoad = 4;
        load(param, "content/list", "load", "POST");
    }
}
