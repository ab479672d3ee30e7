/*
 * Sends the selected bills for payment. The student id, chosen once from prefs by user level, and
 * the Gson JSON of the list are posted to "spp/payment" under the act tag "payment", which
 * PayConfirmFeeBillFragment.setData handles.
 */
package com.raldato.edumu.fragment.feebill.payconfirm;

import android.content.Context;

import com.raldato.edumu.App;
import com.raldato.edumu.base.BasePresenter;
import com.raldato.edumu.model.data.SppTagihan;

import java.util.ArrayList;
import java.util.HashMap;

public class PayConfirmFeeBillPresenter extends BasePresenter<PayConfirmFeeBillContract.View>
    implements PayConfirmFeeBillContract.Presenter {

    private Integer siswaId;

    public PayConfirmFeeBillPresenter(Context context) {
        super(context);
        if(prefs.getUserLevel().equals("siswa")) {
            siswaId = prefs.getSiswaId();
        } else {
            // Any user level other than "siswa" takes its id from getWaliSiswaId(null).
            siswaId = prefs.getWaliSiswaId(null);
        }
    }

    @Override
    public void requestPayment(ArrayList<SppTagihan> sppTagihans) {
        typeLoad = 3;
        errorType = 2;

        HashMap<String, String> para = new HashMap<>();
        para.put("siswa_id", String.valueOf(siswaId));
        para.put("tagihan", App.getGson().toJson(sppTagihans));
        load(para, "spp/payment", "payment", "POST");
    }
}
