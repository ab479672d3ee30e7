package com.raldato.edumu.utils;

import android.content.Context;

public class UtilScheduler {

    /**
     * Would schedule the periodic student-location job; no job class exists in the app, so only
     * the request is logged.
     */
    public static void scheduleJob(Context context) {
        Logs.d(UtilScheduler.class.getSimpleName(), "scheduleJob: no location job in this build");
    }
}
