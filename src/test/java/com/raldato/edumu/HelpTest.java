/*
 * Drives the favourites list and the Help tab of the main screen through the UI, reading and
 * editing the server's tables directly. Each test logs in, taps its way to a page and waits on the
 * view tree instead of sleeping, because loads finish on later looper turns. Tests that remove or
 * clear server rows copy them first and put them back in a finally block, so a failed assertion
 * leaves later tests their data. The helpers at the end find the Help page inside the dashboard
 * and edit the favourites and FAQ topic tables.
 */
package com.raldato.edumu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.raldato.edumu.activity.webview.WebViewActivity;
import com.raldato.edumu.fragment.attendance.detail.AttendanceDetailFragment;
import com.raldato.edumu.fragment.calendar.detail.CalendarDetailFragment;
import com.raldato.edumu.fragment.content.detail.DetailContentFragment;
import com.raldato.edumu.fragment.dashboard.parent.DashboardParentFragment;
import com.raldato.edumu.fragment.favorite.list2.FavoriteListTwoFragment;
import com.raldato.edumu.fragment.help.HelpFragment;
import com.raldato.edumu.fragment.help.faq.HelpFaqTopicFragment;
import com.raldato.edumu.fragment.help.faqdetail.HelpFaqTopicDetailFragment;
import com.raldato.edumu.fragment.student.assignment.detail.AssignmentDetailFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

public class HelpTest extends ContentTestBase {

    @Test
    public void favouritesOpenTheirTargetsAndFollowChanges() {
        // Five favourites of user 1, one per content type, each with its own creation stamp; the
        // count checked at the end relies on exactly these rows reaching the list.
        addFavourite(1, "todo", 5, "2024-01-01 10:00:00");
        addFavourite(1, "event", 1, "2024-01-02 10:00:00");
        addFavourite(1, "absen", 1, "2024-01-03 10:00:00");
        addFavourite(1, "tugas", 1, "2024-01-04 10:00:00");
        addFavourite(1, "pengumuman", 1, "2024-01-05 10:00:00");
        main = login("budi", "budi123");
        slideMenu(R.string.text_menu_slide_favorite);
        // The announcement row is the one taken off later, so its title showing means the list has
        // loaded.
        waitUntil("favourites", () -> texts(main).contains("Libur Hari Guru"));
        assertTrue(top(main) instanceof FavoriteListTwoFragment);

        // Each call opens a row and comes back, so the next row is tapped on a freshly shown list;
        // the last argument is a text expected on the opened page, not always the title.
        opens("Latihan Soal Aljabar", AssignmentDetailFragment.class, "Latihan Soal Aljabar");
        opens("Presensi tap in", AttendanceDetailFragment.class, "06:55:00");
        opens("Pentas Seni", CalendarDetailFragment.class, "Pentas Seni");
        opens("Kerjakan PR Matematika", CalendarDetailFragment.class, "Halaman 20 nomor 1-10");

        // taken off the favourites on its own page: the list follows
        tapRow(view(R.id.recyclerView), "Libur Hari Guru");
        // Waiting for the star to be shown, not only for the page, makes sure the click below
        // lands on a visible control.
        waitUntil("content", () -> top(main) instanceof DetailContentFragment && view(R.id.ivFavorite).isShown());
        ImageView star = view(R.id.ivFavorite);
        click(star);
        // the page takes the answer in (and tells the list) before the user leaves it
        waitUntil("removed", () -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.drawable.ic_favorite_border_grey_500_24dp);
        // The server's row for announcement 1 is already gone once the star has flipped, before
        // the user goes back.
        assertFalse(favourite(1, "pengumuman", 1));
        main.onBackPressed();
        // The back press pops the detail page; the idle lets that transaction finish before the
        // top fragment is checked.
        idleFor(100);
        assertTrue(top(main) instanceof FavoriteListTwoFragment);
        RecyclerView list = view(R.id.recyclerView);
        // Five favourites added minus the one removed leaves 4 items once the list has reloaded
        // from the server.
        waitUntil("list reloaded", () -> list.getAdapter().getItemCount() == 4);
        // The reload may leave the list scrolled; scrolling to the top and idling lays out row 0,
        // so the first collected text belongs to that row.
        list.scrollToPosition(0);
        idleFor(10);
        assertEquals("Latihan Soal Aljabar", texts(list).get(0));
    }

    @Test
    public void noFavouritesShowsTheServerText() {
        // This account has no favourite rows, so the empty view carries the text the server sends
        // when it finds no data.
        main = login("citra", "citra123");
        slideMenu(R.string.text_menu_slide_favorite);
        waitUntil("empty", () -> view(R.id.emptyView).isShown());
        assertEquals("Data tidak ditemukan", this.<TextView>view(R.id.emptyView).getText().toString());
    }

    @Test
    public void faqCategoriesTopicsAndTopic() {
        main = login("budi", "budi123");
        helpTab();
        // Categories load after the tab opens; one category title showing means the adapter is
        // filled.
        waitUntil("categories", () -> texts(helpPage()).contains("Pembayaran"));
        tap(helpPage().findViewById(R.id.recyclerView), "Akun dan Login");
        waitUntil("topics", () -> texts(main).contains("Mengganti foto profil"));
        assertTrue(top(main) instanceof HelpFaqTopicFragment);
        // A topic of another category must not appear, which shows the list was narrowed to the
        // tapped category.
        assertFalse(texts(main).contains("Cara membayar SPP"));
        tap(view(R.id.recyclerView), "Lupa password");
        waitUntil("topic", () -> top(main) instanceof HelpFaqTopicDetailFragment
                && "Lupa password".equals(this.<TextView>view(R.id.tvTitle).getText().toString()));
        // The topic body goes into the WebView through loadDataWithBaseURL, so the shadow's last
        // such call holds the HTML searched here.
        String body = shadowOf((WebView) view(R.id.webView)).getLastLoadDataWithBaseURL().data;
        assertTrue(body, body.contains("Hubungi admin sekolah"));
    }

    @Test
    public void rateTopicHelpful() {
        main = login("budi", "budi123");
        openTopic("Cara membayar SPP", "Pembayaran");
        TextView yes = view(R.id.tvYes), no = view(R.id.tvNo);
        click(yes);
        // Both buttons are disabled once the rating is accepted; the wait is on the tapped one.
        waitUntil("rated", () -> !yes.isEnabled());
        assertFalse(no.isEnabled());
        assertEquals(ContextCompat.getColor(main, R.color.colorPrimary), yes.getCurrentTextColor());
        assertTrue(no.getCurrentTextColor() != yes.getCurrentTextColor());
        // The rating is read back from the server's topic table, where the like count of topic 3
        // must now be 1.
        assertEquals(1, topic(3).get("like").getAsInt());
    }

    @Test
    public void searchFaqsAndClear() {
        main = login("budi", "budi123");
        helpTab();
        waitUntil("categories", () -> texts(helpPage()).contains("Pembayaran"));
        EditText search = helpPage().findViewById(R.id.etSearch);
        search.setText("spp");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("results", () -> top(main) instanceof HelpFaqTopicFragment && texts(main).contains("Cara membayar SPP"));
        assertFalse(texts(main).contains("Lupa password"));
        // The search field on Help is emptied, while the results page that opened carries the
        // query in its own field.
        assertEquals("", search.getText().toString());
        assertEquals("spp", this.<EditText>view(R.id.etSearch).getText().toString());
        // clearing a page opened by a search goes back to Help
        click(view(R.id.btnCloseSearch));
        assertTrue(top(main) instanceof DashboardParentFragment);

        // inside a category: search in it, then clear to get its topics back
        tap(helpPage().findViewById(R.id.recyclerView), "Akun dan Login");
        waitUntil("topics", () -> texts(main).contains("Mengganti foto profil"));
        EditText inside = view(R.id.etSearch);
        inside.setText("foto");
        inside.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Searching inside a category drops the topics that do not match; the wait ends when a
        // non-matching topic disappears.
        waitUntil("found", () -> !texts(main).contains("Lupa password"));
        assertTrue(texts(main).contains("Mengganti foto profil"));
        click(view(R.id.btnCloseSearch));
        waitUntil("all topics", () -> texts(main).contains("Lupa password"));
        assertTrue(top(main) instanceof HelpFaqTopicFragment);
    }

    @Test
    public void faqCategoriesUnavailable() {
        // A deep copy is kept because the clear below empties the same array the server reads
        // from.
        JsonArray categories = table("faq_categories").deepCopy();
        table("faq_categories").asList().clear();
        try {
            main = login("budi", "budi123");
            // The categories are requested while the main screen comes up, so the refusal toast
            // already shows after login.
            waitUntil("no categories", () -> ShadowToast.showedToast("Data tidak ditemukan"));
        } finally {
            // Put back before the Help tab opens, yet the list stays hidden, so reopening the tab
            // does not reload the categories.
            table("faq_categories").addAll(categories);
        }
        helpTab();
        assertFalse(helpPage().findViewById(R.id.recyclerView).isShown());
    }

    @Test
    public void emptySearchAndFailedRating() {
        main = login("budi", "budi123");
        helpTab();
        waitUntil("categories", () -> texts(helpPage()).contains("Pembayaran"));
        // an empty search is ignored
        EditText search = helpPage().findViewById(R.id.etSearch);
        // The search action fires with no text; after the idle the dashboard must still be on top.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        idleFor(100);
        assertTrue(top(main) instanceof DashboardParentFragment);

        // rating a topic that was removed meanwhile: the server's text, the buttons stay
        openTopic("Lupa password", "Akun dan Login");
        // Topic 1 is taken out of the table after its page is open, so the rating request reaches
        // a server that no longer knows it.
        JsonObject gone = topic(1);
        table("faq_topics").remove(gone);
        try {
            click(view(R.id.tvNo));
            waitUntil("refused", () -> "Topik tidak ditemukan".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            table("faq_topics").add(gone);
        }
        // A refused rating leaves both buttons enabled so the user can rate again.
        assertTrue(view(R.id.tvYes).isEnabled() && view(R.id.tvNo).isEnabled());
    }

    @Test
    public void callSupport() {
        main = login("budi", "budi123");
        helpTab();
        click(helpPage().findViewById(R.id.layCall));
        // The confirm dialog is found by the phone number it shows; confirming starts a dial
        // intent, not a call.
        click(dialog("081200000001").findViewById(R.id.confirm_button));
        Intent dial = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:081200000001", dial.getDataString());
    }

    @Test
    public void emailSupport() throws Exception {
        main = login("budi", "budi123");
        helpTab();
        click(helpPage().findViewById(R.id.layEmail));
        // With no activity able to take the mail intent, the app toasts and starts nothing.
        assertEquals("No email client installed in this device.", ShadowToast.getTextOfLatestToast());
        assertTrue(shadowOf(main).getNextStartedActivity() == null);

        // A made-up mail component with a SENDTO filter on the mailto scheme lets the second click
        // resolve to an activity.
        ComponentName mail = new ComponentName("org.example.mail", "org.example.mail.Compose");
        shadowOf(main.getPackageManager()).addActivityIfNotPresent(mail);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SENDTO);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("mailto");
        shadowOf(main.getPackageManager()).addIntentFilterForActivity(mail, filter);
        click(helpPage().findViewById(R.id.layEmail));
        Intent email = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals("mailto:admin@sekolah.example", email.getDataString());
        // The subject joins the school code and the logged-in username.
        assertEquals("Sekolah: SMA1, Username: budi", email.getStringExtra(Intent.EXTRA_SUBJECT));
    }

    @Test
    public void surveyOpensInAppWebPage() {
        main = login("budi", "budi123");
        helpTab();
        click(helpPage().findViewById(R.id.laySurvey));
        // The survey opens in the app's own WebView activity; its title and the URL it loaded are
        // checked.
        WebViewActivity survey = next(main, WebViewActivity.class);
        assertTrue(texts(survey).contains("SURVEI"));
        assertEquals("https://links.example/survey",
                shadowOf((WebView) survey.findViewById(R.id.wvContentDesc)).getLastLoadedUrl());
    }

    // ---- helpers

    private void helpTab() {
        // Switches the bottom navigation to the Help page of the dashboard pager.
        click(main.findViewById(R.id.action_help));
    }

    private HelpFragment helpFragment() {
        // The Help page is a child fragment of the dashboard on top, not of the activity, so the
        // top fragment's child manager is searched.
        for (Fragment f : top(main).getChildFragmentManager().getFragments()) {
            if (f instanceof HelpFragment) return (HelpFragment) f;
        }
        throw new AssertionError("no help page");
    }

    private View helpPage() {
        // requireView throws when the fragment has no view yet, failing at once instead of handing
        // null to the caller.
        return helpFragment().requireView();
    }

    /**
     * Shared path of the rating tests: Help tab, then the category, then the topic, waiting at
     * each step for the next list or page.
     */
    private void openTopic(String title, String category) {
        helpTab();
        waitUntil("categories", () -> texts(helpPage()).contains(category));
        tap(helpPage().findViewById(R.id.recyclerView), category);
        waitUntil("topics", () -> texts(main).contains(title));
        tap(view(R.id.recyclerView), title);
        waitUntil("topic", () -> top(main) instanceof HelpFaqTopicDetailFragment
                && title.equals(this.<TextView>view(R.id.tvTitle).getText().toString()));
    }

    /** Taps a favourite, checks the page it opens shows it, and comes back. */
    private void opens(String title, Class<? extends Fragment> page, String shown) {
        tapRow(view(R.id.recyclerView), title);
        waitUntil(title, () -> page.isInstance(top(main)) && texts(top(main).requireView()).stream().anyMatch(t -> t.contains(shown)));
        main.onBackPressed();
        idleFor(100);
        assertTrue(top(main) instanceof FavoriteListTwoFragment);
    }

    /**
     * Appends a row to the server's favorites table, using the columns the favourites checks look
     * up by user, type and data id.
     */
    private static void addFavourite(int user, String type, int id, String created) {
        JsonObject f = new JsonObject();
        f.addProperty("user_id", user);
        f.addProperty("type", type);
        f.addProperty("data_id", id);
        f.addProperty("created", created);
        table("favorites").add(f);
    }

    /**
     * Linear search of the FAQ topic table by id; the returned object is the live row, so reading
     * it shows the server's current count and removing it removes the topic.
     */
    private static JsonObject topic(int id) {
        for (var e : table("faq_topics")) {
            if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject();
        }
        throw new AssertionError("no topic " + id);
    }
}
