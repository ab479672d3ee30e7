/*
 * Robolectric tests that drive the app's attendance screens end to end against a local school
 * server: the history list by status and month, opening a record with its photo and favourite,
 * setting the default location on a map, check-in and check-out with a selfie and a location fix,
 * subject attendance for a chosen day, and leave requests with their field checks. Each test logs
 * in, opens a screen from a menu, and finds views by walking from the top fragment down through
 * the pager page shown at each level. It then waits on shown texts or dialogs rather than fixed
 * states. Some tests change the server's seed rows first, or query its API directly afterwards to
 * check what was stored. Address lookups go through DeviceGeocoder, whose static address each test
 * sets before a lookup it depends on.
 */
package com.raldato.edumu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.ImageView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.raldato.edumu.activity.main.MainActivity;
import com.raldato.edumu.activity.map.MapActivity;
import com.raldato.edumu.fragment.attendance.AttendanceFragment;
import com.github.drjacky.imagepicker.ImagePicker;
import com.github.drjacky.imagepicker.ImagePickerActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import java.time.Instant;
import java.time.LocalDate;
import java.time.YearMonth;
import java.time.temporal.ChronoUnit;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

import schoolserver.SchoolServer;
import schoolserver.SessionRows;

/**
 * Installs DeviceGeocoder as the Geocoder shadow for every test here, so any lookup returns
 * whatever DeviceGeocoder.address holds at that moment; the field is static and not reset between
 * tests.
 */
@Config(shadows = AttendanceTest.DeviceGeocoder.class)
public class AttendanceTest extends AppTestBase {

    /**
     * The student login sees the default location and both action buttons, the moved record with
     * its status text, green colour and name, every page down to day 1, and on the late tab only
     * orange late rows.
     */
    @Test
    public void historyByStatusAndMonthWithPaging() {
        // Runs before login, so the history's first load already sees the shifted dates.
        LocalDate day = recordsIntoThisMonth();  // yesterday's records are on it
        MainActivity main = login("budi", "budi123");
        slideMenu(main, main.getString(R.string.text_menu_slide_attendance));
        // the action state of the first answer: the default location is set, leave requests allowed
        shows(main, "Jl. Asia Afrika No. 8, Bandung");
        assertTrue(main.findViewById(R.id.btnAttendanceIn).isShown());
        assertTrue(main.findViewById(R.id.btnPermissionAttendance).isShown());

        RecyclerView list = monthOf(main, day);
        // Also fails the test if no row in the adapter has this date and tap type.
        View first = row(list, day.toString(), "tap in");
        assertEquals("Hadir - 06:55:00", text(first, R.id.tvTime));
        assertColour(first, R.color.md_green_300);
        assertEquals("Budi Santoso", text(first, R.id.tvName));

        // budi has 12 records, on days 1 to 11 of the month; a page holds 10, newest first
        String last = day.withDayOfMonth(1).toString();
        // Each round scrolls to the current last adapter item; as another page loads the item
        // count grows, so the condition holds only once the last child laid out is dated day 1,
        // the oldest record in newest-first order. With 12 records and pages of 10 this needs the
        // second page.
        waitUntil("all pages", () -> {
            list.scrollToPosition(list.getAdapter().getItemCount() - 1);
            View row = list.getChildAt(list.getChildCount() - 1);
            return row != null && row.findViewById(R.id.tvDate) != null && last.equals(text(row, R.id.tvDate));
        });

        // Depth 0 is the outermost tab strip. The list is fetched again afterwards because list()
        // follows whichever innermost page is shown now.
        selectTab(main, 0, main.getString(R.string.late));
        RecyclerView late = list(main);
        waitUntil("late rows", () -> late.getChildCount() > 0);
        // Only rows that are laid out are checked, not every adapter item.
        for (int i = 0; i < late.getChildCount(); i++) {
            assertTrue(text(late.getChildAt(i), R.id.tvTime).startsWith("Terlambat - "));
            assertColour(late.getChildAt(i), R.color.md_orange_300);
        }
    }

    /**
     * The wali login opens the child's tap-out record, sees the child's name, class and address,
     * opens the photo dialog, then marks the record favourite and finds it in the server's
     * favourite list.
     */
    @Test
    public void waliOpensChildRecordPhotoAndFavourite() throws Exception {
        LocalDate day = recordsIntoThisMonth();  // yesterday's records are on it
        MainActivity main = login("hendra", "wali123");
        slideMenu(main, main.getString(R.string.text_menu_slide_attendance));
        // The records are shifted first so that yesterday's tap-out row lies in this month's tab.
        click(row(monthOf(main, day), day.toString(), "tap out"));
        shows(main, "Pulang | tap out");
        // name and class are the child's
        String shown = texts(main).toString();
        assertTrue(shown, shown.contains("Budi Santoso") && shown.contains("X IPA 1") && shown.contains("Jl. Asia Afrika No. 8, Bandung"));

        click(view(main, R.id.ivImage));
        // The photo viewer is found by its fragment tag; if it is absent the next line fails with
        // a NullPointerException.
        DialogFragment photo = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("photo");
        assertTrue(photo.getDialog().isShowing());
        // The dialog's argument bundle must carry the record's image path.
        assertTrue(photo.getArguments().toString(), photo.getArguments().toString().contains("/files/p2.jpg"));
        // Back closes the dialog; the short idle lets the dismissal settle before the heart is
        // tapped.
        photo.getDialog().onBackPressed();
        idleFor(100);

        ImageView heart = view(main, R.id.ivFavorite);
        click(heart);
        // Polled because the toast only appears once the favourite call has answered.
        waitUntil("favourite", () -> "Ditambahkan ke favorit".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals(R.drawable.ic_favorite_red_500_24dp, shadowOf(heart.getDrawable()).getCreatedFromResId());
        // Reads the server directly: user 3's favourites of type "absen" must include data_id 2.
        assertTrue(post("favorite/all", "userId=3&type=absen").contains("\"data_id\":2"));
    }

    /**
     * A login with no default location sees neither button row, picks a point on MapActivity,
     * saves it, and on return sees the new address with the attendance buttons and without the
     * set-location button.
     */
    @Test
    public void setDefaultLocationOnMap() {
        // Set before the map screen geocodes the simulated point.
        DeviceGeocoder.address = "Jl. Braga No. 5, Bandung";
        MainActivity main = login("citra", "citra123");
        slideMenu(main, main.getString(R.string.text_menu_slide_attendance));
        shows(main, "Lokasi presensi belum diatur");
        assertTrue(!main.findViewById(R.id.layAttendanceButton).isShown());

        click(main.findViewById(R.id.btnDefaultLocationAttendance));
        // Robolectric records the started intent instead of launching it, so the test builds
        // MapActivity from that intent itself.
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<MapActivity> controller = Robolectric.buildActivity(MapActivity.class, started);
        MapActivity map = controller.get();
        // each context has its own location manager here, unlike on a device
        simulateLocation(map, -6.9175, 107.6091, false);
        controller.setup();
        waitUntil("address", () -> texts(map).contains("Jl. Braga No. 5, Bandung"));
        // Choosing the point geocodes again, so the address is awaited a second time before
        // Submit.
        click(map.findViewById(R.id.tvChose));
        waitUntil("address", () -> texts(map).contains("Jl. Braga No. 5, Bandung"));
        click(map.findViewById(R.id.btnSubmit));
        // Submit saves and finishes MapActivity; finishing is the signal that the save completed.
        waitUntil("saved", map::isFinishing);
        assertEquals("Lokasi presensi disimpan", ShadowToast.getTextOfLatestToast());

        // the history reloads with the new default point, and offers check-in and check-out
        shows(main, "Jl. Braga No. 5, Bandung");
        assertTrue(main.findViewById(R.id.layAttendanceButton).isShown());
        assertTrue(!main.findViewById(R.id.btnDefaultLocationAttendance).isShown());
    }

    /**
     * A check-in takes the selfie, shows the fix's address and its distance to the default point,
     * and saves. Afterwards check-in is disabled, check-out enabled, today's row exists, and the
     * server stored the fix's address and latitude.
     */
    @Test
    public void checkInWithSelfieAndLocation() throws Exception {
        DeviceGeocoder.address = "Jl. Asia Afrika No. 10, Bandung";
        // The fix is injected on the application context before login, so it exists before the
        // check-in screen asks for a location.
        simulateLocation(RuntimeEnvironment.getApplication(), -6.9150, 107.6100, false);
        MainActivity main = login("budi", "budi123");
        slideMenu(main, main.getString(R.string.text_menu_slide_attendance));
        shows(main, "Jl. Asia Afrika No. 8, Bandung");
        assertTrue(view(main, R.id.btnAttendanceIn).isEnabled());

        // openManual answers the image picker with a picture, which stands for the selfie, and
        // then opens the check-in form.
        openManual(main, R.id.btnAttendanceIn);
        shows(main, "ABSENSI MASUK");
        shows(main, "Jl. Asia Afrika No. 10, Bandung");
        // The form must show the distance from the fix to the default point.
        assertTrue(texts(main).toString(), texts(main).contains("40 meter"));
        click(view(main, R.id.btnSubmit));
        // The save ends with an alert that has to be acknowledged before the history returns.
        confirm("Presensi berhasil disimpan");

        // back on the history: today's tab shows the new record, and check-in is done for today
        shows(main, "Jl. Asia Afrika No. 8, Bandung");
        waitUntil("check-in done", () -> !view(main, R.id.btnAttendanceIn).isEnabled());
        assertTrue(view(main, R.id.btnAttendanceOut).isEnabled());
        // Used as an assertion: row throws when today's tap-in row is absent.
        row(list(main), LocalDate.now().toString(), "tap in");
        // The expected latitude reads "-6.915" because the double -6.9150 prints without its
        // trailing zero.
        String saved = post("attendance/data", "siswa_id=1&status=all&date=" + LocalDate.now());
        assertTrue(saved, saved.contains("\"alamat_lokasi\":\"Jl. Asia Afrika No. 10, Bandung\"") && saved.contains("\"latitude\":\"-6.915\""));
    }

    /**
     * A check-out with location permission first refused, then no fix, then a fix outside the
     * allowed radius, then a mock fix; each case has its own reaction on the form.
     */
    @Test
    public void checkOutNeedsPermissionFixDistanceAndRealLocation() {
        DeviceGeocoder.address = "Jl. Sudirman No. 1, Bandung";
        MainActivity main = login("budi", "budi123");
        slideMenu(main, main.getString(R.string.text_menu_slide_attendance));
        shows(main, "Jl. Asia Afrika No. 8, Bandung");

        // location refused: the dialog points to the settings
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        openManual(main, R.id.btnAttendanceOut);
        shows(main, "ABSENSI PULANG");
        confirm(main.getString(R.string.content_permission_location_setting));
        // Back leaves the form. The permissions are granted again by calling the @Before method
        // directly, so the next attempt passes the check.
        main.onBackPressed();
        idleFor(100);
        grantLocation();

        // no fix yet: Submit is caught
        openManual(main, R.id.btnAttendanceOut);
        // Submit is refused with a toast while no fix has arrived.
        click(view(main, R.id.btnSubmit));
        assertEquals("Lokasi tidak ditemukan", ShadowToast.getTextOfLatestToast());

        // a fix about 1.7 km from the default point, beyond its 500 m: Submit is greyed out
        LocationManager lm = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The fix is sent only after the form has registered for updates, so it reaches the form's
        // listener and not only the manager's stored last location.
        waitUntil("location updates", () -> !shadowOf(lm).getLocationUpdateListeners().isEmpty());
        simulateLocation(RuntimeEnvironment.getApplication(), -6.9300, 107.6098, false);
        shows(main, "Jl. Sudirman No. 1, Bandung");
        Button submit = view(main, R.id.btnSubmit);
        // The shown distance is over the 500 m limit, so Submit is disabled and grey.
        assertTrue(texts(main).toString(), texts(main).contains("1692 meter"));
        assertTrue(!submit.isEnabled());
        assertEquals(ContextCompat.getColor(main, R.color.md_grey_500), submit.getCurrentTextColor());

        // a mock location: warned, then sent back
        idleFor(5000); // the next update of the 5 s interval
        // The same kind of fix flagged as mock triggers the warning; after OK the history fragment
        // is on top again.
        simulateLocation(RuntimeEnvironment.getApplication(), -6.9147, 107.6098, true);
        confirm("Aplikasi ini tidak didukung ketika lokasi tiruan dihidupkan. Buka pengaturan Anda dan matikan untuk melanjutkan.");
        assertTrue(top(main) instanceof AttendanceFragment);
    }

    /**
     * The home screen's class attendance shows today's subjects with a late status and a green
     * badge; yesterday shows a leave status and its date, and five days back shows no data.
     */
    @Test
    public void subjectAttendanceForChosenDay() {
        MainActivity main = login("budi", "budi123");
        click(withText(main.getWindow().getDecorView(), main.getString(R.string.text_menu_home_class_attendance)));
        shows(main, "MASUK");
        String today = texts(main).toString();
        // Fisika must be absent today; it appears only on yesterday's list.
        assertTrue(today, today.contains("Matematika") && today.contains("Bahasa Indonesia") && today.contains("TELAT") && !today.contains("Fisika"));
        TextView badge = view(main, R.id.tvStatus);
        assertEquals(R.drawable.bg_radius_green, shadowOf(badge.getBackground()).getCreatedFromResId());

        LocalDate yesterday = LocalDate.now().minusDays(1);
        pickDate(main, R.id.btnDate, yesterday);
        shows(main, "IZIN");
        assertTrue(texts(main).contains("Fisika"));
        // The date header is the day padded to two digits, then the months_MMM entry at month-1
        // (so the fourth month uses index 3), then the year.
        assertTrue(texts(main).contains(String.format("%02d", yesterday.getDayOfMonth()) + " "
                + main.getResources().getStringArray(R.array.months_MMM)[yesterday.getMonthValue() - 1] + " " + yesterday.getYear()));

        pickDate(main, R.id.btnDate, LocalDate.now().minusDays(5));
        shows(main, "Data tidak ditemukan");
    }

    /**
     * The wali login opens the leave list, sees the existing approved request, then files a new
     * one for tomorrow to the day after with status choice 1, a description and a photo. The
     * server must hold it with start time at midnight and the wali's user id.
     */
    @Test
    public void waliListsAndSubmitsLeaveRequest() throws Exception {
        MainActivity main = login("hendra", "wali123");
        slideMenu(main, main.getString(R.string.text_menu_slide_attendance));
        waitUntil("permission button", () -> main.findViewById(R.id.btnPermissionAttendance) != null
                && main.findViewById(R.id.btnPermissionAttendance).isShown());
        click(main.findViewById(R.id.btnPermissionAttendance));
        shows(main, "Demam");
        assertTrue(texts(main).contains("IZIN"));
        TextView status = view(main, R.id.tvStatus);
        // Approved requests show their status text in green.
        assertEquals("disetujui", status.getText().toString());
        assertEquals(ContextCompat.getColor(main, R.color.md_green_500), status.getCurrentTextColor());

        click(view(main, R.id.btnAdd));
        shows(main, "TAMBAH IZIN");
        LocalDate start = LocalDate.now().plusDays(1);
        pickDate(main, R.id.etStartDate, start);
        pickDate(main, R.id.etEndDate, start.plusDays(1));
        chooseStatus(main, 1);
        type(main, R.id.etDescription, "Flu dan batuk");
        addPhoto(main);
        click(view(main, R.id.btnSubmit));
        waitUntil("sent", () -> "Izin berhasil dikirim".equals(ShadowToast.getTextOfLatestToast()));

        // back on the list, which reloads with the new request pending
        shows(main, "Flu dan batuk");
        String saved = post("presensi/get_all", "siswa_id=1");
        // The start date is stored with " 00:00:00" appended, and the file field holds a path
        // under /files/.
        assertTrue(saved, saved.contains("\"keterangan\":\"Flu dan batuk\"") && saved.contains("\"status_izin\":\"sakit\"")
                && saved.contains("\"start_date\":\"" + start + " 00:00:00\"") && saved.contains("\"wali_user_id\":3")
                && saved.contains("/files/"));
    }

    /**
     * Submitting an empty leave form reports one missing field at a time in form order. The date
     * pickers keep start on or after today and end on or after start, also after start moves. A
     * photo added and then removed counts as missing.
     */
    @Test
    public void leaveRequestChecksInOrder() {
        MainActivity main = login("budi", "budi123");
        slideMenu(main, main.getString(R.string.text_menu_slide_attendance));
        waitUntil("permission button", () -> main.findViewById(R.id.btnPermissionAttendance) != null
                && main.findViewById(R.id.btnPermissionAttendance).isShown());
        click(main.findViewById(R.id.btnPermissionAttendance));
        click(view(main, R.id.btnAdd));
        shows(main, "TAMBAH IZIN");

        assertFieldError(main, R.id.etStartDate, "Tanggal mulai wajib dipilih");
        // Without a start date the end field opens no picker and shows a toast instead.
        click(view(main, R.id.etEndDate));
        assertEquals("Pilih tanggal mulai", ShadowToast.getTextOfLatestToast());

        // the start cannot be before today, the end not before the start, also when the start moves
        LocalDate start = LocalDate.now().plusDays(3);
        pickDate(main, R.id.etStartDate, start);
        click(view(main, R.id.etStartDate));
        DatePickerDialog startPicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The start picker's minimum is within a minute of now, that is, today at the current
        // time.
        assertTrue(Math.abs(startPicker.getDatePicker().getMinDate() - System.currentTimeMillis()) < 60000);
        startPicker.dismiss();
        assertFieldError(main, R.id.etEndDate, "Tanggal sampai wajib dipilih");
        click(view(main, R.id.etEndDate));
        DatePickerDialog endPicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The end picker's minimum, read in the device zone, is exactly the chosen start date.
        assertEquals(start, Instant.ofEpochMilli(endPicker.getDatePicker().getMinDate()).atZone(ZoneId.systemDefault()).toLocalDate());
        endPicker.updateDate(start.getYear(), start.getMonthValue() - 1, start.getDayOfMonth());
        click(endPicker.getButton(DialogInterface.BUTTON_POSITIVE));
        // Moving start two days past the chosen end invalidates the end; start is then restored so
        // the later checks can run.
        pickDate(main, R.id.etStartDate, start.plusDays(2));
        assertFieldError(main, R.id.etEndDate, "Tanggal sampai tidak boleh sebelum tanggal mulai");
        pickDate(main, R.id.etStartDate, start);

        assertFieldError(main, R.id.etStatus, "Status wajib dipillih");
        chooseStatus(main, 2);
        // Status choice 2 fills the field with its label.
        assertEquals("Acara keluarga", ((TextView) view(main, R.id.etStatus)).getText().toString());
        assertFieldError(main, R.id.etDescription, "Keterangan wajib diisi");
        type(main, R.id.etDescription, "Pernikahan kakak");

        // a photo added and removed again is missing
        addPhoto(main);
        click(view(main, R.id.layRemovePhoto));
        click(view(main, R.id.btnSubmit));
        assertEquals("Gambar wajib disertakan", ShadowToast.getTextOfLatestToast());
        // The failed submit leaves the add form on top; it is matched by its simple class name.
        assertTrue(top(main).getClass().getSimpleName().equals("AttendancePermissionAddFragment"));
    }

    // ---- helpers

    /** Every test starts from the seed (same address), as some move or add records. */
    @Before
    public void freshServer() throws IOException {
        // The new server uses the same port, so the base URL from server.url() stays valid for
        // anything that read it earlier; stop comes first so the port is free again.
        int port = URI.create(server.url()).getPort();
        server.stop();
        server = SchoolServer.start(port);
    }

    /**
     * Moves budi's records of the 11 days before today to days 1 to 11 of this month, and returns the 11th, where
     * yesterday's are now: the month tabs show this year's months only, so this month is there on any day (some of
     * its days may lie ahead).
     */
    static LocalDate recordsIntoThisMonth() {
        // A record dated back days before today moves to the 11th minus (back - 1): yesterday
        // (back 1) lands on the 11th, eleven days back on the 1st, and a record from today would
        // land on the 12th.
        LocalDate today = LocalDate.now(), eleventh = YearMonth.now().atDay(11);
        for (JsonElement e : SessionRows.db(server).getAsJsonArray("presensi")) {
            JsonObject p = e.getAsJsonObject();
            // Only rows of siswa_id 1 are moved; other rows keep their dates.
            if (p.get("siswa_id").getAsInt() != 1) continue;
            long back = ChronoUnit.DAYS.between(LocalDate.parse(p.get("presensi_create_date").getAsString()), today);
            p.addProperty("presensi_create_date", eleventh.minusDays(back - 1).toString());
        }
        return eleventh;
    }

    /** Submits the leave request and expects the field's error, with the focus on it if it takes focus. */
    static void assertFieldError(MainActivity main, int field, String error) {
        // Each call submits again, so the error checked is the first one the form still finds.
        click(view(main, R.id.btnSubmit));
        TextView f = view(main, field);
        assertEquals(error, String.valueOf(f.getError()));
        // Fields that can take focus must have it; date and status fields that cannot are exempt.
        assertTrue(f.hasFocus() || !f.isFocusable());
    }

    /**
     * Opens the status list dialog and clicks the item at position which.
     */
    static void chooseStatus(MainActivity main, int which) {
        click(view(main, R.id.etStatus));
        AlertDialog d = (AlertDialog) ShadowDialog.getLatestDialog();
        // getChildAt uses the index among laid-out rows, which equals the item position only while
        // the list shows from its first item.
        d.getListView().performItemClick(d.getListView().getChildAt(which), which, which);
        idleFor(100);
    }

    /**
     * Sets the text directly, with no key events.
     */
    static void type(MainActivity main, int field, String text) {
        ((TextView) view(main, field)).setText(text);
    }

    /** Adds a photo through the image picker stand-in. */
    static void addPhoto(MainActivity main) {
        // Tapping the add-photo area must start ImagePickerActivity for a result, which is
        // answered with a 512 by 512 picture.
        click(view(main, R.id.layAddPhoto));
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(ImagePicker.pickedImage(main, 512, 512)));
        idleFor(100);
    }

    /** Taps the date field and sets the date in the picker that opens. */
    static void pickDate(MainActivity main, int field, LocalDate date) {
        click(view(main, field));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePickerDialog months are zero-based, hence the minus one; the positive button then
        // applies the date.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Taps check-in or check-out and takes the selfie (the picker stand-in's picture). */
    static void openManual(MainActivity main, int button) {
        // Same as addPhoto but for the check-in or check-out buttons, with a 640 by 640 picture
        // and a longer idle so the form can open.
        click(view(main, button));
        ShadowActivity.IntentForResult picker = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(ImagePickerActivity.class.getName(), picker.intent.getComponent().getClassName());
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(ImagePicker.pickedImage(main, 640, 640)));
        idleFor(600);
    }

    /** Waits for the alert with this content and taps its OK. */
    static void confirm(String content) {
        // Polls the latest dialog until it is showing and holds the content, so it waits for
        // alerts raised after a server reply.
        waitUntil("alert " + content, () -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains(content);
        });
        // The OK button is found by its text inside the dialog's window.
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK"));
        idleFor(500);
    }

    /** The device's geocoder: one address for any point. */
    @Implements(Geocoder.class)
    public static class DeviceGeocoder {
        /**
         * Shared by all instances and tests. When null, lookups return an empty list.
         */
        static String address;

        @Implementation
        protected static boolean isPresent() {
            // Lets code that checks Geocoder.isPresent go on to call getFromLocation.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double lat, double lng, int max) {
            Address a = new Address(Locale.getDefault());
            a.setAddressLine(0, address);
            a.setLatitude(lat);
            a.setLongitude(lng);
            // The max argument is ignored; at most one address is returned, carrying the queried
            // point's coordinates.
            return address == null ? new ArrayList<>() : List.of(a);
        }
    }

    static void simulateLocation(Context context, double lat, double lng, boolean mock) {
        // Enables the GPS provider on the given context's manager, then builds a GPS fix stamped
        // with the current wall-clock and boot-clock times.
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lng);
        l.setTime(System.currentTimeMillis());
        l.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // The mock flag is what the check-out test flips to trigger the mock-location warning.
        l.setMock(mock);
        shadowOf(lm).simulateLocation(l);
    }

    @Before
    public void grantLocation() {
        // Runs before each test and is also called directly to restore access after a denial.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** A school API call straight to the stand-in, to read its state. */
    static String post(String endpoint, String form) throws Exception {
        // Setting doOutput makes HttpURLConnection send a POST with the form as a UTF-8 body.
        // getInputStream throws IOException on an error status, so a failed call fails the test.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/v3prod/" + endpoint).openConnection();
        c.setDoOutput(true);
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Shows the month tab of the date (on the screen's current status tab) and returns its list. */
    static RecyclerView monthOf(MainActivity main, LocalDate date) {
        // Depth 1 holds the period tabs and depth 2 the month tabs, indexed from zero, so the
        // date's month value minus one selects its tab.
        selectTab(main, 1, main.getString(R.string.month));
        selectTab(main, 2, date.getMonthValue() - 1);
        RecyclerView list = list(main);
        // Waits until the month's list has laid out at least one row.
        waitUntil("rows", () -> list.getChildCount() > 0);
        return list;
    }

    /** The row with this date and tap type, scrolled into view. */
    static View row(RecyclerView list, String date, String tap) {
        // The item count is read on each round, so pages loaded while scrolling extend the search.
        // Each position is scrolled to and laid out before its holder is read.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            idleFor(50);
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(i);
            if (h != null && date.equals(text(h.itemView, R.id.tvDate)) && tap.equals(text(h.itemView, R.id.tvTap))) return h.itemView;
        }
        throw new AssertionError("no row " + date + " " + tap);
    }

    /** A view of the page on top. */
    static <T extends View> T view(FragmentActivity activity, int id) {
        // Searches only under the view of the fragment that top returns. The unchecked cast means
        // a wrong T fails with ClassCastException where the result is assigned.
        return top(activity).getView().findViewById(id);
    }

    static String text(View row, int id) {
        // Throws a NullPointerException when the row has no view with this id.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static void assertColour(View row, int colour) {
        // Expects the row's layContainer background to be a plain ColorDrawable.
        assertEquals(ContextCompat.getColor(row.getContext(), colour),
                ((ColorDrawable) row.findViewById(R.id.layContainer).getBackground()).getColor());
    }

    /** The pages shown: the top fragment, then at each level the pager page on screen. */
    static List<Fragment> pages(FragmentActivity activity) {
        // At each level the last child fragment that is both menu-visible and has a view is taken
        // as the page on screen; the walk stops at a fragment with no such child.
        List<Fragment> out = new ArrayList<>();
        Fragment f = top(activity);
        while (f != null) {
            out.add(f);
            Fragment next = null;
            for (Fragment c : f.getChildFragmentManager().getFragments()) {
                if (c.isMenuVisible() && c.getView() != null) next = c;
            }
            f = next;
        }
        return out;
    }

    /** The tab strip of the shown page at the given depth (0 = the screen's own tabs). */
    static TabLayout tabs(FragmentActivity activity, int depth) {
        // Takes the first TabLayout found depth-first in that page's view.
        return first(pages(activity).get(depth).getView(), TabLayout.class);
    }

    static void selectTab(FragmentActivity activity, int depth, int index) {
        // The idle lets the selected page and its data appear.
        tabs(activity, depth).getTabAt(index).select();
        idleFor(100);
    }

    static void selectTab(FragmentActivity activity, int depth, String title) {
        TabLayout t = tabs(activity, depth);
        for (int i = 0; i < t.getTabCount(); i++) {
            // Tabs are matched by their exact shown text.
            if (title.equals(String.valueOf(t.getTabAt(i).getText()))) {
                selectTab(activity, depth, i);
                return;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    /** The list of the innermost shown page. */
    static RecyclerView list(FragmentActivity activity) {
        List<Fragment> p = pages(activity);
        // Takes the first RecyclerView of the deepest page found by pages().
        return first(p.get(p.size() - 1).getView(), RecyclerView.class);
    }

    static <T extends View> T first(View v, Class<T> type) {
        // A depth-first pre-order search; returns null when no view of the type exists.
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = first(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Waits until a shown text contains the given one; on time-out, fails with what is shown. */
    static void shows(MainActivity main, String text) {
        try {
            // The AssertionError from waitUntil is replaced by one listing every shown text, to
            // make a failure readable.
            waitUntil(text, () -> texts(main).stream().anyMatch(t -> t.contains(text)));
        } catch (AssertionError e) {
            throw new AssertionError("no '" + text + "' in " + texts(main));
        }
    }

    /** Opens the slide-up "all menu" and taps the entry with the given label. */
    static void slideMenu(MainActivity main, String label) {
        // The idle gives the slide-up panel time to open before its menu list is searched.
        click(main.findViewById(R.id.iv_center_menu));
        idleFor(300);
        RecyclerView rv = main.findViewById(R.id.container_expanded_content).findViewById(R.id.rvMenu);
        click(withText(rv, label));
    }

    /** The first view whose text equals the label, or the list row that holds it. */
    static View withText(View root, String label) {
        // Depth-first search for an exact text match. When the match sits inside a RecyclerView,
        // the RecyclerView's direct child is returned instead, so a click lands on the row that
        // handles it.
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(label)) return root;
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = withText(g.getChildAt(i), label);
                if (v != null) return root instanceof RecyclerView ? g.getChildAt(i) : v;
            }
        }
        return null;
    }
}
