/*
 * Builds the network requests for one notification list and for deleting a notification, passing
 * them to the shared load method from BasePresenter. It also zeroes the stored unread count and
 * broadcasts that change on the EventBus. The user id and siswa id are read once from preferences,
 * so later requests always reuse those values.
 */
package com.raldato.edumu.fragment.notification;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;
import com.raldato.edumu.model.eventbus.EventCounterNotification;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class NotificationPresenter extends BasePresenter<NotificationContract.View> implements NotificationContract.Presenter {

    /**
     * This initializer runs after super(context) returns, so it depends on the base constructor
     * having prepared prefs.
     */
    private Integer userId = prefs.getUserId();
    private Integer siswaId;

    public NotificationPresenter(Context context) {
        super(context);

        // The user level decides which id is stored: "siswa" uses getSiswaId, and any other level
        // uses getWaliSiswaId(null).
        if (prefs.getUserLevel().equals("siswa")) {
            this.siswaId = prefs.getSiswaId();
        } else {
            this.siswaId = prefs.getWaliSiswaId(null);
        }
    }

    @Override
    public void loadData(int page, boolean isPullToRefresh, String type) {
        // The page and refresh flag choose typeLoad: page 1 with pull-to-refresh gives 2, page 1
        // without it gives 1, and any later page, for example page 3, gives 4.
        if (page == 1) {
            if (isPullToRefresh) {
                typeLoad = 2;
            } else {
                typeLoad = 1;
            }
        } else {
            typeLoad = 4;
        }

        HashMap<String, String> map = new HashMap<>();
        map.put("user_id", String.valueOf(userId));
        map.put("page", String.valueOf(page));
        map.put("siswa_id", String.valueOf(siswaId));

        // The type string becomes the last path segment, for example "announcement" gives
        // "notification/announcement".
        String url = "notification/" + type;
        load(map, url, "load", "POST");
    }

    @Override
    public void resetCounterNotif() {
        // The count is saved as 0 before the event is posted, so subscribers that reread
        // preferences see the reset value.
        prefs.savePreferences("notification_count_notification", 0);
        EventBus.getDefault().post(new EventCounterNotification());
    }

    @Override
    public void requestDelete(Integer notificationId, String notificationType) {
        typeLoad = 3;
        errorType = 2;

        HashMap<String, String> map = new HashMap<>();
        // The delete body uses the keys "userId", "dataId" and "type", unlike the snake_case keys
        // of the list request.
        map.put("userId", String.valueOf(userId));
        map.put("dataId", String.valueOf(notificationId));
        map.put("type", notificationType);
        load(map, "notification/delete", "delete", "POST");
    }
}
