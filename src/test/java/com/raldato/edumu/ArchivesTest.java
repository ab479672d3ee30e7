/*
 * Drives the app through its main menu after a real login and checks report cards, documents,
 * online classes, child tracking and the in-app web page against the server started in
 * AppTestBase. Each test logs in through login, opens a screen with slideMenu and then waits on
 * the texts shown, because network answers arrive on background threads. Tests that need data the
 * seed lacks change the server's table through table and restore it in a finally block, since the
 * server lasts for the whole class. Services and activities that the app starts are read from
 * Robolectric shadows rather than run by the system.
 */
package com.raldato.edumu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.Marker;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.raldato.edumu.activity.main.MainActivity;
import com.raldato.edumu.activity.splash.SplashActivity;
import com.raldato.edumu.activity.webview.WebViewActivity;
import com.raldato.edumu.fragment.student.archives.ArchivesFragment;
import com.raldato.edumu.fragment.tracking.TrackingFragment;
import com.raldato.edumu.fragment.vc_main.MainVcFragment;
import com.raldato.edumu.services.DownloadService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import cn.pedant.SweetAlert.SweetAlertDialog;

/** Report cards and documents, video classes, child tracking and the in-app web page. */
public class ArchivesTest extends AppTestBase {

    /**
     * Set by each test's login; the helpers below read the screen through it, so they are only
     * called after login.
     */
    private MainActivity main;

    /** Home → centre button → the "all menu" entry with this label. */
    private void slideMenu(int label) {
        click(main.findViewById(R.id.iv_center_menu));
        // Gives the main looper 300 ms to run the expanded panel's posted work before its list is
        // searched.
        idleFor(300);
        // The label is resolved through getString, so the lookup matches the app's current
        // language.
        click(row(main.findViewById(R.id.container_expanded_content).findViewById(R.id.rvMenu), main.getString(label)));
    }

    private static View row(RecyclerView list, String text) {
        // Only laid-out rows are children of the list, so a row that is scrolled off screen fails
        // this lookup.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        // fail throws, so the return below only satisfies the compiler.
        fail("no row " + text + " in " + texts(list));
        return null;
    }

    private RecyclerView list() {
        // Follows whichever fragment top reports as the last visible one, so it reads the list of
        // the page the stack is showing now.
        return top(main).getView().findViewById(R.id.recyclerView);
    }

    private boolean shows(String text) {
        // An exact match against the whole text of one TextView, not a substring.
        return texts(main).contains(text);
    }

    private static SweetAlertDialog alert(String message) {
        waitUntil("alert " + message, () -> {
            // The wait ends only once the newest dialog is a SweetAlertDialog that is showing; its
            // texts are joined so that the message can match as part of any one of them.
            Dialog d = ShadowDialog.getLatestDialog();
            return d instanceof SweetAlertDialog && d.isShowing() && String.join("|", texts(d.getWindow().getDecorView())).contains(message);
        });
        return (SweetAlertDialog) ShadowDialog.getLatestDialog();
    }

    private static File download(String name) {
        // This is the same folder that AppTestBase.setUpStorage puts under external storage, so
        // files written here are the ones the app sees.
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), name);
    }

    // ---- report cards and documents

    @Test
    public void reportCardsShowProfileAndDownloadThenOpen() throws Exception {
        main = login("budi", "budi123");
        slideMenu(R.string.text_menu_slide_erapor);
        waitUntil("report cards", () -> shows("Rapor Semester 1 - Budi"));
        assertTrue(top(main) instanceof ArchivesFragment);
        assertTrue(texts(main).toString(), shows("SMA Satu Nusantara") && shows("Budi Santoso") && shows("X IPA 1"));

        click(row(list(), "Rapor Semester 1 - Budi"));
        // The click only starts DownloadService. Robolectric does not run it, so the intent is
        // taken from the shadow and handled directly on the next line.
        Intent service = shadowOf(main).getNextStartedService();
        assertEquals(DownloadService.class.getName(), service.getComponent().getClassName());
        Robolectric.buildIntentService(DownloadService.class, service).create().handleIntent();
        // Confirming the saved-file alert is what starts the PDF viewer intent read below.
        click(alert("File telah tersimpan di").findViewById(R.id.confirm_button));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
        // The saved file, named after the document title plus .pdf, holds the text the server
        // returns for this report card.
        assertEquals("Rapor Semester 1 - Budi Santoso", Files.readString(download("Rapor Semester 1 - Budi.pdf").toPath()));
    }

    @Test
    public void downloadedDocumentOpensAtOnce() throws Exception {
        main = login("budi", "budi123");
        // The file is written before the list opens, so the app finds it already downloaded and
        // must open it without starting DownloadService.
        Files.writeString(download("Kartu Pelajar - Budi.pdf").toPath(), "Kartu Pelajar - Budi Santoso - NIS 2024001");
        slideMenu(R.string.text_menu_slide_document);
        waitUntil("documents", () -> shows("Kartu Pelajar - Budi"));
        // Unlike the report-card screen, the documents screen shows no profile block.
        assertFalse(main.findViewById(R.id.layProfile).isShown());
        click(row(list(), "Kartu Pelajar - Budi"));
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
        assertNull(shadowOf(main).getNextStartedService());
    }

    @Test
    public void parentSeesTheSelectedChildsReportCards() {
        // With a parent login, the report cards listed are those of the selected child.
        main = login("hendra", "wali123");
        slideMenu(R.string.text_menu_slide_erapor);
        waitUntil("child's report cards", () -> shows("Rapor Semester 1 - Budi"));
        assertTrue(texts(main).toString(), shows("Budi Santoso") && shows("X IPA 1"));
    }

    @Test
    public void noDocumentsShowsTheServerText() {
        main = login("citra", "citra123");
        slideMenu(R.string.text_menu_slide_document);
        // The empty message is the text from the server's reply.
        waitUntil("empty", () -> shows("Data tidak ditemukan"));
    }

    // ---- video classes

    private MainVcFragment openOnlineClasses() {
        // This also sets main, which the tab, browser and clipboard checks use.
        main = login("budi", "budi123");
        slideMenu(R.string.text_menu_slide_online_class);
        // The cast comes right after the menu click, because the fragment is on top before its
        // list has loaded.
        MainVcFragment vc = (MainVcFragment) top(main);
        waitUntil("scheduled classes", () -> shows("Kelas Online Matematika"));
        return vc;
    }

    /** The list on the online-class tab that is shown. */
    private RecyclerView vcList(MainVcFragment vc, int tab) {
        // The pager keeps its neighbouring pages laid out side by side, and page i starts at i
        // times the pager width.
        ViewGroup pager = vc.getView().findViewById(R.id.viewPager);
        for (int i = 0; i < pager.getChildCount(); i++) {
            RecyclerView list = pager.getChildAt(i).findViewById(R.id.recyclerView);
            // isShown skips lists that are not displayed, and the left-edge test picks the page
            // for this tab index.
            if (list != null && list.isShown() && pager.getChildAt(i).getLeft() == tab * pager.getWidth()) return list;
        }
        // It is thrown as an AssertionError so that a caller inside waitUntil can catch it while
        // the tab is still being laid out.
        throw new AssertionError("tab " + tab + " not shown");
    }

    @Test
    public void scheduledClassesShowLiveAndNotYetStarted() {
        MainVcFragment vc = openOnlineClasses();
        View live = row(vcList(vc, 0), "Kelas Online Matematika");
        // containsAll ignores order and any extra texts in the row.
        assertTrue(texts(live).toString(), texts(live).containsAll(List.of("Live", "https://meet.example/mat-x1", "X IPA 1", "Siti Rahma")));
        assertTrue(texts(row(vcList(vc, 0), "Diskusi Resensi")).contains("Belum Mulai"));
        List<String> scheduled = texts(vcList(vc, 0));
        // Neither of these seeded classes may be on the scheduled tab; Kelas Online Fisika is
        // checked on the complete tab in finishedClassesAreOnTheCompleteTab.
        assertFalse(scheduled.toString(), scheduled.contains("Kelas Online Dibatalkan") || scheduled.contains("Kelas Online Fisika"));
    }

    @Test
    public void scheduledClassesPageWithoutRepeats() {
        // The date is counted from today, so the added rows keep the same timing relative to the
        // day the test runs.
        String day = LocalDate.now().plusDays(4).toString();
        for (int n = 1; n <= 10; n++) {
            // Adds ten rows for class 1 on that day, with ids 101 to 110 and start times 10:01 to
            // 10:10 (n = 1 gives id 101 at 10:01). The finally block removes them again by their
            // ids above 100.
            table("vcs").add(JsonParser.parseString(String.format("{\"vc_id\": %d, \"kelas_id\": 1, \"user_id\": 4, \"vc_title\": \"Kelas Tambahan %d\", \"vc_desc\": \"\", \"vc_link\": \"\", "
                    + "\"vc_datestart\": \"%s 10:%02d:00\", \"vc_dateend\": \"%s 11:00:00\", \"vc_status\": \"1\"}", 100 + n, n, day, n, day)));
        }
        try {
            MainVcFragment vc = openOnlineClasses();
            RecyclerView list = vcList(vc, 0);
            waitUntil("all pages", () -> {
                // Scrolls to the end on every turn of the loop, so the list asks for its next page
                // each time more rows arrive, until the last added class appears.
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                return shows("Kelas Tambahan 10");
            });
            // The extra idle lets any further page request finish, so a page loaded twice would
            // show in the count.
            idleFor(500);
            // the first page shows 9 of its 10 classes (one is cancelled); the next page starts after all 10
            assertEquals(12, list.getAdapter().getItemCount());
        } finally {
            // Restores the shared table whether or not the checks passed, because the server
            // outlives this test.
            table("vcs").asList().removeIf(v -> v.getAsJsonObject().get("vc_id").getAsInt() > 100);
        }
    }

    @Test
    public void finishedClassesAreOnTheCompleteTab() {
        MainVcFragment vc = openOnlineClasses();
        TabLayout tabs = vc.getView().findViewById(R.id.tabLayout);
        click(tabs.getTabAt(1).view);
        waitUntil("finished classes", () -> {
            try {
                // vcList throws until the page for tab 1 is laid out at its offset, which here
                // only means the tab is not ready yet.
                return vcList(vc, 1).getChildCount() > 0;
            } catch (AssertionError notYetLaidOut) {
                return false;
            }
        });
        assertTrue(texts(vcList(vc, 1)).contains("Kelas Online Fisika"));
        assertFalse(texts(vcList(vc, 1)).contains("Kelas Online Matematika"));
    }

    @Test
    public void liveClassOpensInTheBrowser() {
        MainVcFragment vc = openOnlineClasses();
        click(row(vcList(vc, 0), "Diskusi Resensi").findViewById(R.id.layContainer));
        // A class that has not started yet opens nothing.
        assertNull(shadowOf(main).getNextStartedActivity());
        click(row(vcList(vc, 0), "Kelas Online Matematika").findViewById(R.id.layContainer));
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("http://meet.example/mat-x1", browser.getDataString());
    }

    @Test
    public void copyIconCopiesTheMeetingLink() {
        MainVcFragment vc = openOnlineClasses();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        click(row(vcList(vc, 0), "Diskusi Resensi").findViewById(R.id.layCopy));
        // Copying the link of a class that has not started leaves the clipboard empty.
        assertFalse(clipboard.hasPrimaryClip());
        click(row(vcList(vc, 0), "Kelas Online Matematika").findViewById(R.id.layCopy));
        assertEquals("http://meet.example/mat-x1", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Link Berhasil Disalin", ShadowToast.getTextOfLatestToast());
    }

    // ---- tracking

    private static GoogleMap map(View root) {
        // A one-element array holds the result because the lambda cannot assign a local; the
        // callback runs when the main looper is idled on the next line.
        GoogleMap[] map = new GoogleMap[1];
        ((MapView) root.findViewById(R.id.mapView)).getMapAsync(m -> map[0] = m);
        idleFor(10);
        return map[0];
    }

    @Test
    public void trackingShowsTheChildsLastPlace() {
        main = login("hendra", "wali123");
        slideMenu(R.string.text_menu_slide_tracking);
        // Lets the fragment change run before top is read.
        idleFor(200);
        TrackingFragment tracking = (TrackingFragment) top(main);
        // Looked up on the activity, so this is the progress bar with that id that the screen
        // shows.
        View progress = main.findViewById(R.id.progressBarHorizontal);
        waitUntil("place", () -> shows("Jl. Merdeka No. 10, Bandung"));
        assertTrue(texts(main).toString(), shows("Budi Santoso") && shows("SMA Satu Nusantara") && shows("X IPA 1"));
        assertFalse(progress.isShown());
        Marker marker = map(tracking.getView()).getMarkers().get(0);
        // The first marker is the child's last place, and its latitude is compared with a
        // tolerance of 1e-6.
        assertEquals(-6.9175, marker.getPosition().latitude, 1e-6);
        assertEquals("Budi Santoso", marker.getTitle());

        // Track asks again; leaving the app stops the wait, coming back asks again
        click(main.findViewById(R.id.tvTrack));
        // Tapping Track starts a new request, which shows the progress bar.
        assertTrue(progress.isShown());
        // callActivityOnStop and callActivityOnResume run only those single lifecycle callbacks,
        // not a full pause, stop and restart sequence.
        InstrumentationRegistry.getInstrumentation().callActivityOnStop(main);
        assertFalse(progress.isShown());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(main);
        assertTrue(progress.isShown());
        // Waits until the re-sent request answers and the bar is hidden again.
        waitUntil("answer", () -> !progress.isShown());
    }

    @Test
    public void studentsHaveNoTracking() {
        main = login("budi", "budi123");
        click(main.findViewById(R.id.iv_center_menu));
        idleFor(300);
        // Only the expanded menu panel is read, so texts elsewhere on the screen cannot match.
        List<String> menu = texts(main.findViewById(R.id.container_expanded_content));
        assertTrue(menu.toString(), menu.contains(main.getString(R.string.text_menu_slide_messenger)));
        assertFalse(menu.toString(), menu.contains(main.getString(R.string.text_menu_slide_tracking)));
    }

    @Test
    public void trackingWithoutPlaceShowsTheServerText() {
        // The copy is taken first because asList is a live view of the table, so clearing it
        // empties the server's data.
        List<JsonElement> saved = new ArrayList<>(table("trackings").asList());
        table("trackings").asList().clear();
        try {
            main = login("hendra", "wali123");
            slideMenu(R.string.text_menu_slide_tracking);
            idleFor(200);
            waitUntil("empty", () -> shows("Data tidak ditemukan"));
            // The description block stays hidden when there is no place to show.
            assertFalse(main.findViewById(R.id.layDesc).isShown());
        } finally {
            // Puts the rows back for the later tests in this class.
            saved.forEach(table("trackings")::add);
        }
    }

    // ---- web page

    private WebViewActivity openSurvey() {
        main = login("budi", "budi123");
        click(main.findViewById(R.id.action_help));
        // The help action opens a panel whose survey entry starts WebViewActivity.
        click(main.findViewById(R.id.laySurvey));
        return next(main, WebViewActivity.class);
    }

    @Test
    public void surveyPageLoadsInTheApp() {
        WebViewActivity web = openSurvey();
        WebView page = web.findViewById(R.id.wvContentDesc);
        // The URL is read from the shadow, because Robolectric's WebView does not load anything.
        assertEquals("https://links.example/survey", shadowOf(page).getLastLoadedUrl());
        assertTrue(texts(web).contains("SURVEI"));
        // The loading view stays up until the chrome client reports progress 100, and the direct
        // call below plays the page finishing.
        assertTrue(web.findViewById(R.id.loadingView).isShown());
        shadowOf(page).getWebChromeClient().onProgressChanged(page, 100);
        assertTrue(page.isShown());
        assertTrue(page.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void pageErrorRetriesOnceThenReloadsOnTap() {
        WebViewActivity web = openSurvey();
        WebView page = web.findViewById(R.id.wvContentDesc);
        WebViewClient client = shadowOf(page).getWebViewClient();
        // Clears the record of the first load, so the checks that follow see only reloads.
        assertTrue(loadedAgain(page));
        // the first unknown error loads the page again by itself, the second one does not
        client.onReceivedError(page, request(), error(WebViewClient.ERROR_UNKNOWN));
        // Idles 300 ms so that any delayed retry has run before the check.
        idleFor(300);
        assertTrue(loadedAgain(page));
        client.onReceivedError(page, request(), error(WebViewClient.ERROR_UNKNOWN));
        idleFor(300);
        assertFalse(loadedAgain(page));
        View error = web.findViewById(R.id.errorView);
        // The first text of the error view is its message, and tapping the view reloads the page.
        assertTrue(texts(web).toString(), error.isShown() && texts(error).get(0).startsWith("Tidak dapat menghubungi server"));
        click(error);
        assertTrue(loadedAgain(page));
    }

    @Test
    public void webPageWithoutSessionGoesToSplash() {
        // Started directly without a login, so this test's fresh app state has no session.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra(WebViewActivity.EXTRA_URL, "https://links.example/survey");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // The activity finishes itself during setup and starts the splash screen.
        assertTrue(web.isFinishing());
        assertEquals(SplashActivity.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A minimal GET request in the main frame for the survey URL, which is enough to call
     * WebViewClient.onReceivedError.
     */
    private static WebResourceRequest request() {
        return new WebResourceRequest() {
            @Override
            public Uri getUrl() {
                return Uri.parse("https://links.example/survey");
            }

            @Override
            public boolean isForMainFrame() {
                return true;
            }

            @Override
            public boolean isRedirect() {
                return false;
            }

            @Override
            public boolean hasGesture() {
                return false;
            }

            @Override
            public String getMethod() {
                return "GET";
            }

            @Override
            public Map<String, String> getRequestHeaders() {
                return Map.of();
            }
        };
    }

    /**
     * An error with the given code and a fixed description.
     */
    private static WebResourceError error(int code) {
        return new WebResourceError() {
            @Override
            public int getErrorCode() {
                return code;
            }

            @Override
            public CharSequence getDescription() {
                return "net::ERR_FAILED";
            }
        };
    }

    /** Whether the page was asked for since the last look. */
    private static boolean loadedAgain(WebView page) {
        try {
            // Reads and then clears ShadowWebView's private lastUrl by reflection, so each call
            // reports only the loads made since the previous call.
            Field last = ShadowWebView.class.getDeclaredField("lastUrl");
            last.setAccessible(true);
            boolean again = last.get(shadowOf(page)) != null;
            last.set(shadowOf(page), null);
            return again;
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
