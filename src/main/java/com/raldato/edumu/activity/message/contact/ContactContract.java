package com.raldato.edumu.activity.message.contact;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

/**
 * The contact screen adds no calls beyond the base MVP view and presenter; its lists load in
 * ContactListFragment.
 */
public interface ContactContract {

    interface View extends BaseMvpView {

    }

    interface Presenter extends BaseMvpPresenter<View> {

    }
}
