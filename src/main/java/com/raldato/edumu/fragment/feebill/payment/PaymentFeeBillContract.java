/*
 * Declares the payment screen's MVP pair: the view receives checked-bill events, and the presenter
 * loads data and creates a transaction from an id and a payment type.
 */
package com.raldato.edumu.fragment.feebill.payment;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;
import com.raldato.edumu.model.eventbus.EventPayBill;

public interface PaymentFeeBillContract {
    interface View extends BaseMvpView {
        void onDataChecked(EventPayBill eventData);
    }

    interface Presenter extends BaseMvpPresenter<View> {
        void loadData(boolean pullToRefresh);
        void requestCreateTransaction(int trxId, String paymentType);
    }
}
