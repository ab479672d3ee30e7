/*
 * Declares the chat list's MVP pair: a view that can redraw its list, and a presenter that loads
 * one page or deletes one entry by id.
 */
package com.raldato.edumu.activity.message.chat;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface ChatsContract {

    interface View extends BaseMvpView {

        void updateList();
    }

    interface Presenter extends BaseMvpPresenter<View> {

        void loadData(boolean pullToRefresh, int page);
        void deleteDm(Integer dmId, int position);

    }
}
