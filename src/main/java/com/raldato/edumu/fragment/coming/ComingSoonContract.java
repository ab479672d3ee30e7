/*
 * Declares empty View and Presenter interfaces that only inherit the base MVP view and presenter
 * contracts.
 */
package com.raldato.edumu.fragment.coming;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface ComingSoonContract {

    interface View extends BaseMvpView {
    }

    interface Presenter extends BaseMvpPresenter<View> {

    }
}
