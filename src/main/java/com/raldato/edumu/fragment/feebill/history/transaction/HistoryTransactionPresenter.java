/*
 * Loads pages of payment history for the current student, and reloads the first page when an
 * EventPaymentTrans event arrives.
 */
package com.raldato.edumu.fragment.feebill.history.transaction;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;
import com.raldato.edumu.model.eventbus.EventPaymentTrans;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistoryTransactionPresenter extends BasePresenter<HistoryTransactionContract.View>
    implements HistoryTransactionContract.Presenter {

    private Integer siswaId;

    public HistoryTransactionPresenter(Context context) {
        super(context);
        this.isEventBus = true;
        // The id is read once here, so a later change in prefs is not seen by this presenter.
        if (prefs.getUserLevel().equals("siswa")) {
            siswaId = prefs.getSiswaId();
        } else {
            siswaId = prefs.getWaliSiswaId(null);
        }
    }

    @Override public void loadData(boolean refresh, int offset) {
        // Offset 0 picks typeLoad 2 for a refresh and 1 otherwise; any nonzero offset picks 4,
        // which the fragment uses to keep existing rows.
        if (offset == 0) {
            if (refresh) {
                typeLoad = 2;
            } else {
                typeLoad = 1;
            }
        } else {
            typeLoad = 4;
        }

        HashMap<String, String> params = new HashMap<>();
        // String.valueOf on a null siswaId sends the text null.
        params.put("siswa_id", String.valueOf(siswaId));
        params.put("offset", String.valueOf(offset));
        params.put("limit", String.valueOf(10));
        load(params, "spp/history-transaction", "load", "GET");
    }

    @Subscribe(threadMode = ThreadMode.MAIN) public void onEventPaymentTrans(EventPaymentTrans event) {
        // ifViewAttached skips the reload when no view is attached.
        ifViewAttached(view -> view.loadData(false));
    }
}
