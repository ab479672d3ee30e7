/*
 * Pairs a view with a presenter whose one extra call, loadData, fetches a list for a mapelId and
 * is flagged as either a normal load or a refresh.
 */
package com.raldato.edumu.fragment.student.assignment.all;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface AssignmentAllContract {
    interface View extends BaseMvpView {
    }

    interface Presenter extends BaseMvpPresenter<AssignmentAllContract.View> {
        void loadData(String mapelId, boolean isRefresh);
    }
}
