/*
 * Declares the contract between the contact list screen and its presenter: the view adds nothing
 * to BaseMvpView, while the presenter adds paged, searchable loading and cancelRequest.
 */
package com.raldato.edumu.fragment.message.contact;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface ContactListContract {

    interface View extends BaseMvpView {

    }

    interface Presenter extends BaseMvpPresenter<View> {
        void loadData(boolean fromRefresh, String querySearch, int page, String level);
        void cancelRequest();
    }
}
