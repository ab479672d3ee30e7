/*
 * Pairs the login screen with its presenter: the view adds nothing beyond BaseMvpView, and the
 * presenter exposes the three actions the screen triggers.
 */
package com.raldato.edumu.activity.login;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface LoginContract {
    interface View extends BaseMvpView {

    }
    interface Presenter extends BaseMvpPresenter<LoginContract.View> {
        void login(String code, String username, String password);
        void resetPassword(String text);
        void replaceLogin(Integer userIdReplace);
    }
}
