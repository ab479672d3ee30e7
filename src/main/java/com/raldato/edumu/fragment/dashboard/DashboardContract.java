/*
 * Defines the dashboard MVP pair: a marker view and a presenter whose loadData takes a
 * pull-to-refresh flag.
 */
package com.raldato.edumu.fragment.dashboard;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface DashboardContract {
    interface View extends BaseMvpView {

    }

    interface Presenter extends BaseMvpPresenter<View> {
        void loadData(boolean pullToRefresh);
    }
}
