/*
 * Declares the confirm screen's MVP pair: the view adds nothing to BaseMvpView, and the presenter
 * only sends a bill list for payment.
 */
package com.raldato.edumu.fragment.feebill.payconfirm;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;
import com.raldato.edumu.model.data.SppTagihan;

import java.util.ArrayList;

public interface PayConfirmFeeBillContract {

    interface View extends BaseMvpView {

    }

    interface Presenter extends BaseMvpPresenter<View> {

        void requestPayment(ArrayList<SppTagihan> tagihans);
    }
}
