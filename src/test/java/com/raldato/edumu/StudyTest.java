package com.raldato.edumu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.raldato.edumu.activity.main.MainActivity;
import com.raldato.edumu.fragment.student.sclass.classes.ClassClassesFragment;
import com.raldato.edumu.fragment.student.sclass.detail.ClassDetailFragment;
import com.raldato.edumu.fragment.student.sclass.today.ClassTodayFragment;
import com.raldato.edumu.fragment.student.sclass.week.ClassWeekFragment;

import org.junit.Test;

import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

public class StudyTest extends AppTestBase {

    @Test
    public void classesTabListsEachSubjectOnce() {
        MainActivity main = login("budi", "budi123");
        tap(main, main.getString(R.string.text_menu_home_course_schedule));
        View classes = page(main, ClassClassesFragment.class);
        waitFor(classes, "Matematika");
        // one row per subject of X IPA 1, with its teacher and topic
        assertEquals(List.of("Matematika", "Siti Rahma", "Bab 1: Persamaan linear"), shown(classes).subList(0, 3));
        assertEquals(4, ((RecyclerView) classes.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
    }

    @Test
    public void todayLessonOpensItsDetail() {
        MainActivity main = login("budi", "budi123");
        tap(main, main.getString(R.string.text_menu_home_course_schedule));
        tap(main, main.getString(R.string.today));
        // the seed gives X IPA 1 a lesson every day; the first one of each day (Sunday = 1)
        int day = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        String desc = new String[]{"", "Kelas tambahan", "Bab 1: Persamaan linear", "Gerak lurus", "Descriptive text",
                "Latihan soal", "Praktikum", "Membaca buku"}[day];
        String room = new String[]{"", "Daring", "Ruang 101", "Lab Fisika", "Ruang 101", "Ruang 101", "Lab Fisika", "Perpustakaan"}[day];
        View today = page(main, ClassTodayFragment.class);
        waitFor(today, desc);
        tap(today, desc);
        waitUntil("lesson detail", () -> top(main) instanceof ClassDetailFragment);
        View detail = top(main).getView();
        assertEquals(room, ((TextView) detail.findViewById(R.id.tvRoom)).getText().toString());
        assertEquals(desc, ((TextView) detail.findViewById(R.id.tvTime)).getText().toString().trim());
        assertTrue(texts(detail).toString(), texts(detail).size() >= 4);
    }

    @Test
    public void weekTabGroupsTheChildsLessonsByDay() {
        MainActivity main = login("hendra", "wali123");
        tap(main, main.getString(R.string.text_menu_home_course_schedule));
        tap(main, main.getString(R.string.week));
        View week = page(main, ClassWeekFragment.class);
        waitUntil("week", () -> texts(week).contains("Senin"));
        // Budi (the first child) has X IPA 1's week: Monday first, two lessons on Monday
        assertEquals(List.of("Senin", "Matematika", "07:00 - 08:30", "Bahasa Indonesia", "08:30 - 10:00", "Selasa"),
                texts(week).subList(0, 6));
    }

    /** The view of the pager page of that type inside the fragment on top. */
    static View page(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : top(main).getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) return f.getView();
        }
        throw new AssertionError("no page " + type.getSimpleName());
    }

    /** Texts of the visible text views, trimmed (HTML texts end in line breaks). */
    static List<String> shown(View root) {
        return texts(root).stream().map(String::trim).collect(Collectors.toList());
    }

    static void waitFor(View root, String text) {
        try {
            waitUntil(text, () -> shown(root).contains(text));
        } catch (AssertionError e) {
            throw new AssertionError(e.getMessage() + " in " + texts(root));
        }
    }

    static void tap(MainActivity main, String text) {
        tap(main.getWindow().getDecorView(), text);
    }

    /** Taps the nearest clickable view around the shown text. */
    static void tap(View root, String text) {
        View v = find(root, text);
        assertTrue("not shown: " + text + " in " + texts(root), v != null);
        while (!v.isClickable()) v = (View) v.getParent();
        click(v);
    }

    static View find(View v, String text) {
        if (v == null || v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString().trim())) return v;
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = g.getChildCount() - 1; i >= 0; i--) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
