/*
 * Pairs a presenter that loads a payment detail by code, cancels it or uploads a transfer image
 * with a view that reports which code it shows.
 */
package com.raldato.edumu.fragment.feebill.history.detail;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

import okhttp3.MultipartBody;

public interface HistoryTransactionDetailContract {
    interface Presenter extends BaseMvpPresenter<View> {
        void loadData(boolean pullToRefresh, String code);
        void requestCancel(String paymentCode);
        void requestTransferConfirm(String paymentCode, MultipartBody.Part requestImage);
    }
    interface View extends BaseMvpView {
        boolean isDetailByCode(String code);
    }
}
