/*
 * Pairs the person profile View and Presenter, adding no methods to the base MVP interfaces.
 */
package com.raldato.edumu.activity.personprofile;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface PersonProfileContract {

    interface View extends BaseMvpView {

    }

    interface Presenter extends BaseMvpPresenter<View> {

    }
}
