/*
 * Defines the transfer screen's presenter and view types, which add nothing beyond the base MVP
 * contracts.
 */
package com.raldato.edumu.fragment.balance.transfer;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface TransferContract {
    interface Presenter extends BaseMvpPresenter<View> {

    }
    interface View extends BaseMvpView {

    }
}
