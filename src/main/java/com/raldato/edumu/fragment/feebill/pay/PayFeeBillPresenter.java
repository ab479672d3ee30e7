/*
 * Presenter for the fee bill payment list: it picks one student id from prefs, loads bills from
 * "spp/finance-pay", posts a Gson-encoded bill list to "spp/payment", and passes three EventBus
 * events to its view on the main thread.
 */
package com.raldato.edumu.fragment.feebill.pay;

import android.content.Context;

import com.raldato.edumu.App;
import com.raldato.edumu.base.BasePresenter;
import com.raldato.edumu.model.data.SppTagihan;
import com.raldato.edumu.model.eventbus.EventPayBill;
import com.raldato.edumu.model.eventbus.EventPayment;
import com.raldato.edumu.model.eventbus.EventPaymentTrans;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PayFeeBillPresenter extends BasePresenter<PayFeeBillContract.View>
    implements PayFeeBillContract.Presenter{

    /**
     * Set once in the constructor: a "siswa" user uses getSiswaId, and any other level uses
     * getWaliSiswaId(null).
     */
    private Integer siswaId;

    public PayFeeBillPresenter(Context context) {
        super(context);
        isEventBus = true;
        if(prefs.getUserLevel().equals("siswa")) {
            siswaId = prefs.getSiswaId();
        } else {
            siswaId = prefs.getWaliSiswaId(null);
        }
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        if(pullToRefresh) {
            typeLoad = 2;
        } else {
            typeLoad = 1;
        }
        HashMap<String, String> para = new HashMap<>();
        // String.valueOf on a null Integer yields the text "null", so an unset id is sent as that
        // string rather than left out.
        para.put("siswa_id", String.valueOf(siswaId));
        load(para, "spp/finance-pay", "load", "GET");
    }

    @Override
    public void requestPayment(ArrayList<SppTagihan> tagihans) {
        typeLoad = 3;
        errorType = 2;

        HashMap<String, String> para = new HashMap<>();
        para.put("siswa_id", String.valueOf(siswaId));
        para.put("tagihan", App.getGson().toJson(tagihans));
        load(para, "spp/payment", "payment", "POST");
    }

    /**
     * Posted by PayConfirmFeeBillFragment when the user confirms its successful payment dialog;
     * the attachment check keeps a detached view from being called.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPayment(EventPayment event) {
        if(isViewAttached()){
            getView().onPaymentSuccess();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPayBill(EventPayBill event) {
        ifViewAttached(view -> view.onDataChecked(event));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPaymentTrans(EventPaymentTrans event) {
        ifViewAttached(view -> {
            // Reloads without pull-to-refresh so the list shows the state after the transaction.
            view.loadData(false);
        });
    }
}
