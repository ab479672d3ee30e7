/*
 * Loads fee-bill history pages for the current student and reloads the list when a payment
 * transaction event arrives on the event bus. The student id is fixed in the constructor from
 * stored preferences.
 */
package com.raldato.edumu.fragment.feebill.history;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;
import com.raldato.edumu.model.eventbus.EventPayment;
import com.raldato.edumu.model.eventbus.EventPaymentTrans;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistoryFeeBillPresenter extends BasePresenter<HistoryFeeBillContract.View>
        implements HistoryFeeBillContract.Presenter{

    private Integer siswaId;


    public HistoryFeeBillPresenter(Context context) {
        super(context);
        isEventBus = true;

        // A siswa user uses its own id; any other user level uses the wali id.
        if (prefs.getUserLevel().equals("siswa")) {
            siswaId = prefs.getSiswaId();
        } else {
            siswaId = prefs.getWaliSiswaId(null);
        }
    }

    @Override
    public void loadData(boolean isRefresh, int offset, String querySearch) {
        // 1: first load, 2: pull to refresh, 4: next page
        if (offset == 0) {
            if (isRefresh) {
                typeLoad = 2;
            } else {
                typeLoad = 1;
            }
        } else {
            // Example: offset 0 with isRefresh true gives type 2, and offset 10 gives type 4
            // whatever isRefresh is.
            typeLoad = 4;
        }

        HashMap<String, String> values = new HashMap<>();
        values.put("siswa_id", String.valueOf(siswaId));
        values.put("offset", String.valueOf(offset));
        // Page size 10 matches the fragment's short-page check.
        values.put("limit", String.valueOf(10));
        values.put("search", querySearch);
        load(values, "spp/history-iuran", "load", "GET");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPayment(EventPayment eventItem) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPaymentTrans(EventPaymentTrans eventItem) {
        // Restarts from offset 0 as a first load, and only while a view is attached.
        ifViewAttached(view -> view.loadData(false));
    }
}
