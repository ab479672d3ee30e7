/*
 * Home screen MVP pair: the view sets up a notification counter, and the presenter loads data,
 * optionally as pull-to-refresh.
 */
package com.raldato.edumu.fragment.dashboard.home;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

interface HomeContract {
    interface View extends BaseMvpView{
        void setupCounterNotification();
    }
    interface Presenter extends BaseMvpPresenter<View>{
        void loadData(boolean pullToRefresh);
    }
}
