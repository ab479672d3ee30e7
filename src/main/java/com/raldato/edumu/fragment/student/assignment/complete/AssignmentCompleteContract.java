/*
 * Pairs a view with a presenter whose single added call, loadData, fetches a list for a mapelId
 * and is flagged as a normal load or a refresh.
 */
package com.raldato.edumu.fragment.student.assignment.complete;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface AssignmentCompleteContract {
    interface View extends BaseMvpView {
    }

    interface Presenter extends BaseMvpPresenter<AssignmentCompleteContract.View> {
        void loadData(String mapelId, boolean isRefresh);
    }
}
