/*
 * Drives the calendar and to-do screens of MainActivity under Robolectric and checks each result
 * twice: on screen, and in the school server's replies fetched with AttendanceTest.post. Seeded
 * calendar rows are first moved onto days of the current month by moveTo, because the day tabs
 * only list this month's days; near picks such a day and showDate selects it. Navigation goes
 * through nested tab strips addressed by depth. page and onPage read only the innermost page,
 * because neighbouring pages stay laid out off screen. Pickers and alerts are driven through the
 * dialogs Robolectric records.
 */
package com.raldato.edumu;

import static com.raldato.edumu.AttendanceTest.confirm;
import static com.raldato.edumu.AttendanceTest.list;
import static com.raldato.edumu.AttendanceTest.post;
import static com.raldato.edumu.AttendanceTest.selectTab;
import static com.raldato.edumu.AttendanceTest.shows;
import static com.raldato.edumu.AttendanceTest.slideMenu;
import static com.raldato.edumu.AttendanceTest.view;
import static com.raldato.edumu.AttendanceTest.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.raldato.edumu.activity.main.MainActivity;
import com.raldato.edumu.fragment.calendar.CalendarFragment;
import com.raldato.edumu.fragment.calendar.TodoParentFragment;
import com.raldato.edumu.fragment.calendar.add.CalendarAddFragment;
import com.raldato.edumu.fragment.calendar.detail.CalendarDetailFragment;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.time.YearMonth;

import schoolserver.StudyRows;

/**
 * Inherits login, click, waitUntil, idleFor, texts, top and the running server from AppTestBase,
 * and borrows the navigation helpers of AttendanceTest.
 */
public class CalendarTest extends AppTestBase {

    @Test
    public void calendarTabsHolidayAndBadgeReset() {
        // Calendar row 1 is moved to a day next to today before login, so it is served when the
        // calendar first loads; the returned day is reused for the events tab below.
        LocalDate event = moveTo(1, near(1));
        MainActivity main = login("budi", "budi123");
        // A nonzero count is stored first, so the check after loading proves the load reset it to
        // 0.
        App.getPrefs(main).savePreferences("notification_count_calendar", 3);
        slideMenu(main, main.getString(R.string.text_menu_slide_calendar));
        // All, today: the class's academic item; a good load clears the calendar badge
        onPage(main, "Pembagian Rapor");
        assertEquals(0, App.getPrefs(main).getPreferencesInt("notification_count_calendar"));
        assertFalse(main.findViewById(R.id.tvDateCount).isShown());

        // a holiday shows its panel instead of the list
        LocalDate holiday = LocalDate.now().plusDays(2);
        String name = "Libur Hari Guru";
        // The seeded holiday sits two days ahead; when that falls in the next month its day tab
        // does not exist, so the day twelve days back, with the other holiday name, is used
        // instead. For example, on the 30th of a 30-day month the test opens the 18th.
        if (!YearMonth.from(holiday).equals(YearMonth.now())) {
            holiday = LocalDate.now().minusDays(12);
            name = "Cuti Bersama";
        }
        // Tab depth 2 holds the day tabs with zero-based indexes, so the 18th is index 17.
        selectTab(main, 2, holiday.getDayOfMonth() - 1);
        onPage(main, name);
        // The holiday panel also names the class it applies to.
        assertTrue(page(main).contains("Kelas X IPA 1"));

        // After the category tab changes, today's day tab is selected again before the academic
        // item is expected.
        selectTab(main, 0, main.getString(R.string.academic));
        selectTab(main, 2, LocalDate.now().getDayOfMonth() - 1);
        onPage(main, "Pembagian Rapor");

        selectTab(main, 0, main.getString(R.string.events));
        showDate(main, event);
        onPage(main, "Pentas Seni");
        // The events category leaves out academic items, even on a day that has both.
        assertFalse(page(main).contains("Pembagian Rapor"));

        // the weekly schedule has only day tabs; the flag ceremony is on Mondays
        selectTab(main, 0, main.getString(R.string.schedule));
        // In schedule mode level 1 keeps a single tab, so there is no month view to switch to.
        assertEquals(1, AttendanceTest.tabs(main, 1).getTabCount());
        // Starts at the 1st and steps forward until ISO day value 1 (Monday); if the 1st is a
        // Thursday it stops at the 5th.
        LocalDate monday = LocalDate.now().withDayOfMonth(1);
        while (monday.getDayOfWeek().getValue() != 1) monday = monday.plusDays(1);
        selectTab(main, 2, monday.getDayOfMonth() - 1);
        onPage(main, "Upacara Bendera");
        // The failure message prints the page; one row must start with the first period's time
        // range.
        assertTrue(page(main).toString(), page(main).stream().anyMatch(t -> t.startsWith("07:00 - 07:45 | ")));
    }

    @Test
    public void calendarDetailFavouriteAndBack() throws Exception {
        MainActivity main = login("budi", "budi123");
        // from a deeper page the toolbar's date icon opens the calendar
        slideMenu(main, main.getString(R.string.text_menu_slide_todo));
        // layDate is the toolbar date icon; tapping it reaches the calendar without the slide
        // menu.
        click(main.findViewById(R.id.layDate));
        shows(main, "Pembagian Rapor");
        click(withText(list(main), "Pembagian Rapor"));
        shows(main, "Rapor dibagikan kepada wali murid.");
        assertTrue(texts(main).contains("Academic"));
        // The detail prints the date as a two-digit day, a short month name and the year in the
        // default locale, then a line break and the start time, so this pattern must follow the
        // app's formatting.
        String time = LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy")) + "\n09:00";
        assertTrue(texts(main).toString(), texts(main).contains(time));

        ImageView heart = view(main, R.id.ivFavorite);
        click(heart);
        waitUntil("favourite", () -> "Ditambahkan ke favorit".equals(ShadowToast.getTextOfLatestToast()));
        // The icon is compared by the drawable resource it was created from, which Robolectric's
        // shadow records.
        assertEquals(R.drawable.ic_favorite_red_500_24dp, shadowOf(heart.getDrawable()).getCreatedFromResId());
        // The server's academic favourites for user 1 must now hold data_id 3, the calendar row
        // opened here.
        assertTrue(post("favorite/all", "userId=1&type=academic").contains("\"data_id\":3"));
        click(heart);
        waitUntil("unfavourite", () -> "Dihapus dari favorit".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.ic_favorite_border_white_24dp, shadowOf(heart.getDrawable()).getCreatedFromResId());

        // back goes to the calendar it was opened from
        main.onBackPressed();
        idleFor(100);
        // Back from a detail opened from the calendar returns to CalendarFragment, not to the
        // to-do screen where navigation began.
        assertTrue(top(main) instanceof CalendarFragment);
    }

    @Test
    public void todoListAddEditAndBack() throws Exception {
        // Row 6 is moved two days off today, and the other login is used; the server serves that
        // login's to-dos under user_id 3.
        LocalDate due = moveTo(6, near(2));
        MainActivity main = login("hendra", "wali123");
        slideMenu(main, main.getString(R.string.text_menu_slide_todo));
        assertTrue(top(main) instanceof TodoParentFragment);
        showDate(main, due);
        shows(main, "Bayar uang buku");

        click(view(main, R.id.btnAdd));
        assertTrue(top(main) instanceof CalendarAddFragment);
        type(main, R.id.etTitle, "Rapat komite");
        type(main, R.id.etDescription, "Aula sekolah");
        // Due today at 23:30; the field then shows the formatted date, a space and the 24-hour
        // time.
        pickDueDate(main, LocalDate.now(), 23, 30);
        assertEquals(LocalDate.now().format(java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy")) + " 23:30",
                ((TextView) view(main, R.id.etDueDate)).getText().toString());
        click(view(main, R.id.btnSave));
        waitUntil("added", () -> "To-do ditambahkan".equals(ShadowToast.getTextOfLatestToast()));
        // the new item's detail opens
        shows(main, "Aula sekolah");
        assertTrue(top(main) instanceof CalendarDetailFragment);
        assertTrue(post("calendar/todo", "user_id=3&date=" + LocalDate.now()).contains("\"calendar_title\":\"Rapat komite\""));

        click(view(main, R.id.btnEdit));
        assertEquals("Rapat komite", ((TextView) view(main, R.id.etTitle)).getText().toString());
        type(main, R.id.etTitle, "Rapat komite sekolah");
        click(view(main, R.id.btnSave));
        waitUntil("updated", () -> "To-do diperbarui".equals(ShadowToast.getTextOfLatestToast()));
        shows(main, "Rapat komite sekolah");
        assertTrue(top(main) instanceof CalendarDetailFragment);
        // The stored value is the ISO date plus the time with seconds, so the chosen 23:30 comes
        // back as 23:30:00.
        assertTrue(post("calendar/todo", "user_id=3&date=" + LocalDate.now()).contains("\"calendar_date\":\"" + LocalDate.now() + " 23:30:00\""));

        // back from a to-do detail: the to-do list, showing today's item
        main.onBackPressed();
        idleFor(100);
        assertTrue(top(main) instanceof TodoParentFragment);
        shows(main, "Rapat komite sekolah");
    }

    @Test
    public void todoCompleteThenDelete() throws Exception {
        // Row 5 is the homework to-do, moved next to today.
        LocalDate due = moveTo(5, near(1));
        MainActivity main = login("budi", "budi123");
        slideMenu(main, main.getString(R.string.text_menu_slide_todo));
        showDate(main, due);
        shows(main, "Kerjakan PR Matematika");
        click(withText(list(main), "Kerjakan PR Matematika"));
        shows(main, "Halaman 20 nomor 1-10");
        assertTrue(view(main, R.id.btnComplete).isShown() && view(main, R.id.btnDelete).isShown());

        click(view(main, R.id.btnComplete));
        waitUntil("completed", () -> "To-do selesai".equals(ShadowToast.getTextOfLatestToast()));
        // Completing hides the complete button but keeps delete, and the server then reports
        // calendar_status "1".
        waitUntil("actions hidden", () -> !view(main, R.id.btnComplete).isShown());
        assertTrue(view(main, R.id.btnDelete).isShown());
        assertTrue(post("calendar/detail", "calendarId=5&userId=1").contains("\"calendar_status\":\"1\""));

        click(view(main, R.id.btnDelete));
        confirmWith(main.getString(R.string.todo_delete_confirm), main.getString(R.string.delete));
        waitUntil("deleted", () -> "To-do dihapus".equals(ShadowToast.getTextOfLatestToast()));
        waitUntil("to-do list", () -> top(main) instanceof TodoParentFragment);
        assertTrue(post("calendar/detail", "calendarId=5&userId=1").contains("Agenda tidak ditemukan"));
    }

    @Test
    public void todoChecksAndVanishedItem() throws Exception {
        // The to-do is created directly on the server for user 1 at 22:00 today; each "+" in the
        // form body encodes a space.
        String added = post("calendar/todo-add", "user_id=1&title=Piket+kelas&desc=Menyapu&date=" + LocalDate.now() + "+22:00:00");
        // The (?s) flag lets the pattern span line breaks, so the whole reply collapses to the
        // digits after calendar_id; without such a field the reply stays unchanged.
        String id = added.replaceAll("(?s).*\"calendar_id\":(\\d+).*", "$1");
        MainActivity main = login("budi", "budi123");
        slideMenu(main, main.getString(R.string.text_menu_slide_todo));
        click(view(main, R.id.btnAdd));

        // each empty field in turn gets the error, and nothing is sent
        assertSaveError(main, R.id.etTitle);
        type(main, R.id.etTitle, "Belajar kelompok");
        assertSaveError(main, R.id.etDescription);
        type(main, R.id.etDescription, "Di rumah Citra");
        assertSaveError(main, R.id.etDueDate);
        click(view(main, R.id.etDueDate));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's minimum date is within one minute of now, so no past day can be picked.
        assertTrue(Math.abs(picker.getDatePicker().getMinDate() - System.currentTimeMillis()) < 60000);
        // Dismissed without a choice, so the due date stays empty and the form is never saved.
        picker.dismiss();
        // The month query sends the first seven characters of the ISO date, year and month, and
        // must not find the unsaved title.
        assertFalse(post("calendar/todo", "user_id=1&date=" + LocalDate.now().toString().substring(0, 7)).contains("Belajar kelompok"));

        // an item deleted elsewhere (added and removed from another device): its detail says so and goes back
        main.onBackPressed();
        idleFor(100);
        showDate(main, LocalDate.now());
        onPage(main, "Piket kelas");
        // Deleted on the server only after the row is on screen, so the tap opens an item the
        // server no longer has.
        post("calendar/todo-delete", "calendar_id=" + id);
        click(withText(list(main), "Piket kelas"));
        confirm("Agenda tidak ditemukan");
        assertTrue(top(main) instanceof TodoParentFragment);
    }

    // ---- helpers

    /** Texts of the innermost page on screen (pages beside it stay laid out off screen). */
    static java.util.List<String> page(MainActivity main) {
        // AttendanceTest.pages lists the pages in nesting order; the last one is the innermost.
        java.util.List<androidx.fragment.app.Fragment> p = AttendanceTest.pages(main);
        return texts(p.get(p.size() - 1).getView());
    }

    static void onPage(MainActivity main, String text) {
        try {
            // On timeout the assertion is rethrown with the page texts, so the failure shows what
            // was on screen.
            waitUntil(text, () -> page(main).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError("no '" + text + "' in " + page(main));
        }
    }

    /** Shows the day tab of a date of this month (the day tabs are this month's days). */
    static void showDate(MainActivity main, LocalDate date) {
        // the to-do screen has the day and month tabs itself, the calendar one level down
        int depth = top(main) instanceof TodoParentFragment ? 0 : 1;
        // Day mode is chosen at this depth; the next level then holds the day tabs, where index 0
        // is the 1st.
        selectTab(main, depth, main.getString(R.string.day));
        selectTab(main, depth + 1, date.getDayOfMonth() - 1);
    }

    /** The day n days ahead, or n days back when that is in another month: the tabs show this month's days only. */
    static LocalDate near(int n) {
        // Example: n = 2 on the 30th of a 30-day month lands in the next month, so the 28th is
        // returned instead.
        LocalDate ahead = LocalDate.now().plusDays(n);
        return YearMonth.from(ahead).equals(YearMonth.now()) ? ahead : LocalDate.now().minusDays(n);
    }

    /** Moves a calendar item of the stand-in to the day, at the same times, and returns the day. */
    static LocalDate moveTo(int id, LocalDate day) {
        // Each date field present keeps everything after its first ten characters, the yyyy-MM-dd
        // part, so its time part stays while the date becomes the given day; fields the row lacks
        // are skipped.
        JsonObject c = StudyRows.find(server, "calendar", "calendar_id", id);
        for (String k : new String[]{"calendar_date", "calendar_time_start", "calendar_time_end"}) {
            if (c.has(k)) c.addProperty(k, day + c.get(k).getAsString().substring(10));
        }
        return day;
    }

    static void type(MainActivity main, int field, String text) {
        ((TextView) view(main, field)).setText(text);
    }

    static void assertSaveError(MainActivity main, int field) {
        click(view(main, R.id.btnSave));
        TextView f = view(main, field);
        // The error must be set with empty text; a null error reads as "null" through
        // String.valueOf and fails.
        assertEquals("", String.valueOf(f.getError()));
        // A field that cannot take focus passes without focus.
        assertTrue(f.hasFocus() || !f.isFocusable());
    }

    /** The due date: the date picker, then the time picker that follows. */
    static void pickDueDate(MainActivity main, LocalDate date, int hour, int minute) {
        click(view(main, R.id.etDueDate));
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months are zero-based, so month value 3 is passed as 2.
        picker.updateDate(date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        // Confirming the date opens the time picker, which is then the latest dialog.
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        time.updateTime(hour, minute);
        click(time.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Waits for the alert with this content and taps the given button. */
    static void confirmWith(String content, String button) {
        // Polls until the latest dialog is showing and its window holds the content, since the
        // alert may open after a delay.
        waitUntil("alert " + content, () -> {
            android.app.Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && texts(d.getWindow().getDecorView()).contains(content);
        });
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), button));
        // Gives the button's work half a second before the caller checks toasts or screens.
        idleFor(500);
    }
}
