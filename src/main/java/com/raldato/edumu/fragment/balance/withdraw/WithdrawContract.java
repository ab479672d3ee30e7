/*
 * Declares the withdraw screen's presenter and view types, which add nothing beyond the base MVP
 * contracts.
 */
package com.raldato.edumu.fragment.balance.withdraw;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface WithdrawContract {
    interface Presenter extends BaseMvpPresenter<View> {

    }
    interface View extends BaseMvpView {

    }
}
