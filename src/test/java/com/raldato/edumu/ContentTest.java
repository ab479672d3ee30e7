/*
 * Exercises the announcement, achievement, extracurricular, staff and online-lesson screens of
 * MainActivity under Robolectric, mostly as the student login. Tests reach screens through
 * ContentTestBase's slideMenu, tap and view helpers, then check views, toasts, started services
 * and activities, and rows in the school server's JSON tables. Several tests change those tables
 * before the app reads them, adding announcements or emptying the staff levels, and put the change
 * back afterwards. Web content is checked through Robolectric's ShadowWebView, and its chrome and
 * client callbacks are called by hand to simulate load progress and load errors.
 */
package com.raldato.edumu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.raldato.edumu.fragment.announcement.list.ListAnnouncementFragment;
import com.raldato.edumu.fragment.content.detail.DetailContentFragment;
import com.raldato.edumu.fragment.content.list.ContentListFragment;
import com.raldato.edumu.fragment.content.parenting.detail.ContentParentingDetailFragment;
import com.raldato.edumu.fragment.content.rumahbelajar.detail.ContentRumahBelajarDetailFragment;
import com.raldato.edumu.fragment.content.rumahbelajar.list.ContentRumahBelajarFragment;
import com.raldato.edumu.fragment.eskul.list.EksulListFragmentFragment;
import com.raldato.edumu.fragment.schoolinfo.SchoolInfoFragment;
import com.raldato.edumu.fragment.staff.parent.StaffParentFragment;
import com.raldato.edumu.services.DownloadService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;

public class ContentTest extends ContentTestBase {

    /**
     * Ten old announcements with ids 101 to 110 and creation days 11 to 20 of one past month are
     * added before login, so they sort after the seeded ones and fill a second page.
     */
    @Test
    public void announcementsArePaged() {
        for (int n = 1; n <= 10; n++) {
            JsonObject c = new JsonObject();
            c.addProperty("content_id", 100 + n);
            c.addProperty("content_type", "pengumuman");
            c.addProperty("content_name", "Info lama " + n);
            c.addProperty("content_image", "");
            c.addProperty("content_desc", "<p>lama</p>");
            c.addProperty("content_create_date", "2020-01-" + (10 + n) + " 08:00:00");
            table("content").add(c);
        }
        main = login("budi", "budi123");
        slideMenu(R.string.text_menu_slide_information);
        waitUntil("first page", () -> texts(main).contains("Libur Hari Guru"));
        RecyclerView list = view(R.id.recyclerView);
        // The first page holds 10 rows; scrolling to the last loads the next page, which brings
        // the count to 12.
        assertEquals(10, list.getAdapter().getItemCount());
        list.scrollToPosition(9);
        waitUntil("second page", () -> list.getAdapter().getItemCount() == 12);
        list.scrollToPosition(11);
        idleFor(100);
        // The oldest added row, day 11, ends up at the end of the list.
        assertTrue(texts(list).contains("Info lama 1"));
        // Removes only the rows added here, those with an id above 100.
        table("content").asList().removeIf(c -> c.getAsJsonObject().get("content_id").getAsInt() > 100);
    }

    @Test
    public void readAnnouncementWithImageAndAttachment() throws Exception {
        main = login("budi", "budi123");
        openAnnouncement("Libur Hari Guru");
        assertEquals("Libur Hari Guru", this.<TextView>view(R.id.tvContentTitle).getText().toString());
        // The body reaches the web view through loadDataWithBaseURL, so the shadow's last such
        // call holds the HTML.
        String body = shadowOf((WebView) view(R.id.wvContentDesc)).getLastLoadDataWithBaseURL().data;
        assertTrue(body, body.contains("Hari Guru, kegiatan belajar mengajar diliburkan"));

        ImageView image = view(R.id.ivImage);
        waitUntil("image", () -> image.getDrawable() != null);
        click(image);
        // The image tap adds a fragment tagged "photo"; commitNow removes it at once, so it cannot
        // cover the attachment list.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("photo").isAdded());
        main.getSupportFragmentManager().beginTransaction()
                .remove(main.getSupportFragmentManager().findFragmentByTag("photo")).commitNow();

        tap(view(R.id.recyclerView), "surat-edaran.pdf");
        // The attachment tap starts DownloadService, not an activity; Robolectric records the
        // intent, and the service is run here by hand.
        Intent download = shadowOf(main).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        Robolectric.buildIntentService(DownloadService.class, download).create().handleIntent();
        waitUntil("file opened", () -> shadowOf(main).peekNextStartedActivity() != null);
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("application/pdf", open.getType());
        // The file lands in the public Downloads folder with the server's content.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "surat-edaran.pdf");
        assertEquals("Surat edaran: kegiatan belajar diliburkan pada Hari Guru.", Files.readString(file.toPath()));

        // already downloaded: opened at once
        tap(view(R.id.recyclerView), "surat-edaran.pdf");
        assertEquals(Intent.ACTION_VIEW, shadowOf(main).getNextStartedActivity().getAction());
        assertTrue(shadowOf(main).getNextStartedService() == null);
    }

    @Test
    public void favouriteAndUnfavouriteAnnouncement() {
        main = login("budi", "budi123");
        openAnnouncement("Rapat Orang Tua Murid");
        click(view(R.id.ivFavorite));
        waitUntil("added", () -> "Ditambahkan ke favorit".equals(ShadowToast.getTextOfLatestToast()));
        // favourite checks the server's favorites table for user 1, type pengumuman and data id 2.
        assertTrue(favourite(1, "pengumuman", 2));
        assertEquals(R.drawable.ic_favorite_red_500_24dp, shadowOf(((ImageView) view(R.id.ivFavorite)).getDrawable()).getCreatedFromResId());

        click(view(R.id.ivFavorite));
        waitUntil("removed", () -> "Dihapus dari favorit".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(favourite(1, "pengumuman", 2));
        // On this screen the empty heart uses the grey border drawable.
        assertEquals(R.drawable.ic_favorite_border_grey_500_24dp, shadowOf(((ImageView) view(R.id.ivFavorite)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void contentDetailErrors() {
        // An announcement with one attachment whose content_file_nama is empty.
        JsonObject notice = new JsonObject();
        notice.addProperty("content_id", 50);
        notice.addProperty("content_type", "pengumuman");
        notice.addProperty("content_name", "Jadwal Ujian");
        notice.addProperty("content_image", "");
        notice.addProperty("content_desc", "<p>Lihat lampiran.</p>");
        notice.addProperty("content_create_date", "2021-01-01 08:00:00");
        JsonObject unnamed = new JsonObject();
        unnamed.addProperty("content_file_nama", "");
        unnamed.addProperty("nama_file_url", server.url() + "/files/jadwal.pdf");
        unnamed.addProperty("nama_file_ext", "pdf");
        JsonArray files = new JsonArray();
        files.add(unnamed);
        notice.add("content_files", files);
        table("content").add(notice);
        main = login("budi", "budi123");
        openAnnouncement("Jadwal Ujian");
        RecyclerView attachments = view(R.id.recyclerView);
        click(attachments.getChildAt(0));
        // An attachment without a name shows this toast and starts no download.
        assertEquals("File name null", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(main).getNextStartedService() == null);
        main.onBackPressed();
        idleFor(100);

        // the announcement is gone by the time it is opened
        table("content").remove(notice);
        tap(view(R.id.recyclerView), "Jadwal Ujian");
        waitUntil("error dialog", () -> dialog("Konten tidak ditemukan") != null);
        click(dialog("Konten tidak ditemukan").findViewById(R.id.confirm_button));
        idleFor(100);
        assertTrue(top(main) instanceof ListAnnouncementFragment);
    }

    @Test
    public void achievementsFromSchoolInfo() {
        main = login("hendra", "wali123");
        // Uses the other login; achievements open from the school info page.
        slideMenu(R.string.text_menu_slide_info_school);
        assertTrue(top(main) instanceof SchoolInfoFragment);
        click(view(R.id.layAchievement));
        waitUntil("achievements", () -> texts(main).contains("Juara 2 Futsal Pelajar"));
        assertTrue(top(main) instanceof ContentListFragment);
        assertTrue(texts(main).contains(main.getString(R.string.text_menu_school_achievement)));
        tap(view(R.id.recyclerView), "Juara 1 Olimpiade Matematika");
        waitUntil("detail", () -> top(main) instanceof DetailContentFragment && texts(main).contains("Juara 1 Olimpiade Matematika"));
        waitUntil("loaded", () -> shadowOf((WebView) view(R.id.wvContentDesc)).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf((WebView) view(R.id.wvContentDesc)).getLastLoadDataWithBaseURL().data.contains("tingkat kota"));
        // achievements cannot be made favourites
        assertFalse(view(R.id.ivFavorite).isShown());
    }

    @Test
    public void britishCouncilLessonInWebViewWithErrorAndReload() {
        main = login("budi", "budi123");
        // Taps the home entry by its label, which opens an AlertDialog listing lesson types.
        tap(main.getWindow().getDecorView(), main.getString(R.string.text_menu_home_bc));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ListView options = dialog.getListView();
        // The grammar entry is found by its text; if it is absent the index stays -1.
        int grammar = -1;
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            if (main.getString(R.string.text_sub_menu_grammar).equals(options.getAdapter().getItem(i).toString())) grammar = i;
        }
        shadowOf(options).performItemClick(grammar);
        idleFor(100);
        assertTrue(top(main) instanceof ContentRumahBelajarFragment);
        waitUntil("lessons", () -> texts(main).contains("Present Simple"));
        // Only lessons of the chosen type are listed.
        assertFalse(texts(main).contains("Listening Practice"));
        tap(view(R.id.recyclerView), "Present Simple");
        idleFor(250);
        assertTrue(top(main) instanceof ContentRumahBelajarDetailFragment);
        WebView page = view(R.id.wvContentDesc);
        ShadowWebView engine = shadowOf(page);
        String url = server.url() + "/files/bc-grammar.html";
        // The lesson opens its server URL, with JavaScript enabled.
        assertEquals(url, engine.getLastLoadedUrl());
        assertTrue(page.getSettings().getJavaScriptEnabled());
        // The web view stays hidden until progress reaches 100, which is reported here through the
        // chrome client.
        assertFalse(page.isShown());
        engine.getWebChromeClient().onProgressChanged(page, 100);
        idleFor(500);
        assertTrue(page.isShown());

        // the portal cannot be reached: the error view; a tap on it loads the page again
        page.loadUrl("about:blank");
        // A main-frame host lookup error is reported through the web view client.
        engine.getWebViewClient().onReceivedError(page, request(url), error());
        idleFor(500);
        TextView errorView = view(R.id.errorView);
        assertTrue(errorView.isShown());
        assertFalse(page.isShown());
        assertTrue(errorView.getText().toString().startsWith("Tidak dapat menghubungi server"));
        engine.performSuccessfulPageLoadClientCallbacks();
        click(errorView);
        idleFor(500);
        assertEquals(url, engine.getLastLoadedUrl());
        assertTrue(page.isShown());
    }

    @Test
    public void extracurricularCategoriesListAndDetail() {
        main = login("budi", "budi123");
        slideMenu(R.string.text_menu_slide_info_school);
        // layExtra opens the extracurricular categories.
        click(view(R.id.layExtra));
        waitUntil("categories", () -> texts(main).contains("Seni"));
        tap(view(R.id.recyclerView), "Olahraga");
        waitUntil("list", () -> texts(main).contains("Basket"));
        assertTrue(top(main) instanceof EksulListFragmentFragment);
        // Only activities of the chosen category are listed.
        assertFalse(texts(main).contains("Paduan Suara"));
        tap(view(R.id.recyclerView), "Futsal");
        idleFor(250);
        // A single activity opens in the parenting detail fragment; its play icon stays hidden
        // here.
        assertTrue(top(main) instanceof ContentParentingDetailFragment);
        assertEquals("Futsal", this.<TextView>view(R.id.tvContentTitle).getText().toString());
        assertTrue(shadowOf((WebView) view(R.id.wvContentDesc)).getLastLoadDataWithBaseURL().data.contains("Selasa dan Kamis"));
        assertFalse(view(R.id.ivPlay).isShown());
    }

    @Test
    public void staffDirectoryByLevel() {
        main = login("budi", "budi123");
        slideMenu(R.string.text_menu_slide_info_school);
        // Staff are split into tabs by level; the first tab shows teachers only.
        click(view(R.id.layStaff));
        waitUntil("teachers", () -> texts(main).contains("Agus Salim"));
        assertTrue(top(main) instanceof StaffParentFragment);
        assertTrue(texts(main).contains("Siti Rahma"));
        assertFalse(texts(main).contains("Dewi Kusuma"));
        tap(view(R.id.tabLayout), "TATA USAHA");
        waitUntil("staff", () -> texts(main).contains("Dewi Kusuma"));
    }

    @Test
    public void staffWithoutLevelsGoesBack() {
        main = login("budi", "budi123");
        // The levels table is copied and emptied so the staff page finds no levels; finally puts
        // the rows back even when the wait fails.
        JsonArray levels = table("levels").deepCopy();
        table("levels").asList().clear();
        try {
            slideMenu(R.string.text_menu_slide_info_school);
            click(view(R.id.layStaff));
            waitUntil("error dialog", () -> dialog("Data tidak ditemukan") != null);
        } finally {
            table("levels").addAll(levels);
        }
        // Confirming the not-found alert returns to school info.
        click(dialog("Data tidak ditemukan").findViewById(R.id.confirm_button));
        idleFor(100);
        assertTrue(top(main) instanceof SchoolInfoFragment);
    }

    // ---- helpers

    private void openAnnouncement(String title) {
        // Waits for the list to show the title before tapping it, then for the detail to show it.
        slideMenu(R.string.text_menu_slide_information);
        waitUntil("announcements", () -> texts(main).contains(title));
        tap(view(R.id.recyclerView), title);
        waitUntil("detail", () -> top(main) instanceof DetailContentFragment && texts(main).contains(title));
    }

    /**
     * Linear search of the content table by content_id; throws an AssertionError when there is no
     * match.
     */
    private static JsonObject content(int id) {
        for (JsonElement e : table("content")) {
            if (e.getAsJsonObject().get("content_id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new AssertionError("no content " + id);
    }

    private static WebResourceRequest request(String url) {
        // A minimal main-frame GET with no headers, enough to pass to onReceivedError.
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Map.of(); }
        };
    }

    private static WebResourceError error() {
        return new WebResourceError() {
            // The error code for a failed host name lookup.
            public int getErrorCode() { return WebViewClient.ERROR_HOST_LOOKUP; }
            public CharSequence getDescription() { return "net::ERR_NAME_NOT_RESOLVED"; }
        };
    }


}
