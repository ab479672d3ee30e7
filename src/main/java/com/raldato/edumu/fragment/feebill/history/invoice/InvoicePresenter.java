/*
 * Requests one invoice with GET on spp/invoice/ followed by the invoice number, tagged load so the
 * fragment's setData handles the reply.
 */
package com.raldato.edumu.fragment.feebill.history.invoice;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;

import java.util.HashMap;

public class InvoicePresenter extends BasePresenter<InvoiceContract.View> implements InvoiceContract.Presenter {

    public InvoicePresenter(Context context) {
        super(context);
    }

    @Override public void loadData(boolean refresh, String noInvoice) {
        typeLoad = 1;
        HashMap<String, String> params = new HashMap<>();
        load(params, "spp/invoice/" + noInvoice, "load", "GET");
    }
}
