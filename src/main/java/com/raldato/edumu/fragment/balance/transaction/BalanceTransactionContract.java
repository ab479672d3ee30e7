/*
 * Empty view and presenter interfaces for BalanceTransactionFragment, each only extending its base
 * MVP contract.
 */
package com.raldato.edumu.fragment.balance.transaction;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface BalanceTransactionContract {
    interface View extends BaseMvpView{

    }

    interface Presenter extends BaseMvpPresenter<View>{

    }
}
