/*
 * Declares the view and presenter types that link the transfer account screen's fragment and
 * presenter; neither adds methods of its own.
 */
package com.raldato.edumu.fragment.balance.profile;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface TransferAccountContract {

    interface View extends BaseMvpView {

    }

    interface Presenter extends BaseMvpPresenter<View> {

    }

}
