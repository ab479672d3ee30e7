/*
 * Pairs empty view and presenter interfaces, each only extending its base MVP contract, for
 * BalanceReceiveFragment and its presenter.
 */
package com.raldato.edumu.fragment.balance.recived;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface BalanceReceiveContract {
    interface View extends BaseMvpView{

    }

    interface Presenter extends BaseMvpPresenter<View>{

    }
}
