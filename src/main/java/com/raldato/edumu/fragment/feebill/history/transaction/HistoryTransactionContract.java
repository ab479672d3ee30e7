/*
 * Declares the presenter and view for the paged payment history; loadData takes a refresh flag and
 * the item offset to load from.
 */
package com.raldato.edumu.fragment.feebill.history.transaction;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface HistoryTransactionContract {
    interface Presenter extends BaseMvpPresenter<View> {
        void loadData(boolean refresh, int offset);
    }

    interface View extends BaseMvpView {
    }
}
