/*
 * Robolectric UI tests of the study screens for a student and a parent account: the class schedule
 * pager (subjects, today's lessons, the week), study materials with their subject filter and the
 * open-or-download choice for a file, and video lessons. Each test logs in with login from
 * AppTestBase, opens a Home grid tile through openMenu, waits until seeded texts appear, then taps
 * by visible text. The helpers at the end find views by their trimmed visible text and tap the
 * nearest clickable ancestor, so the tests depend on what is displayed rather than on view ids.
 */
package com.raldato.edumu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.raldato.edumu.activity.main.MainActivity;
import com.raldato.edumu.activity.youtube.YoutubePlayerActivity;
import com.raldato.edumu.fragment.student.sclass.classes.ClassClassesFragment;
import com.raldato.edumu.fragment.student.sclass.detail.ClassDetailFragment;
import com.raldato.edumu.fragment.student.sclass.today.ClassTodayFragment;
import com.raldato.edumu.fragment.student.sclass.week.ClassWeekFragment;

import com.raldato.edumu.services.DownloadService;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

import schoolserver.StudyRows;

public class StudyTest extends AppTestBase {

    @Test
    public void classesTabListsTheSubjects() {
        MainActivity main = login("budi", "budi123");
        openMenu(main, R.string.text_menu_home_course_schedule);
        // The schedule screen is a pager; page picks the subjects page out of the top fragment's
        // child fragments, so only that page's texts are read.
        View classes = page(main, ClassClassesFragment.class);
        // Rows appear only after loading, so asserting at once could see an empty list.
        waitFor(classes, "Matematika");
        // one row per subject of X IPA 1, with its teacher and topic
        assertEquals(List.of("Matematika", "Siti Rahma", "Bab 1: Persamaan linear"), shown(classes).subList(0, 3));
        // The adapter count covers every subject row, including rows scrolled out of view that the
        // text checks above cannot see.
        assertEquals(4, ((RecyclerView) classes.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void todayLessonOpensItsDetail() {
        MainActivity main = login("budi", "budi123");
        openMenu(main, R.string.text_menu_home_course_schedule);
        // The tab labels are not inside any one page, so this tap searches the activity's whole
        // window.
        tap(main, main.getString(R.string.today));
        // the seed gives X IPA 1 a lesson every day; the first one of each day (Sunday = 1)
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        String desc = new String[]{"", "Kelas tambahan", "Bab 1: Persamaan linear", "Gerak lurus", "Descriptive text",
                "Latihan soal", "Praktikum", "Membaca buku"}[day];
        String room = new String[]{"", "Daring", "Ruang 101", "Lab Fisika", "Ruang 101", "Ruang 101", "Lab Fisika", "Perpustakaan"}[day];
        String teacher = day == 2 || day == 3 || day == 5 || day == 6 ? "Siti Rahma" : "Agus Salim";
        View today = page(main, ClassTodayFragment.class);
        waitFor(today, desc);
        tap(today, desc);
        // Tapping a lesson puts the detail fragment on top; its view is read only once it is
        // there.
        waitUntil("lesson detail", () -> top(main) instanceof ClassDetailFragment);
        View detail = top(main).getView();
        assertEquals(room, ((TextView) detail.findViewById(R.id.tvRoom)).getText().toString());
        assertEquals(desc, ((TextView) detail.findViewById(R.id.tvTime)).getText().toString().trim());
        assertEquals(teacher, ((TextView) detail.findViewById(R.id.tvTeacherName)).getText().toString());
    }

    @Test
    public void weekTabGroupsTheChildsLessonsByDay() {
        MainActivity main = login("hendra", "wali123");
        openMenu(main, R.string.text_menu_home_course_schedule);
        tap(main, main.getString(R.string.week));
        View week = page(main, ClassWeekFragment.class);
        // texts gives untrimmed strings, so the day name must match exactly; in the list checked
        // below, each day heading is followed by each lesson's subject and time.
        waitUntil("week", () -> texts(week).contains("Senin"));
        // Budi (the first child) has X IPA 1's week: Monday first, two lessons on Monday
        assertEquals(List.of("Senin", "Matematika", "07:00 - 08:30", "Bahasa Indonesia", "08:30 - 10:00", "Selasa"),
                texts(week).subList(0, 6));
    }

    @Test
    public void materialsFilterBySubjectWithSearch() {
        MainActivity main = login("budi", "budi123");
        openMenu(main, R.string.text_menu_home_study_material);
        View list = top(main).getView();
        waitFor(list, "Modul Aljabar");
        // Before any filter, the all-subjects label and rows of several subjects are shown; "46 B"
        // is a file size as a row prints it.
        assertTrue(shown(list).toString(), shown(list).containsAll(List.of("Semua Mata Pelajaran", "Ringkasan Gerak Lurus", "Siti Rahma", "46 B")));
        click(list.findViewById(R.id.layActionFilter));
        // The filter opens as a dialog outside the activity's view tree, so its views are reached
        // through the latest dialog's window.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        ((TextView) dialog.findViewById(R.id.etSearch)).setText("fis");
        // Lets queued work run after typing, so the list read next reflects the search "fis",
        // which should leave only Fisika.
        idleFor(100);
        assertEquals(List.of("Fisika"), shown(dialog.findViewById(R.id.recyclerView)));
        tap(dialog, "Fisika");
        // Both conditions are needed: a Fisika row showing up does not by itself prove the
        // Matematika rows are gone.
        waitUntil("Fisika materials", () -> shown(list).contains("Ringkasan Gerak Lurus") && !shown(list).contains("Modul Aljabar"));
        assertEquals("Fisika", ((TextView) list.findViewById(R.id.tvCourse)).getText().toString());
        click(list.findViewById(R.id.layActionFilter));
        View again = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // More than one subject after reopening shows that the earlier search "fis" no longer
        // narrows the list.
        assertTrue("reopens on the whole list", shown(again.findViewById(R.id.recyclerView)).size() > 1);
    }

    @Test
    public void materialFileOpensWhenDownloadedElseDownloads() throws Exception {
        MainActivity main = login("budi", "budi123");
        openMenu(main, R.string.text_menu_home_study_material);
        View list = top(main).getView();
        waitFor(list, "Modul Aljabar");
        // A file of that name in the public Downloads folder counts as already downloaded, so the
        // tap should open it with a view intent instead of downloading it.
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "modul-aljabar.pdf");
        Files.write(file.toPath(), "Modul".getBytes());
        tap(list, "Modul Aljabar");
        // getNextStartedActivity takes the intent off Robolectric's queue, so the download check
        // below does not see it again.
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getData().toString(), open.getData().toString().endsWith("modul-aljabar.pdf"));

        // With the file gone, the same tap should start the download service; delete returning
        // true also proves the file existed.
        assertTrue(file.delete());
        tap(list, "Modul Aljabar");
        Intent download = shadowOf(main).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        // The download URL is the server's URL followed by /files/ and the file name.
        assertEquals(server.url() + "/files/modul-aljabar.pdf", download.getStringExtra("full_url"));
    }

    @Test
    public void materialWithoutFileNameSaysSo() {
        // The row is added before login so the materials list shown to citra includes it; its
        // empty file name and size drive the error path.
        StudyRows.add(server, "materi", "{\"materi_id\": 90, \"kelas_id\": 2, \"mapel_id\": 1, \"user_id\": 4, \"materi_tipe\": \"file\","
                + " \"materi_judul\": \"Modul Hilang\", \"materi_filesize\": \"\", \"materi_file\": \"\", \"materi_file_url\": \"\","
                + " \"materi_create_date\": \"2020-01-01 08:00:00\"}");
        MainActivity main = login("citra", "citra123");
        openMenu(main, R.string.text_menu_home_study_material);
        View list = top(main).getView();
        waitFor(list, "Modul Hilang");
        // An empty size is shown as "0 KB".
        assertTrue(shown(list).toString(), shown(list).contains("0 KB"));
        tap(list, "Modul Hilang");
        assertEquals("File name null", ShadowToast.getTextOfLatestToast());
        // null means no service was started, so no download was tried for the nameless file.
        assertEquals(null, shadowOf(main).getNextStartedService());
    }

    @Test
    public void videoLessonPlaysInTheYoutubePlayer() {
        MainActivity main = login("budi", "budi123");
        openMenu(main, R.string.text_menu_home_study_videos);
        View list = top(main).getView();
        waitFor(list, "Video Persamaan Linear");
        // The videos screen hides the subject filter row that the materials screen shows.
        assertEquals(View.GONE, list.findViewById(R.id.layFilterCourse).getVisibility());
        assertTrue(shown(list).toString(), shown(list).containsAll(List.of("Youtube", "Play")));
        tap(list, "Video Persamaan Linear");
        YoutubePlayerActivity player = next(main, YoutubePlayerActivity.class);
        // The player receives the video id in the "url" extra, not a full link.
        assertEquals("M7lc1UVf-VE", player.getIntent().getStringExtra("url"));
        assertEquals("Video Persamaan Linear", ((TextView) player.findViewById(R.id.title)).getText().toString());
    }

    /** The view of the pager page of that type inside the fragment on top. */
    public static View page(MainActivity main, Class<? extends Fragment> type) {
        // Only direct child fragments of the top fragment are searched and the first of the type
        // wins; no match fails the test with the type's name.
        for (Fragment f : top(main).getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** Texts of the visible text views, trimmed (HTML texts end in line breaks). */
    public static List<String> shown(View root) {
        return texts(root).stream().map(String::trim).collect(Collectors.toList());
    }

    public static void waitFor(View root, String text) {
        try {
            // On timeout the error is rethrown with every untrimmed text under root added, so the
            // failure shows what was on screen.
            waitUntil(text, () -> shown(root).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " in " + texts(root));
        }
    }

    /** Taps a tile of the Home grid. */
    public static void openMenu(MainActivity main, int title) {
        // Searching only inside rvMenu keeps the same text elsewhere on screen from being tapped
        // instead of the tile.
        tap(main.findViewById(R.id.rvMenu), main.getString(title));
    }

    public static void tap(MainActivity main, String text) {
        tap(main.getWindow().getDecorView(), text);
    }

    /** Taps the nearest clickable view around the shown text. */
    public static void tap(View root, String text) {
        View v = find(root, text);
        assertTrue("not shown: " + text + " in " + texts(root), v != null);
        while (!v.isClickable()) v = (View) v.getParent();
        click(v);
    }

    public static View find(View v, String text) {
        // Views that are GONE or INVISIBLE, and everything under them, are skipped, so hidden
        // copies of a text never match.
        if (v == null || v.getVisibility() != View.VISIBLE) return null;
        // The whole trimmed text must match exactly and case-sensitively; "Fisika" does not match
        // "Fisika Dasar".
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            // Children are searched from last to first, so when several match, the one added last,
            // which is drawn on top, wins.
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
