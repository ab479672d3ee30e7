/*
 * Exercises the main screen of a logged-in user against the server: the bottom navigation, the
 * all-menu sheet, the home dashboard and its cards, notifications, profile and password, language
 * choice, push taps and permission prompts. Most tests log in, act through clicks and taps on
 * views found by id or by shown text, then check the simple class name of the top fragment or an
 * intent the activity started. Expected values are often fetched from the server with a direct
 * form POST, so they follow the fixture data instead of being copied into the test. Server rows
 * and the default locale a test changes are restored in finally blocks, and the helpers at the end
 * look only at fragments and views that are shown.
 */
package com.raldato.edumu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.github.drjacky.imagepicker.ImagePickerActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raldato.edumu.activity.main.MainActivity;
import com.raldato.edumu.activity.splash.SplashActivity;
import com.raldato.edumu.injection.Preferences;
import com.raldato.edumu.model.eventbus.EventCounterNotification;
import com.raldato.edumu.utils.CommonUtilities;
import com.raldato.edumu.utils.LocaleManager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import schoolserver.SessionRows;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;

public class MainScreenTest extends AppTestBase {

    // ---- main screen chrome

    @Test
    public void bottomNavigationSwitchesPages() {
        // Bottom tabs map to pager pages 0 to 3 (home, notifications, settings, help); each switch
        // is checked by index before its content is awaited.
        MainActivity main = login("budi", "budi123");
        ViewPager pager = main.findViewById(R.id.viewPager);
        click(main.findViewById(R.id.action_notif));
        assertEquals(1, pager.getCurrentItem());
        waitUntil("notifications", () -> texts(main).contains("Rapat Orang Tua Murid"));
        click(main.findViewById(R.id.action_setting));
        assertEquals(2, pager.getCurrentItem());
        // The settings page shows the app's version name.
        assertTrue(texts(main).contains("3.19.9"));
        click(main.findViewById(R.id.action_help));
        assertEquals(3, pager.getCurrentItem());
        waitUntil("help", () -> texts(main).contains("Akun dan Login"));
        click(main.findViewById(R.id.action_home));
        assertEquals(0, pager.getCurrentItem());
        // back on the root page: a hint first, a second press within 2 s leaves
        main.onBackPressed();
        assertEquals("Tekan lagi untuk keluar", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        // The second press comes at once, inside the window, so the activity finishes.
        assertTrue(main.isFinishing());
    }

    @Test
    public void allMenuSheetOpensPagesAndBackReturns() {
        MainActivity main = login("budi", "budi123");
        View sheet = main.findViewById(R.id.container_expanded_content);
        // The centre button expands the sheet; its texts are collected only while it is shown.
        click(main.findViewById(R.id.iv_center_menu));
        assertTrue(sheet.isShown());
        List<String> menu = texts(sheet);
        assertTrue(menu.toString(), menu.containsAll(strings(main, R.string.text_menu_slide_information, R.string.text_menu_slide_attendance,
                R.string.text_menu_slide_calendar, R.string.text_menu_slide_todo, R.string.text_menu_slide_document,
                R.string.text_menu_slide_erapor, R.string.text_menu_slide_messenger, R.string.text_menu_slide_bill,
                R.string.text_menu_slide_info_school, R.string.text_menu_slide_favorite, R.string.text_menu_slide_online_class)));
        assertFalse("siswa has no tracking", menu.contains(main.getString(R.string.text_menu_slide_tracking)));

        tap(sheet, main.getString(R.string.text_menu_slide_information));
        assertFalse(sheet.isShown());
        // Sub-pages show the app bar, which the dashboard hides again after back.
        assertEquals("ListAnnouncementFragment", shown(main));
        assertTrue(main.findViewById(R.id.appBar).isShown());
        back(main);
        assertFalse(main.findViewById(R.id.appBar).isShown());

        // Pairs of menu label and expected fragment name; the document and report entries both
        // open the archives page.
        Object[][] pages = {{R.string.text_menu_slide_attendance, "AttendanceFragment"}, {R.string.text_menu_slide_calendar, "CalendarFragment"},
                {R.string.text_menu_slide_todo, "TodoParentFragment"}, {R.string.text_menu_slide_document, "ArchivesFragment"},
                {R.string.text_menu_slide_erapor, "ArchivesFragment"}, {R.string.text_menu_slide_bill, "ParentFeeBillFragment"},
                {R.string.text_menu_slide_info_school, "SchoolInfoFragment"}, {R.string.text_menu_slide_favorite, "FavoriteListTwoFragment"},
                {R.string.text_menu_slide_online_class, "MainVcFragment"}};
        // Each round reopens the sheet because a tap closes it, and back() waits for the dashboard
        // before the next label is tried.
        for (Object[] p : pages) {
            click(main.findViewById(R.id.iv_center_menu));
            tap(main.findViewById(R.id.container_expanded_content), main.getString((Integer) p[0]));
            assertEquals(p[1], shown(main));
            back(main);
        }

        click(main.findViewById(R.id.iv_center_menu));
        tap(main.findViewById(R.id.container_expanded_content), main.getString(R.string.text_menu_slide_messenger));
        // The chat list is started after a delay, so the looper runs long enough for the start to
        // be recorded before it is read.
        idleFor(200);
        assertEquals("com.raldato.edumu.activity.message.chat.ChatsActivity",
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void allMenuFollowsLevelAndLicence() {
        // This login's menu includes tracking, which the student's menu lacks.
        MainActivity main = login("hendra", "wali123");
        click(main.findViewById(R.id.iv_center_menu));
        View sheet = main.findViewById(R.id.container_expanded_content);
        assertTrue(texts(sheet).containsAll(strings(main, R.string.text_menu_slide_attendance, R.string.text_menu_slide_messenger,
                R.string.text_menu_slide_tracking)));
        tap(sheet, main.getString(R.string.text_menu_slide_tracking));
        idleFor(200);
        assertEquals("TrackingFragment", shown(main));

        // The school row is edited in place in the server's data, so the next session sees licence
        // 2; finally puts 1 back for later tests.
        JsonObject school = SessionRows.db(server).getAsJsonObject("sekolah");
        school.addProperty("sekolah_license", 2);
        try {
            // The session is read again through the splash screen because the menu follows what
            // the login answer says about the school.
            MainActivity basic = relaunch();
            click(basic.findViewById(R.id.iv_center_menu));
            List<String> menu = texts(basic.findViewById(R.id.container_expanded_content));
            assertTrue(menu.toString(), menu.containsAll(strings(main, R.string.text_menu_slide_information, R.string.text_menu_slide_bill)));
            // Under licence 2 attendance, messenger and tracking disappear while information and
            // bill stay.
            for (String hidden : strings(main, R.string.text_menu_slide_attendance, R.string.text_menu_slide_messenger, R.string.text_menu_slide_tracking)) {
                assertFalse(menu.toString(), menu.contains(hidden));
            }
        } finally {
            school.addProperty("sekolah_license", 1);
        }
    }

    @Test
    public void toolbarIconsShowBadgesAndOpenTheirPages() {
        MainActivity main = login("budi", "budi123");
        // the notification tabs reset the unread count when their first page has come
        waitUntil("notification tabs loaded", () -> notificationTabsLoaded(main));
        // what the push service leaves for unread notifications and events
        prefs().savePreferences("notification_count_notification", 5);
        prefs().savePreferences("notification_count_calendar", 3);
        // Posting the counter event makes the screen read the saved counts again; the badge shows
        // them only after this.
        EventBus.getDefault().post(new EventCounterNotification());
        idleFor(10);
        assertEquals("5", ((TextView) home(main).findViewById(R.id.tvNotificationCount)).getText().toString());

        click(home(main).findViewById(R.id.layProfile));
        View bar = main.findViewById(R.id.appBar);
        assertEquals(main.getString(R.string.profile), ((TextView) bar.findViewById(R.id.tvToolbarTitle)).getText().toString());
        // The app bar on a sub-page shows the same counts as the home header.
        assertEquals("5", badge(bar, R.id.tvNotificationCount));
        assertEquals("3", badge(bar, R.id.tvDateCount));

        click(bar.findViewById(R.id.layNotification));
        assertEquals("NotificationParentFragment", shown(main));
        // Opening the notifications page clears both the badge and the stored count.
        waitUntil("badge reset", () -> badge(bar, R.id.tvNotificationCount) == null);
        assertEquals(0, prefs().getPreferencesInt("notification_count_notification"));

        click(bar.findViewById(R.id.layDate));
        assertEquals("CalendarFragment", shown(main));
        waitUntil("calendar badge reset", () -> badge(bar, R.id.tvDateCount) == null);

        // the calendar's back goes to a fresh dashboard
        back(main);
    }

    // ---- home dashboard

    @Test
    public void homeShowsDashboardOfTheStudent() {
        MainActivity main = login("budi", "budi123");
        View home = home(main);
        // Expected counters come from the same request the dashboard makes for student 1 and user
        // 1, so the test follows the fixture.
        JsonObject counter = post("dashboard/home", "siswa_id=1&user_id=1").getAsJsonObject("data").getAsJsonObject("counter");
        // All counters arrive in one response, so once the exam count matches the others are
        // checked without waiting.
        waitUntil("counters", () -> text(home, R.id.tvCountExam).equals(counter.get("exam_count").getAsString()));
        assertEquals(counter.get("assignment_list_count").getAsString(), text(home, R.id.tvAssignmentCountCurrent));
        assertEquals(counter.get("assignment_list_done").getAsString(), text(home, R.id.tvAssignmentCountDone));
        assertEquals(counter.get("material_file_count").getAsString(), text(home, R.id.tvMaterialFileCount));
        assertEquals(counter.get("material_videos_count").getAsString(), text(home, R.id.tvMaterialVideoCount));
        assertEquals(counter.get("info_count").getAsString(), text(home, R.id.tvAnnouncementCount));
        assertEquals(counter.get("vc_count").getAsString(), text(home, R.id.tvCountOnlineClass));
        assertEquals(counter.get("attendance_status").getAsString(), text(home, R.id.tvAttendanceStatus));
        assertEquals("X IPA 1", text(home, R.id.tvClass));
        assertEquals("SMA Satu Nusantara", text(home, R.id.tvSchoolName));
        // The balance is shown with a dot as thousands separator.
        assertEquals("125.000", text(home, R.id.tvBalance));
        assertEquals("40", text(home, R.id.tvPointPlus));
        assertTrue(home.findViewById(R.id.cardHoliday).isShown());
        assertEquals("Libur Hari Guru", text(home, R.id.tvTitleHoliday));
        assertTrue(texts(home).toString(), texts(home).contains("Tim Sains Juara Provinsi"));
        assertTrue(texts(home).containsAll(strings(main, R.string.text_menu_home_course_schedule, R.string.text_menu_home_online_exam)));

        // a refresh on a day without a holiday hides the card again
        JsonArray holidays = table("libur").deepCopy();
        table("libur").asList().clear();
        try {
            ((SwipeRefreshLayout.OnRefreshListener) page(main, "HomeFragment")).onRefresh();
            waitUntil("holiday card hidden", () -> !home.findViewById(R.id.cardHoliday).isShown());
        } finally {
            table("libur").addAll(holidays);
        }
    }

    @Test
    public void homeCountersAndCardsOpenTheirPages() {
        MainActivity main = login("budi", "budi123");
        // The banner title showing marks the dashboard as loaded before its tiles are clicked.
        waitUntil("banners", () -> texts(home(main)).contains("Tim Sains Juara Provinsi"));
        Object[][] counters = {{R.id.layCounterInfo, "ListAnnouncementFragment"}, {R.id.layCounterAssignment, "AssignmentFragment"},
                {R.id.layCounterAttendance, "AttendanceFragment"}, {R.id.layCounterExam, "ExamMainFragment"},
                {R.id.layCounterMaterial, "MaterialFragment"}, {R.id.layOnlineClass, "MainVcFragment"},
                {R.id.layProfile, "ProfileFragment"}};
        // Home is looked up afresh each round because back() may return to a new dashboard whose
        // views replace the old ones.
        for (Object[] c : counters) {
            click(home(main).findViewById((Integer) c[0]));
            assertEquals(c[1], shown(main));
            back(main);
        }
        // the holiday card opens the calendar on its schedule tab
        click(home(main).findViewById(R.id.cardHoliday));
        assertEquals("CalendarFragment", shown(main));
        // Index 3 of the calendar's own pager is the tab the holiday card selects.
        assertEquals(3, ((ViewPager) top(main).getView().findViewById(R.id.viewPager)).getCurrentItem());
        back(main);
        // a banner opens its content
        tap(home(main), "Tim Sains Juara Provinsi");
        assertEquals("DetailContentFragment", shown(main));
        waitUntil("content", () -> texts(top(main).getView()).contains("Tim Sains Juara Provinsi"));
        back(main);
        click(home(main).findViewById(R.id.layNotification));
        // The bell in the home header switches the bottom pager to the notifications page, index
        // 1.
        assertEquals(1, ((ViewPager) main.findViewById(R.id.viewPager)).getCurrentItem());
    }

    @Test
    public void homeMenuGridOpensItsPages() {
        MainActivity main = login("hendra", "wali123");
        waitUntil("home grid", () -> texts(home(main)).contains(main.getString(R.string.text_menu_home_course_schedule)));
        // Online assignment and online exam both open the exam page; study material and study
        // videos both open the material page.
        Object[][] grid = {{R.string.text_menu_home_course_schedule, "ClassFragment"}, {R.string.text_menu_home_study_material, "MaterialFragment"},
                {R.string.text_menu_home_study_videos, "MaterialFragment"}, {R.string.text_menu_home_class_attendance, "AttendanceMapelFragment"},
                {R.string.text_menu_home_online_assignment, "ExamMainFragment"}, {R.string.text_menu_home_offline_assignment, "AssignmentFragment"},
                {R.string.text_menu_home_online_exam, "ExamMainFragment"}};
        for (Object[] g : grid) {
            tap(home(main).findViewById(R.id.rvMenu), main.getString((Integer) g[0]));
            assertEquals(g[1], shown(main));
            back(main);
        }

        tap(home(main).findViewById(R.id.rvMenu), main.getString(R.string.text_menu_home_bc));
        // The tile asks for a choice in a list dialog; row 2 leads to the grammar lessons checked
        // below.
        chooseItem(2);
        idleFor(10);
        assertEquals("ContentRumahBelajarFragment", shown(main));
        waitUntil("grammar lessons", () -> texts(top(main).getView()).contains("Present Simple"));
        back(main);
    }

    @Test
    public void smartMuCardOpensCustomTabs() {
        MainActivity main = login("budi", "budi123");
        waitUntil("SmartMU", () -> home(main).findViewById(R.id.cardSmartMU).isShown());
        // Expected URLs come from the server's row for this card; ids and url keys are paired by
        // index, so the first tile must open url_main.
        JsonObject smartmu = SessionRows.db(server).getAsJsonObject("smartmu");
        int[] ids = {R.id.laySmartMU, R.id.laySmartMUBalance, R.id.laySmartMUAddBalance};
        String[] urls = {"url_main", "url_balance", "url_top_up"};
        for (int i = 0; i < ids.length; i++) {
            click(home(main).findViewById(ids[i]));
            Intent tab = shadowOf(main).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, tab.getAction());
            // The session extra marks a Custom Tabs launch rather than a plain browser view
            // intent.
            assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
            assertEquals(smartmu.get(urls[i]).getAsString(), tab.getDataString());
        }
    }

    @Test
    public void chatOpensWhatsAppOrSaysItIsMissing() {
        MainActivity main = login("budi", "budi123");
        // The first click resolves because activity checking is off; the intent names the
        // messaging app's package with an smsto URI.
        click(home(main).findViewById(R.id.layChat));
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, chat.getAction());
        assertEquals("smsto:080000000000", chat.getDataString());
        assertEquals("com.whatsapp", chat.getPackage());

        // With activity checking on, Robolectric refuses to start an intent no activity resolves,
        // so the app takes its not-installed path and toasts.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        click(home(main).findViewById(R.id.layChat));
        assertEquals("WhatsApp not Installed", ShadowToast.getTextOfLatestToast());
    }

    // ---- notifications

    @Test
    public void notificationTabsAndPaging() {
        // Rows appended to the server's live notifications array, all addressed to recipient 6.
        JsonArray all = SessionRows.db(server).getAsJsonArray("notifications");
        for (int i = 1; i <= 12; i++) {
            JsonObject n = JsonParser.parseString("{\"tab\": \"announcement\", \"to\": [6], \"notification_type\": \"Announcement\","
                    + " \"notification_desc\": \"-\"}").getAsJsonObject();
            // Ids 101 to 112 and titles ending 1 to 12; the day is zero-padded to two digits, so i
            // = 3 gives 03.
            n.addProperty("notification_id", 100 + i);
            n.addProperty("notification_title", "Edaran " + i);
            n.addProperty("notification_date", String.format("2024-01-%02d 08:00:00", i));
            all.add(n);
        }
        MainActivity main = login("dewi", "staff123");
        click(main.findViewById(R.id.action_notif));
        // The last added title showing means the first page has come.
        waitUntil("first page", () -> texts(main).contains("Edaran 12"));
        androidx.recyclerview.widget.RecyclerView list = page(main, "NotificationFragment").getView().findViewById(R.id.recyclerView);
        // Scrolling near the end of the first page asks for the next page; the count reaching
        // exactly 12 shows both pages merged with nothing else for this login.
        list.scrollToPosition(9);
        waitUntil("second page", () -> list.getAdapter().getItemCount() == 12);

        // The second tab holds activity notifications, none of which exist for this login, so its
        // empty text shows.
        tap(page(main, "NotificationParentFragment").getView(), main.getString(R.string.notification_activity));
        waitUntil("activity tab", () -> texts(main).toString().contains("Data tidak ditemukan"));
    }

    @Test
    public void notificationsOpenTheirTargets() {
        MainActivity main = login("budi", "budi123");
        click(main.findViewById(R.id.action_notif));
        waitUntil("announcements", () -> texts(main).contains("Libur Hari Guru"));
        tap(page(main, "NotificationParentFragment").getView(), main.getString(R.string.notification_activity));
        waitUntil("activities", () -> texts(main).contains("Budi hadir pukul 06:55."));
        // rows newest first: event, attendance, assignment, material
        String[][] rows = {{"Budi hadir pukul 06:55.", "AttendanceDetailFragment"}, {"Batas waktu 3 hari lagi.", "AssignmentDetailFragment"},
                {"Matematika", "MaterialFragment"}, {"Besok di aula.", "CalendarDetailFragment"}};
        // The row found from its text is a child of the list, so its parent is the RecyclerView
        // itself.
        androidx.recyclerview.widget.RecyclerView list = (androidx.recyclerview.widget.RecyclerView)
                item(main.getWindow().getDecorView(), "Budi hadir pukul 06:55.").getParent();
        for (int i = 0; i < rows.length; i++) {
            String[] r = rows[i];
            // Row i of the table sits at list position (i + 1) % 4 because the event comes first:
            // i = 0 scrolls to 1 for attendance, i = 3 scrolls to 0 for the event.
            list.scrollToPosition((i + 1) % 4);
            idleFor(10);
            tap(list, r[0]);
            assertEquals(r[0], r[1], shown(main));
            // The last row, the event, is not closed with back() because the plain back press
            // below checks where it returns.
            if (i < 3) back(main);
        }
        // an event detail opened from the list goes back to a notifications page
        main.onBackPressed();
        assertEquals("NotificationParentFragment", shown(main));
        View notifications = top(main).getView();
        waitUntil("announcements again", () -> texts(notifications).contains("Libur Hari Guru"));
        tap(notifications, "Libur Hari Guru");
        assertEquals("DetailContentFragment", shown(main));
    }

    @Test
    public void longPressDeletesANotification() {
        MainActivity main = login("hendra", "wali123");
        click(main.findViewById(R.id.action_notif));
        waitUntil("announcements", () -> texts(main).contains("Rapat Orang Tua Murid"));
        View row = item(page(main, "NotificationParentFragment").getView(), "Rapat Orang Tua Murid");
        row.performLongClick();
        idleFor(10);
        // A long press opens a list dialog whose only row is delete.
        assertEquals(List.of(main.getString(R.string.delete)), texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        chooseItem(0);
        waitUntil("row removed", () -> !texts(main).contains("Rapat Orang Tua Murid"));
        assertTrue(texts(main).contains("Libur Hari Guru"));
        // Asking the server again confirms the deletion reached it, not only the adapter.
        JsonObject again = post("notification/announcement", "user_id=3&page=1");
        assertFalse(again.toString().contains("Rapat Orang Tua Murid"));
    }

    // ---- profile, password, child, language

    @Test
    public void profileShowsStudentOrChild() {
        MainActivity main = login("budi", "budi123");
        click(home(main).findViewById(R.id.layProfile));
        View profile = top(main).getView();
        assertTrue(texts(profile).containsAll(List.of("Budi Santoso", "SMA Satu Nusantara", "X IPA 1", "Siti Rahma")));
        // A student sees no child card on their own profile.
        assertFalse(profile.findViewById(R.id.layStudent).isShown());
    }

    @Test
    public void parentSeesChildCardAndSwitchesChild() {
        MainActivity main = login("hendra", "wali123");
        click(home(main).findViewById(R.id.layProfile));
        View profile = top(main).getView();
        assertTrue(texts(profile).containsAll(List.of("Hendra Santoso", "Budi Santoso", "X IPA 1", "Siti Rahma")));
        // A parent gets the change-child button and no class row.
        assertTrue(profile.findViewById(R.id.ivChangeStudent).isShown());
        assertFalse(profile.findViewById(R.id.layClass).isShown());

        click(profile.findViewById(R.id.layStudent));
        Fragment dialog = top(main);
        assertEquals("StudentChangeDialogFragment", dialog.getClass().getSimpleName());
        tap(dialog.getView(), "Citra Santoso");
        assertEquals("DashboardParentFragment", shown(main));
        // After picking the other child the stored selection becomes 1 and the stored student id
        // 2.
        assertEquals(1, prefs().getSiswaSelected());
        assertEquals(Integer.valueOf(2), prefs().getWaliSiswaId(null));
        // the dashboard now asks about Citra
        JsonObject counter = post("dashboard/home", "siswa_id=2&user_id=3").getAsJsonObject("data").getAsJsonObject("counter");
        waitUntil("child's counters", () -> text(home(main), R.id.tvMaterialFileCount).equals(counter.get("material_file_count").getAsString())
                && text(home(main), R.id.tvAnnouncementCount).equals(counter.get("info_count").getAsString()));
        click(home(main).findViewById(R.id.layProfile));
        assertTrue(texts(top(main).getView()).containsAll(List.of("Citra Santoso", "VIII B", "Agus Salim")));
    }

    @Test
    public void changeProfilePhoto() {
        MainActivity main = login("budi", "budi123");
        click(home(main).findViewById(R.id.layProfile));
        View profile = top(main).getView();

        click(profile.findViewById(R.id.fabEditPhoto));
        // The first pick returns OK with an empty intent, carrying no image, so the profile toasts
        // that it could not get one.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, new Intent());
        idleFor(10);
        assertEquals("Tidak dapat mengambil gambar", ShadowToast.getTextOfLatestToast());

        click(profile.findViewById(R.id.fabEditPhoto));
        pick = shadowOf(main).getNextStartedActivityForResult().intent;
        // The second time the real picker activity is built from the request and its result code
        // and intent are fed back as the result.
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pick).setup().get();
        shadowOf(main).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The stored photo path moves away from the fixture's file once the upload's answer is
        // saved.
        waitUntil("photo saved", () -> !prefs().getUserFoto().endsWith("/u1.png"));
        String foto = prefs().getUserFoto();
        assertTrue(foto, foto.endsWith(".png") && !foto.endsWith("u1.png"));
        // The first user row on the server carries the same path as the preferences.
        assertEquals(foto, SessionRows.db(server).getAsJsonArray("users").get(0).getAsJsonObject().get("user_foto").getAsString());
    }

    @Test
    public void changePasswordChecksThenSaves() {
        MainActivity main = login("citra", "citra123");
        click(home(main).findViewById(R.id.layProfile));
        click(top(main).getView().findViewById(R.id.layEditPassword));
        assertEquals("ChangePasswordFragment", shown(main));
        View form = top(main).getView();
        // The minimum-length message is built from two string resources around the number 6, as
        // the form shows it.
        String min6 = main.getString(R.string.min_validate_password) + " 6 " + main.getString(R.string.character);
        // Each row holds current, new and confirm passwords, the field that should carry the
        // error, and its message; each row fixes the previous row's fault, so the rows walk the
        // checks one by one.
        Object[][] steps = {
                {"", "", "", R.id.etPassword, main.getString(R.string.empty_validate_password)},
                {"citra123", "", "", R.id.etNewPassword, main.getString(R.string.empty_validate_new_password)},
                {"citra123", "abc", "", R.id.etNewPassword, min6},
                {"citra123", "rahasia1", "", R.id.etConfirmNewPassword, main.getString(R.string.empty_validate_confirm_password)},
                {"citra123", "rahasia1", "abc", R.id.etConfirmNewPassword, min6},
                {"citra123", "rahasia1", "rahasia2", R.id.etConfirmNewPassword, main.getString(R.string.empty_validate_confirm_password_not_same)}};
        for (Object[] s : steps) {
            fill(form, (String) s[0], (String) s[1], (String) s[2]);
            click(form.findViewById(R.id.btnChangePassword));
            // String.valueOf turns a missing error into "null", so a wrong or absent error fails
            // with a readable message.
            assertEquals(s[4], String.valueOf(((TextView) form.findViewById((Integer) s[3])).getError()));
        }
        try {
            // A wrong current password gets the server's refusal alert and the form stays open.
            fill(form, "salah123", "rahasia1", "rahasia1");
            click(form.findViewById(R.id.btnChangePassword));
            press(alert("Password lama salah"), R.id.confirm_button);
            assertEquals("ChangePasswordFragment", shown(main));

            fill(form, "citra123", "rahasia1", "rahasia1");
            click(form.findViewById(R.id.btnChangePassword));
            press(alert("Success"), R.id.confirm_button);
            assertEquals("ProfileFragment", shown(main));
            // Logging in with the new password succeeds; this request hashes it twice with MD5
            // before sending it.
            assertEquals("success", post("user/login", "username=citra&password=" + CommonUtilities.md5(CommonUtilities.md5("rahasia1"))
                    + "&device_name=Robolectric").get("method").getAsString());
        } finally {
            // Puts the second user's password back so later tests can log in with the fixture
            // password.
            SessionRows.db(server).getAsJsonArray("users").get(1).getAsJsonObject().addProperty("password", "citra123");
        }
    }

    @Test
    public void languageChoiceIsStoredAndRestartsMain() {
        // The default locale is restored in finally so a language switch here cannot carry into
        // later tests.
        Locale before = Locale.getDefault();
        try {
            MainActivity main = login("budi", "budi123");
            assertTrue("no choice yet: Indonesian", texts(main).contains("Beranda"));
            click(main.findViewById(R.id.action_setting));
            // Settings label the current language Indonesia (IN) while the dialog row reads
            // Indonesia (ID).
            assertTrue(texts(main).contains("Indonesia (IN)"));
            click(main.findViewById(R.id.layLanguage));
            assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).containsAll(List.of("English (EN)", "Indonesia (ID)")));
            // Row 1 is Indonesian; the stored code is "in".
            chooseItem(1);
            assertEquals("in", LocaleManager.getLanguage(main));
            // The activity restarts itself with a clear-task intent; Robolectric only records it,
            // so the test builds the new activity from that intent.
            Intent restart = shadowOf(main).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), restart.getComponent().getClassName());
            assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

            MainActivity again = Robolectric.buildActivity(MainActivity.class, restart).setup().get();
            assertTrue(texts(again).contains("Beranda"));
            click(again.findViewById(R.id.action_setting));
            assertTrue(texts(again).contains("Indonesia (IN)"));
            click(again.findViewById(R.id.layLanguage));
            // Row 0 switches to English and stores "en".
            chooseItem(0);
            assertEquals("en", LocaleManager.getLanguage(again));
            MainActivity english = Robolectric.buildActivity(MainActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
            // The rebuilt activity's configuration carries English, and no Indonesian label
            // remains.
            assertEquals("en", english.getResources().getConfiguration().getLocales().get(0).getLanguage());
            assertTrue(texts(english).contains("Home") && !texts(english).contains("Beranda"));
            click(english.findViewById(R.id.action_setting));
            assertTrue(texts(english).contains("English (EN)"));
        } finally {
            Locale.setDefault(before);
        }
    }

    // ---- push taps and permission prompts

    @Test
    public void pushNotificationOpensItsScreen() {
        login("budi", "budi123");
        // A notification tap arrives as an extra holding a small JSON object; an announcement
        // opens its content detail at once.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, push("announcement", "1")).setup();
        MainActivity main = c.get();
        assertEquals("DetailContentFragment", shown(main));
        String[][] cases = {{"event", "1", "CalendarDetailFragment"}, {"Akademik", "2", "CalendarDetailFragment"},
                {"academic", "3", "CalendarDetailFragment"}, {"assignment", "1", "AssignmentFragment"},
                {"material", "1", "MaterialFragment"}, {"attendance", "1", "AttendanceFragment"}};
        for (String[] k : cases) {
            // Later taps reach the running activity as new intents; the method is the assertion
            // message, so a failing case names itself.
            c.newIntent(push(k[0], k[1]));
            idleFor(10);
            assertEquals(k[0], k[2], shown(main));
        }
        c.newIntent(push("survey", "1"));
        // A survey push starts the WebView activity instead of switching fragments.
        assertEquals("com.raldato.edumu.activity.webview.WebViewActivity", shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        c.newIntent(push("new-chat", "1"));
        idleFor(200);
        Intent chat = shadowOf(main).getNextStartedActivity();
        assertEquals("com.raldato.edumu.activity.message.chat.ChatsActivity", chat.getComponent().getClassName());
        // An unknown method starts nothing and leaves the last shown page, attendance, in place.
        c.newIntent(push("unknown", "1"));
        idleFor(200);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("AttendanceFragment", shown(main));
    }

    @Test
    public void permissionPromptsOpenSystemSettings() {
        login("budi", "budi123");
        // A fresh launch without extras; the location prompt shows because the permission is not
        // granted.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = c.get();
        Dialog location = alert(main.getString(R.string.content_permission_location_setting));
        press(location, R.id.confirm_button);
        Intent details = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:com.raldato.edumu", details.getDataString());
        // granted in the settings: back in the app nothing is asked again
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION,
                android.Manifest.permission.ACCESS_COARSE_LOCATION);
        // Pausing and resuming checks the permission again; the latest dialog is still the same
        // one and is now dismissed, so nothing new was asked.
        c.pause().resume();
        idleFor(10);
        assertTrue(ShadowDialog.getLatestDialog() == location && !location.isShowing());

        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // With notifications turned off, the next launch prompts for the notification settings.
        shadowOf(nm).setNotificationsEnabled(false);
        ActivityController<MainActivity> c2 = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main2 = c2.get();
        Dialog notifications = alert(main.getString(R.string.content_permission_notification_setting));
        press(notifications, R.id.confirm_button);
        Intent settings = shadowOf(main2).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        assertEquals("com.raldato.edumu", settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
        shadowOf(nm).setNotificationsEnabled(true);
        c2.pause().resume();
        idleFor(10);
        assertTrue(ShadowDialog.getLatestDialog() == notifications && !notifications.isShowing());
    }

    // ---- helpers

    private static Preferences prefs() {
        // Preferences of the Robolectric application, the same object the app under test reads and
        // writes.
        return App.getPrefs(RuntimeEnvironment.getApplication());
    }

    /** Launcher again with the stored session: the splash re-authenticates and opens the main screen. */
    private static MainActivity relaunch() {
        // Each poll idles 500 ms so the splash's requests and delayed start can run before the
        // started activity is checked.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        waitUntil("main screen", () -> {
            idleFor(500);
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        return next(splash, MainActivity.class);
    }

    /**
     * Resolves string ids in the activity's current language, in order.
     */
    private static List<String> strings(Activity activity, int... ids) {
        List<String> out = new java.util.ArrayList<>();
        for (int id : ids) out.add(activity.getString(id));
        return out;
    }

    /** Taps a row of the list dialog shown last. */
    private static void chooseItem(int position) {
        // Cast to the AppCompat dialog to reach its list view; any other dialog type fails the
        // cast.
        androidx.appcompat.app.AlertDialog d = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        android.widget.ListView list = d.getListView();
        // The row view is made from the adapter, so the click works even before the list has laid
        // out its rows.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        idleFor(10);
    }

    private static String shown(FragmentActivity activity) {
        Fragment f = top(activity);
        // Null when nothing is on top, so assertions report null instead of throwing.
        return f == null ? null : f.getClass().getSimpleName();
    }

    /** Back to the dashboard; pages that go back to a fresh one (exams, calendar ...) let its home load again. */
    private static void back(MainActivity main) {
        main.onBackPressed();
        // After the idle, waits until the home grid has children, because a fresh dashboard loads
        // its menu anew.
        idleFor(300);
        assertEquals("DashboardParentFragment", shown(main));
        waitUntil("home loaded", () -> ((ViewGroup) home(main).findViewById(R.id.rvMenu)).getChildCount() > 0);
    }

    /** Every notification tab of the dashboard has its first page (or its empty text). */
    private static boolean notificationTabsLoaded(MainActivity main) {
        Fragment parent = page(main, "NotificationParentFragment");
        List<Fragment> tabs = parent.getChildFragmentManager().getFragments();
        // An empty tab list counts as not loaded; each tab needs a view and either at least one
        // row or a visible empty view.
        return !tabs.isEmpty() && tabs.stream().allMatch(f -> f.getView() != null
                && (((androidx.recyclerview.widget.RecyclerView) f.getView().findViewById(R.id.recyclerView)).getAdapter().getItemCount() > 0
                || f.getView().findViewById(R.id.emptyView).getVisibility() == View.VISIBLE));
    }

    /** A shown fragment of that class, also among child fragments. */
    private static Fragment page(FragmentActivity activity, String type) {
        // Searches depth-first from the activity's fragments, so the first shown match wins, and
        // fails the test when none is found.
        Fragment found = find(activity.getSupportFragmentManager().getFragments(), type);
        assertNotNull("no " + type, found);
        return found;
    }

    private static Fragment find(List<Fragment> list, String type) {
        for (Fragment f : list) {
            // Fragments that are detached, viewless or hidden, such as pager pages off screen, are
            // skipped together with their children.
            if (!f.isAdded() || f.getView() == null || !f.getView().isShown()) continue;
            if (f.getClass().getSimpleName().equals(type)) return f;
            Fragment inner = find(f.getChildFragmentManager().getFragments(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    /**
     * The home page view of the dashboard; fails when that page is not shown.
     */
    private static View home(MainActivity main) {
        return page(main, "HomeFragment").getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String badge(View bar, int id) {
        TextView t = bar.findViewById(id);
        // Hidden badges read as null, which the waits for a reset compare against.
        return t.isShown() ? t.getText().toString() : null;
    }

    /** The clickable view (list row, tab, tile) that shows this text. */
    private static View item(View root, String text) {
        View v = withText(root, text);
        assertNotNull("not shown: " + text, v);
        while (!v.isClickable() && !v.isLongClickable()) v = (View) v.getParent();
        return v;
    }

    private static void tap(View root, String text) {
        click(item(root, text));
    }

    private static View withText(View v, String text) {
        // Only VISIBLE views are searched, so text in hidden or gone subtrees is never matched.
        if (v.getVisibility() != View.VISIBLE) return null;
        // The match is on the whole text, not a substring.
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * All three fields are set each round so values from an earlier round do not linger.
     */
    private static void fill(View form, String current, String fresh, String confirm) {
        ((TextView) form.findViewById(R.id.etPassword)).setText(current);
        ((TextView) form.findViewById(R.id.etNewPassword)).setText(fresh);
        ((TextView) form.findViewById(R.id.etConfirmNewPassword)).setText(confirm);
    }

    /** The alert once it shows with this text. */
    static Dialog alert(String text) {
        // Waits for the latest dialog to be showing with the text; an older dialog with the same
        // text no longer counts once another has opened.
        waitUntil("alert " + text, () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains(text);
        });
        return ShadowDialog.getLatestDialog();
    }

    static void press(Dialog dialog, int button) {
        click(dialog.findViewById(button));
    }

    private static Intent push(String method, String id) {
        // The JSON extra is built by joining strings, with method and id placed in it as given.
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("json_data_notification", "{\"method\": \"" + method + "\", \"data_id\": \"" + id + "\"}");
    }

    private static JsonObject post(String endpoint, String form) {
        try {
            // The endpoint sits under the server's path prefix; setDoOutput makes the request a
            // POST with the form as its body.
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/v3prod/" + endpoint).openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            // Reading the input stream sends the request and waits for the reply, which must be
            // one JSON object.
            return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            // IO failures are rethrown unchecked so test methods need no throws clause.
            throw new UncheckedIOException(e);
        }
    }
}
