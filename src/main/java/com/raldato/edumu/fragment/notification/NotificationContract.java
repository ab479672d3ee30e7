/*
 * Declares what the notification screen's presenter must offer: paged loading by type, deleting
 * one notification by id and type, and resetting the notification counter.
 */
package com.raldato.edumu.fragment.notification;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface NotificationContract {

    interface View extends BaseMvpView {

    }

    interface Presenter extends BaseMvpPresenter<View> {
        void loadData(int page, boolean fromRefresh, String type);

        void requestDelete(Integer notificationId, String notificationType);
        void resetCounterNotif();
    }
}
