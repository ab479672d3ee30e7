/*
 * Drives sign-in and session handling end to end through the splash, login, main and profile
 * screens against the local school server. Most tests change the server's rows through
 * SessionRows.db(server) to provoke a refusal, then undo the change in a finally block so it
 * doesn't outlast the test even when an assertion fails. Another device is simulated by raw form
 * POSTs to the server's /v3prod/ endpoints, sending the password through md5 twice as hash does.
 * Stored session state is checked through the app's Preferences, and activities the app starts are
 * read from Robolectric's record of started intents.
 */
package com.raldato.edumu;

import static com.raldato.edumu.MainScreenTest.alert;
import static com.raldato.edumu.MainScreenTest.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raldato.edumu.activity.login.LoginActivity;
import com.raldato.edumu.activity.main.MainActivity;
import com.raldato.edumu.activity.splash.SplashActivity;
import com.raldato.edumu.fragment.profile.ProfileFragment;
import com.raldato.edumu.injection.Preferences;
import com.raldato.edumu.utils.CommonUtilities;

import org.junit.Test;
import schoolserver.SchoolServer;
import schoolserver.SessionRows;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

public class SessionTest extends AppTestBase {

    @Test
    public void launcherShowsSplash() {
        SplashActivity splash = launch();
        // The collected screen texts are passed as the failure message so a mismatch shows what
        // was on screen.
        assertTrue(texts(splash).toString(), texts(splash).contains("Version 3.19.9"));
    }

    @Test
    public void logInReachesHome() {
        MainActivity main = login("budi", "budi123");
        String shown = texts(main).toString();
        assertTrue(shown, shown.contains("Budi"));
        assertEquals("budi", prefs().getUsername());
        // After login the school code resolves to the test server's URL, and both the code and the
        // username are added to their history sets.
        assertEquals(server.url(), prefs().getSchoolDomain());
        assertTrue(prefs().getPreferencesStringSet("school_code_history").contains("SMA1"));
        assertTrue(prefs().getPreferencesStringSet("username_history").contains("budi"));
    }

    @Test
    public void storedSessionGoesToMainAfterAuth() {
        // The first login stores a session, so a new splash authenticates it, opens main and
        // finishes itself.
        login("budi", "budi123");
        SplashActivity splash = launch();
        MainActivity main = mainFrom(splash);
        assertTrue(splash.isFinishing());
        waitUntil("home", () -> texts(main).contains("Budi Santoso"));
    }

    @Test
    public void authRefusalsOpenTheirDialogs() {
        login("citra", "citra123");
        JsonObject school = SessionRows.db(server).getAsJsonObject("sekolah");
        try {
            // A blocked school: confirming the alert goes to login while the stored user id, 2, is
            // kept.
            school.addProperty("sekolah_status", "blocked");
            SplashActivity blocked = launch();
            press(alert("Peringatan"), R.id.confirm_button);
            next(blocked, LoginActivity.class);
            assertEquals(Integer.valueOf(2), prefs().getUserId());

            // Under maintenance, confirming the alert finishes the splash instead of opening
            // login.
            school.addProperty("sekolah_status", "maintenance");
            SplashActivity maintenance = launch();
            press(alert("Maintenance"), R.id.confirm_button);
            assertTrue(maintenance.isFinishing());
        } finally {
            school.remove("sekolah_status");
        }

        JsonArray users = SessionRows.db(server).getAsJsonArray("users");
        // Removing the second user row makes authentication fail for that user; the alert then
        // offers "Tutup" on its cancel button, which finishes the splash.
        JsonElement citra = users.remove(1);
        try {
            SplashActivity gone = launch();
            Dialog dialog = alert("Peringatan");
            assertTrue(texts(dialog.getWindow().getDecorView()).contains("Tutup"));
            press(dialog, R.id.cancel_button);
            assertTrue(gone.isFinishing());
        } finally {
            // The row is appended at the end, so the users array keeps a different order
            // afterwards.
            users.add(citra);
        }

        // When the session has moved to another device, confirming the alert sends the user to
        // login and, unlike the blocked case, clears the stored user id.
        loginElsewhere("citra", "citra123", 2);
        SplashActivity already = launch();
        press(alert("Peringatan"), R.id.confirm_button);
        next(already, LoginActivity.class);
        assertNull(prefs().getUserId());
    }

    @Test
    public void authNetworkErrorOffersRetry() throws Exception {
        login("budi", "budi123");
        // A server started on port 0 and stopped at once gives a URL with nothing listening, so
        // the splash's auth request fails and shows the error alert.
        SchoolServer gone = SchoolServer.start(0);
        gone.stop();
        prefs().saveSchoolDomain(gone.url());
        // Every domain change in these tests is followed by App.clearApiService(), which the next
        // request relies on to reach the newly saved domain.
        App.clearApiService();
        SplashActivity splash = launch();
        Dialog error = alert("Error.");
        // the school's server is back before the user retries
        prefs().saveSchoolDomain(server.url());
        App.clearApiService();
        // Retrying after the domain is restored completes auth and opens main.
        press(error, R.id.confirm_button);
        mainFrom(splash);
    }

    @Test
    public void updatePromptOpensStoreOrContinues() {
        login("budi", "budi123");
        JsonObject setting = SessionRows.db(server).getAsJsonObject("setting");
        // With app_version_latest set, the splash shows the update alert; confirm opens the store
        // page for the app's package, cancel ("Lain kali") continues to main.
        setting.addProperty("app_version_latest", 76);
        try {
            SplashActivity splash = launch();
            press(alert("Versi baru aplikasi sudah tersedia"), R.id.confirm_button);
            Intent store = shadowOf(splash).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=com.raldato.edumu", store.getDataString());

            SplashActivity later = launch();
            Dialog dialog = alert("Versi baru aplikasi sudah tersedia");
            assertTrue(texts(dialog.getWindow().getDecorView()).contains("Lain kali"));
            press(dialog, R.id.cancel_button);
            mainFrom(later);
        } finally {
            setting.remove("app_version_latest");
        }
    }

    @Test
    public void loginChecksFieldsAndShowsServerRefusals() {
        SplashActivity splash = launch();
        // Without a session the splash opens login once its delay has passed, which 3000 ms of
        // idling covers.
        idleFor(3000);
        LoginActivity login = next(splash, LoginActivity.class);
        // Fields are checked in order school code, username, password, and each press reports only
        // the first empty one as that field's error.
        click(login.findViewById(R.id.btnLogin));
        assertEquals("School code can't be empty", error(login, R.id.etCode));
        type(login, R.id.etCode, "SMA1");
        click(login.findViewById(R.id.btnLogin));
        assertEquals("Username can't be empty", error(login, R.id.etUsername));
        type(login, R.id.etUsername, "budi");
        click(login.findViewById(R.id.btnLogin));
        assertEquals("Password can't be empty", error(login, R.id.etPassword));

        // Server refusals, a wrong password or an unknown school code, are shown as text on the
        // login screen rather than as field errors.
        type(login, R.id.etPassword, "salah");
        click(login.findViewById(R.id.btnLogin));
        waitUntil("wrong password", () -> texts(login).contains("Username atau password salah"));

        type(login, R.id.etCode, "XYZ9");
        type(login, R.id.etPassword, "budi123");
        click(login.findViewById(R.id.btnLogin));
        waitUntil("unknown school", () -> texts(login).contains("Kode sekolah tidak ditemukan"));

        JsonObject school = SessionRows.db(server).getAsJsonObject("sekolah");
        school.addProperty("sekolah_status", "blocked");
        try {
            // A blocked school at login: after the alert is confirmed the login screen stays open
            // and no user id is stored.
            type(login, R.id.etCode, "SMA1");
            click(login.findViewById(R.id.btnLogin));
            press(alert("Peringatan"), R.id.confirm_button);
        } finally {
            school.remove("sekolah_status");
        }
        assertTrue(!login.isFinishing());
        assertNull(prefs().getUserId());
    }

    @Test
    public void takeOverSessionHeldOnAnotherDevice() {
        // The user takes a session on the "Tablet" device first, so the login below is refused
        // with an alert mentioning another device.
        loginElsewhere("agus", "guru123", 5);
        SplashActivity splash = launch();
        idleFor(3000);
        LoginActivity login = next(splash, LoginActivity.class);
        type(login, R.id.etCode, "SMA1");
        type(login, R.id.etUsername, "agus");
        type(login, R.id.etPassword, "guru123");
        click(login.findViewById(R.id.btnLogin));
        Dialog dialog = alert("Peringatan");
        assertTrue(texts(dialog.getWindow().getDecorView()).toString().contains("perangkat lain"));
        // Confirming takes the session over, which finishes login, opens main through the splash
        // and stores user id 5.
        press(dialog, R.id.confirm_button);
        waitUntil("login", login::isFinishing);
        mainFrom(splash);
        assertEquals(Integer.valueOf(5), prefs().getUserId());
        // the other device's session is gone
        assertEquals("already", post("user/auth", "user_id=5&device_name=Tablet").get("method").getAsString());
    }

    @Test
    public void forgotPasswordCallsTheSchoolAdmin() {
        SplashActivity splash = launch();
        idleFor(3000);
        LoginActivity login = next(splash, LoginActivity.class);

        click(login.findViewById(R.id.tvForget));
        Dialog sheet = ShadowDialog.getLatestDialog();
        // With the school code left empty, reset closes the sheet without opening any other
        // dialog, so the latest dialog is still the sheet.
        click(sheet.findViewById(R.id.btnReset));
        assertTrue(!sheet.isShowing());
        assertTrue(ShadowDialog.getLatestDialog() == sheet);

        click(login.findViewById(R.id.tvForget));
        sheet = ShadowDialog.getLatestDialog();
        ((TextView) sheet.findViewById(R.id.etSchoolCode)).setText("SMA1");
        click(sheet.findViewById(R.id.btnReset));
        // With a known school code, the alert's title is the admin's phone number; confirming
        // ("Hubungi") starts a dial intent for that number.
        Dialog dialog = alert("081200000001");
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("Hubungi"));
        press(dialog, R.id.confirm_button);
        Intent dial = shadowOf(login).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:081200000001", dial.getDataString());
    }

    @Test
    public void backOnLoginLeavesTheApp() {
        SplashActivity splash = launch();
        idleFor(3000);
        LoginActivity login = next(splash, LoginActivity.class);
        login.onBackPressed();
        // Cancelling the exit alert keeps login open; confirming it finishes both login and the
        // splash beneath it.
        press(alert("Warning"), R.id.cancel_button);
        assertTrue(!login.isFinishing());

        login.onBackPressed();
        Dialog dialog = alert("Warning");
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("Apakah anda yakin ingin keluar aplikasi"));
        press(dialog, R.id.confirm_button);
        assertTrue(login.isFinishing());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void logOutFromProfileReturnsToLogin() {
        MainActivity main = login("siti", "guru123");
        click(main.findViewById(R.id.layProfile));
        assertTrue(top(main) instanceof ProfileFragment);
        click(main.findViewById(R.id.layLogOut));
        press(alert("Warning"), R.id.confirm_button);
        // The finish is posted with a delay, so later idles the clock before each check.
        waitUntil("logout", () -> later(main::isFinishing));
        // Logout starts the splash and then login, read most recent first, and clears the stored
        // user id.
        assertEquals(List.of(LoginActivity.class.getName(), SplashActivity.class.getName()), started(main));
        assertNull(prefs().getUserId());
        // the server let the session go: another device logs in without a take-over
        assertEquals("success", post("user/login", "username=siti&password=" + hash("guru123") + "&device_name=Tablet").get("method").getAsString());
    }

    @Test
    public void staleExamDomainForcesLogout() {
        JsonObject school = SessionRows.db(server).getAsJsonObject("sekolah");
        // The school row carries an exam server domain only during this login, so the session
        // keeps a domain the server no longer reports.
        school.addProperty("sekolah_exam_server_domain", "https://api.school-host.example");
        MainActivity main;
        try {
            main = login("hendra", "wali123");
        } finally {
            school.remove("sekolah_exam_server_domain");
        }
        click(main.findViewById(R.id.layCounterExam));
        // Tapping the exam counter then shows a toast and logs out through the same path as a
        // manual logout.
        assertEquals("Please logout and login again!", ShadowToast.getTextOfLatestToast());
        waitUntil("forced logout", () -> later(main::isFinishing));
        assertEquals(List.of(LoginActivity.class.getName(), SplashActivity.class.getName()), started(main));
        assertNull(prefs().getUserId());
    }

    @Test
    public void missingSchoolDomainRestartsSplash() {
        login("dewi", "staff123");
        // a session kept by an app that stored no school domain, in a new process
        prefs().saveSchoolDomain(null);
        App.clearApiService();
        launch();
        Intent restart = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        assertTrue((restart.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertNull(prefs().getUserId());
    }

    // ---- helpers

    private static Preferences prefs() {
        return App.getPrefs(RuntimeEnvironment.getApplication());
    }

    /** The splash screen opens the main screen after its wait. */
    private static MainActivity mainFrom(SplashActivity splash) {
        // Each poll advances the clock 500 ms so the splash's delayed start can fire; peek leaves
        // the intent in place for next to take.
        waitUntil("main screen", () -> {
            idleFor(500);
            return shadowOf(splash).peekNextStartedActivity() != null;
        });
        return next(splash, MainActivity.class);
    }

    /** Checks after letting the clock run on, for steps posted with a delay. */
    private static boolean later(BooleanSupplier condition) {
        idleFor(100);
        return condition.getAsBoolean();
    }

    /** Class names of the activities started from this one, the last first. */
    private static List<String> started(Activity from) {
        List<String> out = new ArrayList<>();
        // Drains the started-activity record, so a later call on the same activity finds nothing.
        for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) out.add(i.getComponent().getClassName());
        return out;
    }

    private static String error(LoginActivity login, int field) {
        CharSequence e = ((TextView) login.findViewById(field)).getError();
        // A field with no error yields null, which the assertions can compare directly.
        return e == null ? null : e.toString();
    }

    private static String hash(String password) {
        // md5 applied twice is the password form the server's login endpoint is sent in these
        // tests.
        return CommonUtilities.md5(CommonUtilities.md5(password));
    }

    /** The user logs in on another device, taking the session over there. */
    private static void loginElsewhere(String user, String password, int userId) {
        JsonObject r = post("user/login", "username=" + user + "&password=" + hash(password) + "&device_name=Tablet");
        // An "already" answer means a session is held elsewhere; user/replace with the user's id
        // moves it to this device.
        if (r.get("method").getAsString().equals("already")) post("user/replace", "user_id=" + userId + "&device_name=Tablet");
    }

    private static JsonObject post(String endpoint, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/v3prod/" + endpoint).openConnection();
            // Writing a body with setDoOutput(true) makes HttpURLConnection send a POST.
            c.setDoOutput(true);
            c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
            // An error status makes getInputStream throw, which surfaces as an
            // UncheckedIOException so callers need no throws clause.
            return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
