/*
 * MVP contract of the tracking screen: a plain view, and a presenter that loads with a
 * pull-to-refresh flag.
 */
package com.raldato.edumu.fragment.tracking;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface TrackingContract {

    interface View extends BaseMvpView {

    }

    interface Presenter extends BaseMvpPresenter<View> {
        void loadData(boolean pullToRefresh);
    }
}
