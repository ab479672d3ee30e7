/*
 * On Android 8 and later, constructing the helper registers CHANNEL_DEFAULT with default
 * importance. Creating a channel whose id already exists sets nothing up again, so the helper can
 * be constructed more than once.
 */
package com.raldato.edumu.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

/**
 * Creating it registers the notification channel the app posts to (Android 8 and later).
 */
public class NotificationHelper {
    /**
     * Notifications must be posted with this id, because on Android 8 and later a notification
     * that names an unregistered channel is not shown.
     */
    public static final String CHANNEL_DEFAULT = "com.raldato.edumu.default";

    public NotificationHelper(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(CHANNEL_DEFAULT, "Notifikasi",
                    NotificationManager.IMPORTANCE_DEFAULT);
            context.getSystemService(NotificationManager.class).createNotificationChannel(channel);
        }
    }
}
