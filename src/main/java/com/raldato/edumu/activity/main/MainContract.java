package com.raldato.edumu.activity.main;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface MainContract {
    interface View extends BaseMvpView {
        /**
         * true when called for a counter event: the drawer badges are redrawn too.
         */
        void setupCounterNotification(boolean isFromAdapterEvent);

        void setOnUserLevelWali();

        void refreshData();

        void setupProfile();

        void onMenuDrawerEventClick(String data);

        void eventLogout();
    }

    interface Presenter extends BaseMvpPresenter<View> {
        void logout(Integer userId);
    }
}
