/*
 * Loads, cancels and confirms payment transactions for the detail screen by passing parameters, an
 * endpoint path, a tag and, for load, an HTTP method to the inherited load and upload calls. It
 * also reloads the view when a payment event for the shown code arrives. The user and student ids
 * are read once in the constructor and go into the cancel and upload requests. Before each request
 * it sets typeLoad, and cancel and upload also set errorType, 2 and 1 respectively.
 */
package com.raldato.edumu.fragment.feebill.history.detail;

import android.content.Context;
import android.widget.Toast;

import com.raldato.edumu.base.BasePresenter;
import com.raldato.edumu.model.eventbus.EventPaymentTransDetail;
import com.raldato.edumu.utils.CommonUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistoryTransactionDetailPresenter extends BasePresenter<HistoryTransactionDetailContract.View> implements HistoryTransactionDetailContract.Presenter {

    private Integer userId;
    private Integer siswaId;

    public HistoryTransactionDetailPresenter(Context context) {
        super(context);
        isEventBus = true;
        userId = prefs.getUserId();
        // A "siswa" user sends its own student id; any other level sends the id from
        // getWaliSiswaId(null).
        if (prefs.getUserLevel().equals("siswa")){
            siswaId = prefs.getSiswaId();
        }else {
            siswaId = prefs.getWaliSiswaId(null);
        }
    }

    @Override
    public void loadData(boolean pullToRefresh, String code) {
        // Pull-to-refresh picks typeLoad 2 and a normal load picks 1; cancel and upload use 3.
        if (pullToRefresh)
            this.typeLoad = 2;
        else
            this.typeLoad = 1;

        HashMap<String, String> params = new HashMap<>();
        params.put("code", code);
        load(params, "spp/payment-detail", "load", "GET");
    }

    @Override
    public void requestCancel(String paymentCode) {
        this.typeLoad = 3;
        this.errorType = 2;

        HashMap<String, String> params = new HashMap<>();
        params.put("user_id", String.valueOf(userId));
        params.put("siswa_id", String.valueOf(siswaId));
        params.put("code", paymentCode);
        load(params, "spp/cancel-payment-trans", "cancel", "POST");
    }

    @Override
    public void requestTransferConfirm(String paymentCode, MultipartBody.Part requestImage) {
        // With no image it only shows a short toast and sends no request.
        if (requestImage != null) {
            List<MultipartBody.Part> listParts = new ArrayList<>();
            listParts.add(requestImage);

            this.typeLoad = 3;
            this.errorType = 1;

            // Each text field becomes a multipart RequestBody so it travels in the same form as
            // the image part.
            HashMap<String, RequestBody> params = new HashMap<>();
            params.put("user_id", CommonUtilities.createPartFromString(String.valueOf(userId)));
            params.put("siswa_id", CommonUtilities.createPartFromString(String.valueOf(siswaId)));
            params.put("code", CommonUtilities.createPartFromString(paymentCode));

            upload(params, listParts, "spp/upload-transfer-confirm", "upload");
        }else {
            Toast.makeText(context, "Gambar tidak ada", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * EventBus calls this on the main thread. It reloads with pullToRefresh false only when a view
     * is attached and reports that the event's code is the one it shows.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventPaymentTrans(EventPaymentTransDetail event) {
        ifViewAttached(view -> {
            if (view.isDetailByCode(event.getCode())) {
                view.loadData(false);
            }
        });
    }
}
