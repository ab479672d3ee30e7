/*
 * Declares the fee-bill history view and presenter pair; the presenter loads pages by offset with
 * a search string.
 */
package com.raldato.edumu.fragment.feebill.history;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface HistoryFeeBillContract {
    interface View extends BaseMvpView {

    }

    interface Presenter extends BaseMvpPresenter<HistoryFeeBillContract.View> {
        void loadData(boolean isRefresh, int offset, String querySearch);
    }
}
