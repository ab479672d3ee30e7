/*
 * Pairs a marker view type with a presenter whose only operation, loadData, takes a refresh flag.
 */
package com.raldato.edumu.fragment.feebill;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface FeeAndBillContract {
  interface View extends BaseMvpView {
  }

  interface Presenter extends BaseMvpPresenter<View> {
    void loadData(boolean isRefresh);
  }
}
