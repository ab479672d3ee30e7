/*
 * Declares the splash view callbacks that SplashPresenter's event handlers call, and the single
 * loadData request on the presenter.
 */
package com.raldato.edumu.activity.splash;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface SplashContract {

    interface View extends BaseMvpView {

        void setImageSchool();

        void gotoMainWithHandler();

        void gotoExit();
    }

    interface Presenter extends BaseMvpPresenter<View> {

        void loadData();

    }
}
