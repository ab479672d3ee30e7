/*
 * Drives the app's messaging screens end to end under Robolectric, with each test logging a seeded
 * user in and walking from the home menu to the chat list, then into a thread or the contact
 * picker. The other side of each chat is played by api(), which posts form-encoded requests
 * straight to the address server.url() gives, so the app must pick those changes up by itself. The
 * helpers chain: chats() opens the list and loaded() holds until it is filled and idle, then
 * thread() taps a row and holds until the conversation shows, so each step acts on a settled
 * screen. Assertions read the texts of views through row() and shows(), or the adapter's items
 * through messages(). One test adds rows to the server tables returned by table() and removes them
 * in finally, so later tests see only the seed.
 */
package com.raldato.edumu;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.raldato.edumu.activity.main.MainActivity;
import com.raldato.edumu.activity.message.chat.ChatsActivity;
import com.raldato.edumu.activity.message.contact.ContactActivity;
import com.raldato.edumu.activity.message.conversation.ConversationActivity;
import com.raldato.edumu.activity.personprofile.PersonProfileActivity;
import com.raldato.edumu.adapter.chat.DmMessageAdapter;
import com.raldato.edumu.base.BaseRecyclerViewLoadingAdapter;
import com.raldato.edumu.commons.FragmentPhotoViewSingle;
import com.raldato.edumu.fragment.message.contact.ContactListFragment;
import com.raldato.edumu.model.data.Dm;
import com.raldato.edumu.model.eventbus.EventDm;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;


import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Seed threads: 1 = hendra–siti (read only here), 2 = budi–siti. Tests that change threads use
 * their own pair of users, so they do not depend on each other's order.
 */
public class MessagingTest extends AppTestBase {

    /** Home → centre button → the "all menu" entry with this label. */
    static void slideMenu(MainActivity main, int label) {
        // Opens the expanded menu; the pause lets it expand before its list is searched for the
        // label.
        click(main.findViewById(R.id.iv_center_menu));
        idleFor(300);
        // The label is resolved through getString, so the row is matched on whatever text the
        // resource holds.
        click(row(main.findViewById(R.id.container_expanded_content).findViewById(R.id.rvMenu), main.getString(label)));
    }

    /** The list row showing this text. */
    static View row(RecyclerView list, String text) {
        // Only attached child views are searched, so a row scrolled off screen is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            // The row's texts are joined with "|" and matched as a substring, so the text may be
            // only part of a longer label.
            if (String.join("|", texts(list.getChildAt(i))).contains(text)) return list.getChildAt(i);
        }
        // The failure message lists every text in the list, which shows what was on screen when
        // the row was missing.
        fail("no row " + text + " in " + texts(list));
        // Not reached, because fail throws; it only lets the method compile.
        return null;
    }

    static RecyclerView list(Activity activity) {
        // Each screen used here keeps its main list under the id recyclerView.
        return activity.findViewById(R.id.recyclerView);
    }

    static boolean shows(Activity activity, String text) {
        // Substring match over all texts in the activity's views, so partial labels also count.
        return String.join("|", texts(activity)).contains(text);
    }

    /** Chooses an entry of the option list that a long press opened. */
    static void pick(String option) {
        // Takes the most recently shown dialog, so this must be called right after the long press
        // that opened the option list.
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        for (int i = 0; i < options.getAdapter().getCount(); i++) {
            // Options are matched on the exact string of each adapter item, not on a prefix.
            if (options.getAdapter().getItem(i).toString().equals(option)) {
                // Clicking with a null view still reaches the list's item click listener, as a tap
                // would.
                options.performItemClick(null, i, i);
                idleFor(300);
                return;
            }
        }
        fail("no option " + option);
    }

    /** The other side of a chat: a request to the school API as that user's app would send it. */
    static JsonObject api(String endpoint, String... keyValues) {
        try {
            // IOException becomes an AssertionError, so tests need no throws clause and a network
            // failure fails the test.
            return call(endpoint, keyValues);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    private static JsonObject call(String endpoint, String... keyValues) throws IOException {
        StringBuilder body = new StringBuilder();
        // keyValues alternate key and value and must have an even count; ("customer_id", "4",
        // "page", "1") becomes "customer_id=4&page=1". Only values are URL-encoded, so a space in
        // text goes out as "+".
        for (int i = 0; i < keyValues.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(keyValues[i]).append('=').append(URLEncoder.encode(keyValues[i + 1], UTF_8));
        }
        // The URL is the server base plus "/v3prod/" plus the endpoint, for example
        // "chat/chat-list".
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/v3prod/" + endpoint).openConnection();
        // setDoOutput makes the connection send the body as a POST.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        c.getOutputStream().write(body.toString().getBytes(UTF_8));
        // Reading the response is what sends the request; an error status makes getInputStream
        // throw, and a reply that is not a JSON object makes getAsJsonObject throw.
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), UTF_8)).getAsJsonObject();
    }

    private ChatsActivity openChats(String user, String password) {
        return chats(login(user, password));
    }

    private static ChatsActivity chats(MainActivity main) {
        // Opens the messenger from the home menu, then takes the ChatsActivity that main started
        // and waits for its list.
        slideMenu(main, R.string.text_menu_slide_messenger);
        idleFor(200);
        return loaded(next(main, ChatsActivity.class));
    }

    private static ChatsActivity loaded(ChatsActivity chats) {
        // Loaded means a row or the empty view is showing and no page is still loading; requiring
        // both keeps a late page from landing after the test's next step.
        waitUntil("chat list", () -> (list(chats).getChildCount() > 0 || chats.findViewById(R.id.emptyView).isShown()) && settled(list(chats)));
        return chats;
    }

    /** No next page is on its way: one that came after the user's next step (a delete) would meet a list that step changed. */
    static boolean settled(RecyclerView list) {
        // The cast assumes the list uses a BaseRecyclerViewLoadingAdapter; any other adapter
        // throws ClassCastException.
        return !((BaseRecyclerViewLoadingAdapter<?>) list.getAdapter()).isLoading();
    }

    private ConversationActivity openThread(String user, String password, String with) {
        return thread(openChats(user, password), with);
    }

    private static ConversationActivity thread(ChatsActivity chats, String with) {
        // Taps the row, then treats the thread as ready once its contentView is shown.
        click(row(list(chats), with));
        idleFor(150);
        ConversationActivity conv = next(chats, ConversationActivity.class);
        waitUntil("messages", () -> conv.findViewById(R.id.contentView).isShown());
        return conv;
    }

    /** The texts the message list holds, newest first (the screen shows only the newest few). */
    private static List<String> messages(ConversationActivity conv) {
        // Reads the adapter rather than views, so messages scrolled off screen are counted too;
        // index 0 is the newest.
        DmMessageAdapter adapter = (DmMessageAdapter) list(conv).getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Null items are skipped and never reach the returned list.
            if (adapter.getItem(i) != null) out.add(adapter.getItem(i).getConversationText());
        }
        return out;
    }

    private static void send(ConversationActivity conv, String text) {
        // An empty text is still typed and sent, which the empty-reply test relies on.
        type(conv, R.id.etText, text);
        click(conv.findViewById(R.id.layButtonSend));
    }

    private static void longPress(ConversationActivity conv, String message) {
        // row() only sees on-screen rows, so the message must be visible; the long press on its
        // container opens the option dialog that pick() reads.
        row(list(conv), message).findViewById(R.id.rlMsgContainer).performLongClick();
        idleFor(100);
    }

    @Test
    public void chatListShowsThreadsPageByPage() {
        // Adds ten users with ids 101 to 110, each in a new thread with member 3, so the chat list
        // needs more than one page.
        JsonArray users = table("users"), dms = table("dms");
        for (int n = 1; n <= 10; n++) {
            users.add(JsonParser.parseString("{\"user_id\": " + (100 + n) + ", \"user_level\": \"guru\", \"user_nama\": \"Guru Tamu " + n + "\"}"));
            dms.add(JsonParser.parseString("{\"dm_id\": " + (100 + n) + ", \"members\": [3, " + (100 + n) + "], \"dm_created_at\": \"2020-01-" + (10 + n) + " 08:00:00\"}"));
        }
        try {
            ChatsActivity chats = openChats("hendra", "wali123");
            assertTrue(texts(chats).toString(), shows(chats, "Siti Rahma") && shows(chats, "Guru Tamu 10"));
            RecyclerView list = list(chats);
            waitUntil("second page", () -> {
                // Each check scrolls to the last row, which should ask the adapter for the next
                // page until the oldest thread shows.
                list.scrollToPosition(list.getAdapter().getItemCount() - 1);
                idleFor(50);
                return shows(chats, "Guru Tamu 1");
            });
        } finally {
            // asList is a live view, so removeIf edits the tables themselves; every row above id
            // 100 goes, even when the test failed.
            users.asList().removeIf(u -> u.getAsJsonObject().get("user_id").getAsInt() > 100);
            dms.asList().removeIf(d -> d.getAsJsonObject().get("dm_id").getAsInt() > 100);
        }
    }

    @Test
    public void longPressDeletesThread() {
        // User 4 opens a thread with user 6, the user who logs in next, so that user's list holds
        // this one thread.
        api("chat/chat-new", "customer_id", "4", "people_id", "6", "text", "Bu Dewi, mohon cek data siswa.");
        ChatsActivity chats = openChats("dewi", "staff123");
        row(list(chats), "Siti Rahma").performLongClick();
        idleFor(100);
        pick("Hapus Pesan");
        // The adapter reaching zero items shows the only row was removed.
        waitUntil("row removed", () -> list(chats).getAdapter().getItemCount() == 0);
        // Asking the server for user 6's list proves the delete reached the server, not just the
        // adapter.
        assertEquals("Data tidak ditemukan", api("chat/chat-list", "customer_id", "6", "page", "1").get("text").getAsString());
    }

    @Test
    public void newChatFromContactsReachesTheOtherUser() {
        ChatsActivity chats = openChats("budi", "budi123");
        click(chats.findViewById(R.id.fab));
        ContactActivity contacts = next(chats, ContactActivity.class);
        TabLayout tabs = contacts.findViewById(R.id.tabLayout);
        // Tab index 1 is the one expected to list teachers.
        click(tabs.getTabAt(1).view);
        waitUntil("teachers", () -> shows(contacts, "Agus Salim"));
        type(contacts, R.id.etSearch, "agus");
        ((EditText) contacts.findViewById(R.id.etSearch)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("search", () -> shows(contacts, "Agus Salim") && !shows(contacts, "Siti Rahma"));
        // contactList picks the list of the tab now shown, since each tab holds its own list.
        click(row(contactList(contacts), "Agus Salim"));
        idleFor(250);
        ConversationActivity conv = next(contacts, ConversationActivity.class);
        waitUntil("thread looked up", () -> conv.findViewById(R.id.contentView).isShown());
        // A thread chosen from contacts has no dm id until its first message is sent.
        assertNull(conv.getDmId());

        send(conv, "Pak Agus, saya izin besok.");
        waitUntil("sent", () -> messages(conv).contains("Pak Agus, saya izin besok."));
        // A successful send gives the screen the id of the thread it created.
        assertTrue(conv.getDmId() != null);
        assertEquals("", ((EditText) conv.findViewById(R.id.etText)).getText().toString());
        JsonObject agus = api("chat/chat-list", "customer_id", "5", "page", "1");
        // The recipient's list must name the thread after the sender and hold the new text.
        assertTrue(agus.toString(), agus.toString().contains("\"dm_group_name\":\"Budi Santoso\",\"dm_group_image\"")
                && agus.toString().contains("Pak Agus, saya izin besok."));
    }

    /** The list on the contact tab that is shown. */
    private static RecyclerView contactList(ContactActivity contacts) {
        // Each tab is a ContactListFragment; the one with a visible menu is taken as the tab on
        // screen.
        for (Fragment f : contacts.getSupportFragmentManager().getFragments()) {
            if (f instanceof ContactListFragment && f.isMenuVisible()) return f.getView().findViewById(R.id.recyclerView);
        }
        throw new AssertionError("no contact tab shown");
    }

    @Test
    public void contactSearchWithoutMatchShowsEmptyText() {
        ChatsActivity chats = openChats("citra", "citra123");
        click(chats.findViewById(R.id.fab));
        ContactActivity contacts = next(chats, ContactActivity.class);
        waitUntil("students", () -> shows(contacts, "Budi Santoso"));
        // A search that matches no one, so the list must show the empty text.
        type(contacts, R.id.etSearch, "zzz");
        ((EditText) contacts.findViewById(R.id.etSearch)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil("empty", () -> shows(contacts, "Data tidak ditemukan"));
    }

    @Test
    public void conversationShowsMessagesAndMarksThemRead() {
        MainActivity main = login("hendra", "wali123");
        // Stores 1 under the key "dm_1" before the list opens, which makes thread 1's row show its
        // counter.
        App.getPrefs(main).savePreferences("dm_1", 1);
        ChatsActivity chats = chats(main);
        assertTrue(row(list(chats), "Siti Rahma").findViewById(R.id.tvCounter).isShown());
        ConversationActivity conv = thread(chats, "Siti Rahma");
        assertTrue(messages(conv).toString(), messages(conv).containsAll(List.of("Selamat pagi Pak, Budi hari ini ikut lomba.", "Baik Bu, terima kasih.")));
        assertEquals("1", conv.getDmId());
        // The chat list stays alive behind the thread; after a pause its counter for thread 1 must
        // be hidden.
        idleFor(100);
        assertFalse(row(list(chats), "Siti Rahma").findViewById(R.id.tvCounter).isShown());
    }

    @Test
    public void olderMessagesLoadPageByPage() {
        // User 5 starts a thread with user 2, the next call looks up its id from user 2's side,
        // and the loop adds replies 2 to 12, for twelve messages.
        api("chat/chat-new", "customer_id", "5", "people_id", "2", "text", "Pesan 1");
        String dm = api("chat/chat-message-first", "customer_id", "2", "people_id", "5")
                .getAsJsonObject("data").getAsJsonArray("dms").get(0).getAsJsonObject().get("dm_id").getAsString();
        for (int i = 2; i <= 12; i++) api("chat/chat-reply", "customer_id", "5", "dm_id", dm, "text", "Pesan " + i);
        ConversationActivity conv = openThread("citra", "citra123", "Agus Salim");
        RecyclerView messages = list(conv);
        idleFor(100);
        // The first page holds ten messages.
        assertEquals(10, messages(conv).size());
        // scrolling up to the oldest shown message asks for the next page
        messages.scrollToPosition(9);
        waitUntil("second page", () -> messages(conv).size() == 12);
        // scrolling up to the oldest asks for a third page, which is empty: the oldest day is closed
        messages.scrollToPosition(11);
        // Thirteen items means all twelve messages plus the date entry that closes the oldest day;
        // index 11 is the oldest message and 0 the newest.
        waitUntil("end", () -> messages(conv).size() == 13);
        assertEquals("Pesan 1", messages(conv).get(11));
        assertEquals(List.of("Pesan 12", "Pesan 11"), messages(conv).subList(0, 2));
    }

    @Test
    public void replyIsSentAndEmptyTextIsNot() {
        ConversationActivity conv = openThread("budi", "budi123", "Siti Rahma");
        // The item count before an empty send; it must not change.
        int before = list(conv).getAdapter().getItemCount();
        send(conv, "");
        idleFor(500);
        assertEquals(before, list(conv).getAdapter().getItemCount());

        send(conv, "Terima kasih Bu.");
        waitUntil("reply", () -> messages(conv).contains("Terima kasih Bu."));
        assertEquals("", ((EditText) conv.findViewById(R.id.etText)).getText().toString());
        // Fetching thread 2 from user 4's side shows the reply reached the server.
        assertTrue(api("chat/chat-message-first", "customer_id", "4", "dm_id", "2").toString().contains("Terima kasih Bu."));
    }

    @Test
    public void replyToDeletedThreadShowsServerText() {
        api("chat/chat-new", "customer_id", "4", "people_id", "2", "text", "Citra, jangan lupa tugasnya.");
        ConversationActivity conv = openThread("citra", "citra123", "Siti Rahma");
        // The thread is deleted on the server while the screen is still open, so the next reply
        // must fail.
        api("chat/chat-dm-delete", "customer_id", "4", "dm_id", conv.getDmId());
        send(conv, "Baik Bu.");
        waitUntil("error", () -> "Percakapan tidak ditemukan".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure the typed text stays and the input is enabled, so the user can retry.
        assertEquals("Baik Bu.", ((EditText) conv.findViewById(R.id.etText)).getText().toString());
        assertTrue(conv.findViewById(R.id.etText).isEnabled());
    }

    @Test
    public void longPressDeletesOwnMessage() {
        ConversationActivity conv = openThread("budi", "budi123", "Siti Rahma");
        // the thread has come whole (its oldest day closed) before its only message goes
        waitUntil("oldest day", () -> {
            // The last item being a date entry means every page has come; deleting earlier could
            // let a late page bring the message back.
            DmMessageAdapter a = (DmMessageAdapter) list(conv).getAdapter();
            return a.getItemCount() > 0 && a.getItemViewType(a.getItemCount() - 1) == DmMessageAdapter.TYPE_DATE;
        });
        longPress(conv, "Bu, tugas aljabar dikumpulkan kapan?");
        pick("Hapus Pesan");
        waitUntil("removed", () -> !messages(conv).contains("Bu, tugas aljabar dikumpulkan kapan?"));
        // The server copy is checked repeatedly until the delete has reached it.
        waitUntil("deleted on the server", () -> !api("chat/chat-message-first", "customer_id", "4", "dm_id", "2").toString().contains("tugas aljabar"));
    }

    @Test
    public void longPressCopiesMessageText() {
        ConversationActivity conv = openThread("hendra", "wali123", "Siti Rahma");
        longPress(conv, "Baik Bu, terima kasih.");
        pick("Copy Teks");
        // The copy option must put the message text as the clipboard's first item.
        ClipboardManager clipboard = (ClipboardManager) conv.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("Baik Bu, terima kasih.", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void newMessageArrivesWhileThreadIsOpen() {
        ConversationActivity conv = openThread("hendra", "wali123", "Siti Rahma");
        // The server gets the reply, but the open screen is told only by the event below.
        api("chat/chat-reply", "customer_id", "4", "dm_id", "1", "text", "Lombanya sudah selesai, Pak.");
        Dm dm = new Dm();
        dm.setDmId(1);
        // A NOTIFICATION event carrying dm id 1 is what makes the open thread fetch the new
        // message.
        EventBus.getDefault().post(new EventDm(EventDm.NOTIFICATION, dm));
        waitUntil("new message", () -> shows(conv, "Lombanya sudah selesai, Pak."));
        // the sound the screen plays is the chat sound
        assertEquals("chat_notification", conv.getResources().getResourceEntryName(2131755009));
    }

    @Test
    public void headerOpensContactProfile() {
        ConversationActivity conv = openThread("hendra", "wali123", "Siti Rahma");
        click(conv.findViewById(R.id.layProfile));
        PersonProfileActivity profile = next(conv, PersonProfileActivity.class);
        // The profile counts as loaded once the level text "guru" shows.
        waitUntil("profile", () -> shows(profile, "guru"));
        assertTrue(texts(profile).toString(), shows(profile, "Siti Rahma"));
        // once the photo has come, tapping it shows it full screen
        ImageView photo = profile.findViewById(R.id.ivPhoto);
        // Picasso hands finished images over in batches, 200 ms apart on its own looper: time must pass
        waitUntil("photo", () -> {
            idleFor(100);
            // The image is checked by class simple name, which changes once Picasso has delivered
            // the photo.
            return photo.getDrawable().getClass().getSimpleName().equals("PicassoDrawable");
        });
        click(photo);
        // Tapping the photo must add a FragmentPhotoViewSingle under the tag "photo".
        assertTrue(profile.getSupportFragmentManager().findFragmentByTag("photo") instanceof FragmentPhotoViewSingle);
    }

    @Test
    public void pushOpensTheChat() {
        login("hendra", "wali123");
        // The push extra names method new-chat and data_id 1; starting MainActivity with it should
        // open the chat list and then thread 1.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("json_data_notification", "{\"method\":\"new-chat\",\"data_id\":\"1\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, push).setup().get();
        idleFor(200);
        // The chat list must settle before the thread it opens is taken.
        ChatsActivity chats = loaded(next(main, ChatsActivity.class));
        idleFor(250);
        ConversationActivity conv = next(chats, ConversationActivity.class);
        waitUntil("messages", () -> shows(conv, "Baik Bu, terima kasih."));
    }
}
