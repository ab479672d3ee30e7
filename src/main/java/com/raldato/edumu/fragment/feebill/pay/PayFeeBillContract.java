/*
 * Pairs the pay page's view and presenter. The presenter loads data, optionally as a
 * pull-to-refresh, and requests payment for a list of SppTagihan items, while the view reacts to a
 * checked row and to a successful payment.
 */
package com.raldato.edumu.fragment.feebill.pay;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;
import com.raldato.edumu.model.data.SppTagihan;
import com.raldato.edumu.model.eventbus.EventPayBill;

import java.util.ArrayList;

public interface PayFeeBillContract {
    interface View extends BaseMvpView {
        void onDataChecked(EventPayBill event);
        void onPaymentSuccess();
    }

    interface Presenter extends BaseMvpPresenter<View> {
        void loadData(boolean pullToRefresh);
        void requestPayment(ArrayList<SppTagihan> tagihans);
    }
}
