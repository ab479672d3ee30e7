/*
 * Fetches payment channels and creates transactions through the base load call, tagging each
 * request with the act string ("load" or "create") that the fragment's setData switches on. User
 * and student ids are read from prefs once, at construction. It also receives EventPayBill on the
 * main thread and passes it to the attached view.
 */
package com.raldato.edumu.fragment.feebill.payment;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;
import com.raldato.edumu.model.eventbus.EventPayBill;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PaymentFeeBillPresenter extends BasePresenter<PaymentFeeBillContract.View> implements PaymentFeeBillContract.Presenter {

    private Integer userId;
    private Integer siswaId;

    public PaymentFeeBillPresenter(Context mContext) {
        super(mContext);
        isEventBus = true;
        userId = prefs.getUserId();

        // A user whose level is "siswa" uses their own student id; any other level uses the stored
        // guardian student id.
        if (prefs.getUserLevel().equals("siswa")) {
            siswaId = prefs.getSiswaId();
        } else {
            siswaId = prefs.getWaliSiswaId(null);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPayBill(EventPayBill event) {
        // Events that arrive while no view is attached are dropped.
        if (isViewAttached()) {
            getView().onDataChecked(event);
        }
    }

    @Override
    public void loadData(boolean swipe_refresh) {
        // A swipe refresh sets load type 2 and a normal load sets 1; transaction creation uses 3.
        typeLoad = swipe_refresh ? 2 : 1;

        HashMap<String, String> params = new HashMap<>();
        load(params, "spp/channel-payment", "load", "GET");
    }


    @Override
    public void requestCreateTransaction(int channelId, String itemIds) {
        typeLoad = 3;
        errorType = 2;

        HashMap<String, String> params = new HashMap<>();
        // The ids pass through String.valueOf, so a null Integer is sent as the text "null".
        params.put("user_id", String.valueOf(userId));
        params.put("siswa_id", String.valueOf(siswaId));
        params.put("channel_id", String.valueOf(channelId));
        params.put("items", itemIds);
        load(params, "spp/create-transaction", "create", "POST");
    }


}
