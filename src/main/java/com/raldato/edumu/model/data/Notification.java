package com.raldato.edumu.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Notification {
    @SerializedName("notification_id")
    @Expose
    private Integer notificationId;
    @SerializedName("notification_type")
    @Expose
    private String notificationType;
    @SerializedName("notification_title")
    @Expose
    private String notificationTitle;
    @SerializedName("notification_desc")
    @Expose
    private String notificationDesc;
    @SerializedName("notification_date")
    @Expose
    private String notificationDate;

    public Integer getNotificationId() {
        return notificationId;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public String getNotificationTitle() {
        return notificationTitle;
    }

    public String getNotificationDesc() {
        return notificationDesc;
    }

    public String getNotificationDate() {
        return notificationDate;
    }
}
