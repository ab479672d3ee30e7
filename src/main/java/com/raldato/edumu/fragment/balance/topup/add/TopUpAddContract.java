/*
 * Empty view and presenter interfaces for TopUpAddFragment, each only extending its base MVP
 * contract.
 */
package com.raldato.edumu.fragment.balance.topup.add;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface TopUpAddContract {
    interface View extends BaseMvpView{

    }

    interface Presenter extends BaseMvpPresenter<View>{

    }
}
