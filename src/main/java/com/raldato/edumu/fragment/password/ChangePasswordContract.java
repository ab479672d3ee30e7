package com.raldato.edumu.fragment.password;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

/**
 * This specifies the contract between the view and the presenter.
 */
public interface ChangePasswordContract {

    interface View extends BaseMvpView {
    }

    /**
     * Takes both passwords as entered. Checking that the confirmation matches is left to the view.
     */
    interface Presenter extends BaseMvpPresenter<ChangePasswordContract.View> {
        void requestChangePassword(String oldPassword, String newPassword);
    }
}
