/*
 * Schedules a repeating wake-up broadcast aimed back at this receiver and keeps
 * LocationBootReceiver enabled only while such an alarm is set. setAlarm stores the AlarmManager
 * and PendingIntent in instance fields, and cancelAlarm reuses them when called on the same
 * instance. On any other instance those fields are null, so cancelAlarm looks up the manager and
 * rebuilds a PendingIntent with request code 1010 and the same target.
 */
package com.raldato.edumu.scheduler;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.legacy.content.WakefulBroadcastReceiver;

import com.raldato.edumu.injection.Preferences;

import java.util.Calendar;

public class LocationAlarmReceiver extends WakefulBroadcastReceiver {
    private AlarmManager alarmMgr;
    private PendingIntent alarmIntent;
    private static final String TAG = LocationAlarmReceiver.class.getSimpleName();

    /**
     * Milliseconds between repeats; setInexactRepeating lets the system shift deliveries, so this
     * is a target spacing, not a guarantee.
     */
    private long UPDATE_INTERVAL = 30000; // 30 Seconds
    private int START_DELAY = 2; // 2 Seconds

    @Override
    public void onReceive(Context context, Intent intent) {
        String siswaId = intent.getStringExtra("siswa_id");
    }

    public void setAlarm(Context context) {
        Preferences preferences = new Preferences();
        Log.d(TAG, "setAlarm: start");
        alarmMgr = (AlarmManager)context.getSystemService(Context.ALARM_SERVICE);
        Intent intent = new Intent(context, LocationAlarmReceiver.class);
        // Without a stored user id nothing is scheduled and the boot receiver's state is left as
        // it was.
        if (preferences.getUserId() != null) {
            intent.putExtra("siswa_id", String.valueOf(preferences.getSiswaId()));
            // FLAG_CANCEL_CURRENT discards any existing matching PendingIntent, so the newly
            // attached siswa_id is what later broadcasts carry.
            alarmIntent = PendingIntent.getBroadcast(context, 1010, intent,
                    PendingIntent.FLAG_CANCEL_CURRENT);

            // First run START_DELAY seconds from now.
            Calendar startTimeInMillis = Calendar.getInstance();
            // If now is t milliseconds, the first trigger is t + 2000, then roughly every 30000
            // after.
            startTimeInMillis.add(Calendar.SECOND, START_DELAY);

            alarmMgr.setInexactRepeating(AlarmManager.RTC_WAKEUP, startTimeInMillis.getTimeInMillis(),
                    UPDATE_INTERVAL, alarmIntent);

            // Enable the boot receiver.
            ComponentName receiver = new ComponentName(context, LocationBootReceiver.class);
            PackageManager pm = context.getPackageManager();

            pm.setComponentEnabledSetting(receiver,
                    PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                    PackageManager.DONT_KILL_APP);
        }
    }

    public void cancelAlarm(Context context) {
        // If the alarm is currently running, stop it.
        if (alarmMgr == null) {
            alarmMgr = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        }
        if (alarmMgr != null) {
            if (alarmIntent == null) {
                // Matching ignores extras, so only the request code and target class must agree
                // with setAlarm.
                alarmIntent = PendingIntent.getBroadcast(context,
                        1010,
                        new Intent(context, LocationAlarmReceiver.class),
                        PendingIntent.FLAG_CANCEL_CURRENT);
            }
            alarmMgr.cancel(alarmIntent);
        }
        // Disable the boot receiver.
        ComponentName receiver = new ComponentName(context, LocationBootReceiver.class);
        PackageManager pm = context.getPackageManager();

        // Runs even when no manager was found, so the boot receiver always ends disabled.
        pm.setComponentEnabledSetting(receiver,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP);
    }
}
