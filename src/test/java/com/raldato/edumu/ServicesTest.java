/*
 * Exercises the app's background work under Robolectric against the school server set up in
 * AppTestBase: file downloads through DownloadService, the tracking log lines written around
 * login, the location alarm with its boot receiver, and the exam countdown read from TrueTimeRx.
 * Robolectric only records started services, so the download tests take the queued intent and run
 * the service's handling themselves. Before that, they register a local receiver that copies every
 * "message_progress" broadcast into the shared progress list. Tests that need a screen log in
 * first and keep the MainActivity in main, which clickRow and text search.
 */
package com.raldato.edumu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.instacart.library.truetime.TrueTimeRx;
import com.raldato.edumu.activity.main.MainActivity;
import com.raldato.edumu.fragment.student.exam.play.parent.PlayExamFragment;
import com.raldato.edumu.fragment.student.exam.start.StartExamFragment;
import com.raldato.edumu.scheduler.LocationAlarmReceiver;
import com.raldato.edumu.scheduler.LocationBootReceiver;
import com.raldato.edumu.services.DownloadService;
import com.raldato.edumu.services.MrCatzDownload;
import com.raldato.edumu.utils.FileUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

/**
 * Background parts: file downloads with their notification, the location scheduling as coded, and
 * the network clock that the exam timer reads.
 */
public class ServicesTest extends AppTestBase {
    /**
     * The Robolectric application, used for started services, system services, strings and
     * download paths, so it works before any activity exists.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every progress broadcast received since listenToProgress, in arrival order, so the last
     * entry is the final state of the latest download.
     */
    private final List<Intent> progress = new ArrayList<>();
    /**
     * Set only by tests that log in; clickRow and text read this activity's window, so they must
     * not run before it is assigned.
     */
    private MainActivity main;

    @Test
    public void materialFileIsDownloadedAnnouncedAndOpenedFromTheNotification() throws IOException {
        main = login("budi", "budi123");
        clickRow(main.getString(R.string.text_menu_home_study_material));
        waitUntil("materials", () -> texts(main).contains("Modul Aljabar"));
        listenToProgress();
        clickRow("Modul Aljabar");
        // Tapping the row only queues the service; the intent is popped from the shadow
        // application and must carry the file's full URL on the test server.
        Intent download = shadowOf(app).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        assertEquals(server.url() + "/files/modul-aljabar.pdf", download.getStringExtra("full_url"));

        // Runs the service's intent handling synchronously on the queued intent, so the file is
        // fetched before the checks below.
        Robolectric.buildIntentService(DownloadService.class, download).create().handleIntent();
        File file = FileUtils.fileFromDownload(app, "modul-aljabar.pdf");
        // The alert names the saved path, which must be the same file that FileUtils resolves for
        // the file name.
        waitUntil("saved", () -> dialogText().equals("File telah tersimpan di " + file.getPath()));
        assertEquals("Modul Aljabar: persamaan linear satu variabel.", new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        // Only the last broadcast is checked: a finished download reports progress 100 with status
        // true.
        Intent last = progress.get(progress.size() - 1);
        assertEquals(100, ((MrCatzDownload) last.getParcelableExtra("download")).getProgress());
        assertTrue(last.getBooleanExtra("status", false));

        Notification done = notification();
        assertEquals("File Downloaded", done.extras.getString(Notification.EXTRA_TEXT));
        // The notification's PendingIntent keeps the intent it wraps, which opens the file through
        // the FileProvider authority with the PDF MIME type.
        Intent open = shadowOf(done.contentIntent).getSavedIntent();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals(FileProvider.getUriForFile(app, "com.raldato.edumu.fileprovider", file), open.getData());
        assertEquals("application/pdf", open.getType());
    }

    @Test
    public void failedDownloadShowsItsError() throws IOException {
        listenToProgress();
        // queued right behind a good download, which keeps its own file
        Intent good = new Intent(app, DownloadService.class).putExtra("full_url", server.url() + "/files/modul-aljabar.pdf");
        Intent download = new Intent(app, DownloadService.class).putExtra("full_url", server.url() + "/files/hilang.pdf");
        // One service instance handles the good file first, then the missing one through a
        // reflective onHandleIntent call, as a second queued intent would be handled.
        DownloadService service = Robolectric.buildIntentService(DownloadService.class, good).create().handleIntent().get();
        ReflectionHelpers.callInstanceMethod(service, "onHandleIntent", ClassParameter.from(Intent.class, download));
        // A missing file surfaces three ways: the light network error toast, a notification naming
        // the file, and a final broadcast with status false.
        waitUntil("error", () -> app.getString(R.string.error_network_light).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("Error Download File hilang.pdf. File was deleted or error connection. Please try again",
                notification().extras.getString(Notification.EXTRA_TEXT));
        assertFalse(progress.get(progress.size() - 1).getBooleanExtra("status", true));
        // No partial file is left for the failed name, while the earlier download's content is
        // still intact.
        assertFalse(FileUtils.fileFromDownload(app, "hilang.pdf").exists());
        assertEquals("Modul Aljabar: persamaan linear satu variabel.",
                new String(Files.readAllBytes(FileUtils.fileFromDownload(app, "modul-aljabar.pdf").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void trackingIsStartedForStudentsAndStoppedWithoutSession() {
        // Location permissions are granted before login; the UtilScheduler log check at the end
        // relies on them.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        main = login("budi", "budi123");
        // Exactly two CommonUtilities lines: a STOP from the splash, which runs before any session
        // exists, then a START once the main screen opens for a student.
        List<String> tracking = logs("CommonUtilities");
        assertEquals(2, tracking.size());
        assertTrue(tracking.get(0), tracking.get(0).startsWith("actionOnTrackingService STOP"));   // splash, no session yet
        assertTrue(tracking.get(1), tracking.get(1).startsWith("actionOnTrackingService START"));  // main, siswa
        assertFalse(logs("UtilScheduler").isEmpty());   // after the location permission
    }

    @Test
    public void locationAlarmAndBootReceiverGoTogether() {
        ComponentName boot = new ComponentName(app, LocationBootReceiver.class);
        // A fresh receiver with no logged-in session schedules nothing, so the queue stays empty.
        new LocationAlarmReceiver().setAlarm(app);   // no session: nothing
        assertNull(alarms(app).peekNextScheduledAlarm());

        main = login("budi", "budi123");
        ShadowAlarmManager alarms = alarms(main);
        // Taken before setAlarm, so the trigger must fall 1 to 3 seconds after it, then repeat
        // every 30 000 ms as a waking RTC alarm.
        long now = System.currentTimeMillis();
        new LocationAlarmReceiver().setAlarm(main);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.getType());
        assertEquals(30_000, alarm.getIntervalMs());
        assertTrue(alarm.getTriggerAtMs() - now >= 1_000 && alarm.getTriggerAtMs() - now <= 3_000);
        // The alarm's intent carries the logged-in student's id as the string "1".
        assertEquals("1", shadowOf(alarm.operation).getSavedIntent().getStringExtra("siswa_id"));
        // The boot receiver is enabled together with the alarm and disabled again by cancelAlarm,
        // so both states are checked around the cancel.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, app.getPackageManager().getComponentEnabledSetting(boot));

        new LocationAlarmReceiver().cancelAlarm(main);
        assertTrue(alarms.getScheduledAlarms().isEmpty());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, app.getPackageManager().getComponentEnabledSetting(boot));
    }

    @Test
    public void examTimerRunsOnTheNetworkClock() {
        main = login("budi", "budi123");
        assertTrue(TrueTimeRx.isInitialized());   // App started the network clock
        // the network time is half an hour ahead of the device clock
        TrueTimeRx.setTestTime(true, new Date(System.currentTimeMillis() + 30 * 60_000));
        try {
            clickRow(main.getString(R.string.text_menu_home_online_exam));
            waitUntil("exam list", () -> texts(main).contains("UTS Matematika"));
            clickRow("UTS Matematika");
            waitUntil("exam info", () -> top(main) instanceof StartExamFragment && texts(main).contains("NOT_START"));
            click(main.findViewById(R.id.tvBtnStart));
            waitUntil("questions", () -> top(main) instanceof PlayExamFragment && text(R.id.tvCountDown).length() > 0);
            // 60 minutes from the start, read on the network clock
            assertTrue(text(R.id.tvCountDown), text(R.id.tvCountDown).matches("00 : (29 : 5\\d|30 : 0\\d)"));
        } finally {
            // In finally, so the shifted time is reset even when a step above fails.
            TrueTimeRx.setTestTime(true, null);
        }
    }

    // ---- helpers

    private void listenToProgress() {
        // Registered on the application's LocalBroadcastManager, so it receives the service's
        // broadcasts without any activity; whole intents are kept so their extras can be read.
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                progress.add(intent);
            }
        }, new IntentFilter("message_progress"));
    }

    private static ShadowAlarmManager alarms(Context context) {
        return shadowOf((AlarmManager) context.getSystemService(Context.ALARM_SERVICE));
    }

    private Notification notification() {
        // Both the success and the failure notification are read from id 0.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).getNotification(0);
    }

    private static List<String> logs(String tag) {
        // Keeps only the message text of each entry for the tag, in logged order.
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** The message of the alert shown, or "" when none is. */
    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Returning "" rather than null lets waitUntil compare with equals while no alert is
        // showing.
        if (d == null || !d.isShowing()) return "";
        TextView content = d.findViewById(R.id.content_text);
        return content == null ? "" : content.getText().toString();
    }

    /** Taps the innermost list row that shows the text. */
    private void clickRow(String text) {
        // A one-element array serves as an out parameter that findRow fills; it stays null when no
        // row matches, and the assertion then names the missing text.
        View[] found = {null};
        findRow(main.getWindow().getDecorView(), text, found);
        assertTrue("no row showing " + text, found[0] != null);
        click(found[0]);
    }
}
