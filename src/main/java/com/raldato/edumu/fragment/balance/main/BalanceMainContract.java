/*
 * Declares the empty view and presenter interfaces that tie the e-money menu fragment to its
 * presenter.
 */
package com.raldato.edumu.fragment.balance.main;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface BalanceMainContract {

    interface View extends BaseMvpView {

    }

    interface Presenter extends BaseMvpPresenter<View> {

    }

}
