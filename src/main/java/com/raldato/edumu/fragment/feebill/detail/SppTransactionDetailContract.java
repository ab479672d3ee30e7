/*
 * Pairs a marker view with a presenter offering two calls on one transaction id: loading its
 * details and requesting its cancellation.
 */
package com.raldato.edumu.fragment.feebill.detail;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface SppTransactionDetailContract {
  interface View extends BaseMvpView {

  }

  interface Presenter extends BaseMvpPresenter<View> {
    void loadData(Integer stId,boolean isRefresh);

    void requestCancel(Integer stId);
  }
}
