/*
 * Receiver whose enabled state LocationAlarmReceiver switches together with its alarm; on delivery
 * it reads the intent's action.
 */
package com.raldato.edumu.scheduler;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class LocationBootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
    }
}
