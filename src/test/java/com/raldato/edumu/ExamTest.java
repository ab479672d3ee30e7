/*
 * Tests online exams and online assignments end to end under Robolectric. The app is driven from
 * the home menu through the exam list and start page into PlayExamFragment, and each effect is
 * checked on screen and through api, which posts forms to the school server's /v3prod/ exam
 * endpoints as another client would. A @Before step restarts the server on the same port, so each
 * test starts from the seeded exams. Timed rules are reached by idling the main looper for
 * minutes, by setting TrueTimeRx's test time, and by faking a ten-second absence through lifecycle
 * calls and the stored exit time; Downloads serves the file picked for an essay answer.
 */
package com.raldato.edumu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.Instrumentation;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.view.View;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.github.mikephil.charting.charts.PieChart;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.instacart.library.truetime.TrueTimeRx;
import com.raldato.edumu.activity.main.MainActivity;
import com.raldato.edumu.fragment.dashboard.parent.DashboardParentFragment;
import com.raldato.edumu.fragment.student.exam.ExamMainFragment;
import com.raldato.edumu.fragment.student.exam.play.parent.PlayExamFragment;
import com.raldato.edumu.fragment.student.exam.score.ExamScoreFragment;
import com.raldato.edumu.fragment.student.exam.start.StartExamFragment;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Date;
import java.util.List;

import schoolserver.SchoolServer;

/**
 * Online exams and online assignments (exam API of the stand-in), as budi (siswa) takes them.
 * Seed: exam 1 "UTS Matematika" (single, multi, match, essay; 10 points each), exam 2 "Kuis Bahasa
 * Indonesia" (tugas), exam 3 "Ulangan Fisika" already done by budi (7 right, 8 wrong).
 */
public class ExamTest extends AppTestBase {
    /**
     * The activity of the current test, set by openList or by the test itself; the screen helpers
     * all read it.
     */
    private MainActivity main;

    /** Every test starts from the seed (same address), so taking an exam in one does not change another. */
    @Before
    public void freshServer() throws IOException {
        // The port is read from the old URL before stopping, so the new server listens where the
        // app already sends its requests.
        int port = URI.create(server.url()).getPort();
        server.stop();
        server = SchoolServer.start(port);
    }

    @Test
    public void examAndAssignmentListsShowFollowedAndHistory() {
        openList("budi", "budi123", R.string.text_menu_home_online_exam, "Ujian Semester");
        // Waits for both tabs because they load separately: followed exams in tab 0, finished ones
        // in tab 1.
        waitUntil("both tabs", () -> texts(tab(0)).contains("UTS Matematika") && texts(tab(1)).contains("Ulangan Fisika"));
        List<String> followed = texts(tab(0)), history = texts(tab(1));
        assertTrue(followed.toString(), followed.contains("UTS Matematika") && !followed.contains("Ulangan Fisika"));
        assertTrue(history.toString(), history.contains("Ulangan Fisika") && !history.contains("UTS Matematika"));
        // Assignments do not appear among the exams.
        assertFalse(texts(main).contains("Kuis Bahasa Indonesia"));

        main.onBackPressed();
        idleFor(300);
        assertTrue(top(main) instanceof DashboardParentFragment);
        // The assignment list opens from the dashboard with the same list fragment, carrying its
        // "Tugas Online" label.
        clickRow(main.getString(R.string.text_menu_home_online_assignment));
        waitUntil("assignments", () -> texts(tab(0)).contains("Kuis Bahasa Indonesia"));
        assertTrue(texts(tab(0)).contains("Tugas Online"));
        assertFalse(texts(main).contains("UTS Matematika"));
    }

    @Test
    public void examInfoAndStartOpenTheQuestions() throws IOException {
        openStart();
        List<String> shown = texts(top(main).getView());
        // The start page shows title, subject, status NOT_START, the question count 4 and a
        // 60-minute duration, each as its own text.
        assertTrue(shown.toString(), shown.containsAll(List.of("UTS Matematika", "Matematika", "NOT_START", "4",
                "60 " + main.getString(R.string.minutes))));

        startExam();
        // Reads as question 1 from 4 in the resource strings' words.
        assertEquals("1 " + main.getString(R.string.from) + " 4", text(R.id.tvPageNumber));
        // Starting switches the server entry to process.
        assertEquals("process", exam(1).get("entry_status").getAsString());
    }

    @Test
    public void othersThanStudentsAreSentBackFromTheExam() throws IOException {
        openList("hendra", "wali123", R.string.text_menu_home_online_exam, "UTS Matematika");
        clickRow("UTS Matematika");
        // For the non-student login the start page opens, then within 200 ms the app returns to
        // the list, and the entry is not started.
        waitUntil("start page", () -> top(main) instanceof StartExamFragment);
        idleFor(200);
        assertTrue(top(main) instanceof ExamMainFragment);
        assertEquals("not_start", exam(1).get("entry_status").getAsString());
    }

    @Test
    public void answersEachTypeOfQuestion() throws IOException {
        openStart();
        startExam();

        // single: the picture opens full screen; tapping the chosen option again changes nothing
        click(page().findViewById(R.id.ivImage));
        // The picture dialog is a child of the exam fragment, tagged "photo".
        DialogFragment photo = (DialogFragment) top(main).getChildFragmentManager().findFragmentByTag("photo");
        assertTrue(((ImageView) photo.getView().findViewById(R.id.ivPhoto)).getDrawable() != null);
        photo.dismiss();
        idleFor(50);
        click(option(0, R.id.container));
        assertTrue(checked(0, R.id.radio));
        // A second tap on the chosen option neither unchecks it nor selects another.
        click(option(0, R.id.container));
        assertTrue(checked(0, R.id.radio) && !checked(1, R.id.radio));

        // multi: two right answers, so a third choice is refused
        next();
        // The multi question has two right answers, so only two boxes may be checked.
        click(option(0, R.id.container));
        click(option(1, R.id.container));
        click(option(2, R.id.container));
        assertTrue(checked(0, R.id.checkbox) && checked(1, R.id.checkbox) && !checked(2, R.id.checkbox));

        // match: each pair picked from the list of the pairs still free, searched or not
        next();
        // Row 1 is paired by searching "42"; row 0 then takes the first pair still free, 25,
        // because 42 is taken.
        match(1, "42");   // 6 x 7 -> 42, the one found
        match(0, "");     // 5 x 5 -> 25, first of the free ones
        // The chosen pair shows in a web view, loaded as plain data.
        assertEquals("42", shadowOf((WebView) option(1, R.id.tvQuestionOptionMatch)).getLastLoadData().data);
        assertTrue(option(0, R.id.layAnswerMatch).isShown() && option(1, R.id.layAnswerMatch).isShown());

        // essay: opens empty with Send off; text and a file, sent as multipart
        next();
        // The essay field starts empty, and Send stays off until there is an answer.
        assertEquals("", ((EditText) page().findViewById(R.id.etQuestionAnswer)).getText().toString());
        assertFalse(page().findViewById(R.id.btnSendAnswer).isEnabled());
        ((EditText) page().findViewById(R.id.etQuestionAnswer)).setText("a\u00b2 + b\u00b2 = c\u00b2");
        click(page().findViewById(R.id.btnAttachFile));
        // The attach tap launched the document picker; pickFile answers it with a text file.
        pickFile("catatan.txt", "sisi miring");
        click(page().findViewById(R.id.btnSendAnswer));
        // After sending, the file name shows and Send turns off again.
        waitUntil("essay stored", () -> texts(page()).contains("catatan.txt") && !page().findViewById(R.id.btnSendAnswer).isEnabled());
        // Question 4 on the server holds the text and the file name.
        JsonObject essay = question(4);
        assertEquals("a\u00b2 + b\u00b2 = c\u00b2", essay.get("answer_text").getAsString());
        assertEquals("catatan.txt", essay.getAsJsonArray("exam_answer_file").get(0).getAsJsonObject().get("answer_file_text").getAsString());

        // every question counts as answered
        click(main.findViewById(R.id.btnFinishExam));
        // With all four questions answered, the finish alert uses the all-answered text.
        assertEquals(main.getString(R.string.dialog_text_exam_finish_all), dialogText());
    }

    @Test
    public void finishListsUnansweredQuestionsAndScoresTheAnswers() throws IOException {
        openStart();
        startExam();
        // Only question 1 is answered, with its right option.
        click(option(0, R.id.container));   // 14, right

        click(main.findViewById(R.id.btnFinishExam));
        // The alert lists the unanswered numbers, here 2,3,4, after the not-all text.
        assertTrue(dialogText(), dialogText().contains(main.getString(R.string.dialog_text_exam_finish_not_all_first) + " 2,3,4."));
        confirm();
        waitUntil("done", () -> dialogText().startsWith("Ujian selesai"));
        // One right question at 10 points gives 10.0.
        assertEquals("Ujian selesai. Nilai: 10.0", dialogText());
        confirm();
        // A finished exam moves to the history tab.
        waitUntil("exam list", () -> top(main) instanceof ExamMainFragment && texts(tab(1)).contains("UTS Matematika"));
        assertEquals("done", exam(1).get("entry_status").getAsString());
    }

    @Test
    public void timeUpAsksToSendTheAnswersAndFinishes() throws IOException {
        openStart();
        startExam();
        // TrueTimeRx is set 61 minutes ahead, past the 60-minute duration; finally clears it so no
        // later test sees the shifted clock.
        TrueTimeRx.setTestTime(true, new Date(System.currentTimeMillis() + 61 * 60_000));   // past the 60 minutes
        try {
            // One second of idling lets the countdown tick and find the time is up.
            idleFor(1_000);
            assertEquals("Durasi telah habis, kirim jawabanmu sekarang!", dialogText());
            confirm();
            waitUntil("done", () -> dialogText().startsWith("Ujian selesai"));
        } finally {
            TrueTimeRx.setTestTime(true, null);
        }
        assertEquals("done", exam(1).get("entry_status").getAsString());
    }

    @Test
    public void backgroundSaveKeepsTheAnswersAndDoneEndsTheExam() throws IOException {
        openStart();
        startExam();
        click(option(0, R.id.container));
        // Idling 301 seconds passes the 300-second upper bound, so at least one autosave runs.
        idleFor(301_000);   // the autosave runs every 180 to 300 seconds
        // The autosave stored option 0 as selected and left the entry in process.
        assertTrue(question(1).getAsJsonArray("exam_question_option").get(0).getAsJsonObject().get("is_selected").getAsBoolean());
        assertEquals("process", exam(1).get("entry_status").getAsString());

        // the exam is closed on the server (time up), so the next autosave ends it here
        api("exam/exam-finish-new", "entryId", String.valueOf(entryId()), "test", "", "max_exit", "0");
        idleFor(301_000);
        waitUntil("done", () -> "Ujian sudah selesai".equals(dialogText()));
    }

    @Test
    public void leavingTheAppCountsAndTooManyExitsFinishTheExam() throws IOException {
        openStart();
        startExam();
        main.onBackPressed();
        // Back asks for confirmation; cancel keeps the exam open.
        assertTrue(dialogText(), dialogText().startsWith("Apakah kamu yakin keluar dari ujian?"));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.cancel_button));
        idleFor(500);
        assertTrue(top(main) instanceof PlayExamFragment);

        // Each absence is counted and reported against a limit of five.
        leaveAndReturn();
        assertEquals("Anda sudah keluar aplikasi 1x, batas keluar aplikasi 5x", dialogText());
        // Confirms each alert and leaves again, for exits 2 to 5.
        for (int i = 2; i <= 5; i++) {
            confirm();
            leaveAndReturn();
        }
        assertEquals("Anda sudah keluar aplikasi 5x, batas keluar aplikasi 5x", dialogText());
        confirm();
        // A sixth exit ends the exam without asking.
        leaveAndReturn();
        waitUntil("auto finish", () -> dialogText().startsWith("Ujian selesai"));
        JsonObject score = api("exam/exam-score", "examId", "1", "siswa_id", "1").getAsJsonObject("data");
        // After the automatic finish the score endpoint reports max_exit "1" for the entry.
        assertEquals("1", score.getAsJsonArray("exam_entries").get(0).getAsJsonObject().get("max_exit").getAsString());
    }

    @Test
    public void scoreShowsStatisticsAndTheAnswersReadOnly() {
        openList("budi", "budi123", R.string.text_menu_home_online_exam, "Ulangan Fisika");
        clickRow("Ulangan Fisika");
        // The score page of the finished exam 3 shows "10 / 20".
        waitUntil("score", () -> top(main) instanceof ExamScoreFragment && texts(top(main).getView()).contains("10 / 20"));
        View score = top(main).getView();
        // The pie chart's centre shows 50.0, ten out of twenty.
        assertEquals("50.0", ((PieChart) score.findViewById(R.id.chart1)).getCenterText().toString());
        assertTrue(texts(score).toString(), texts(score).containsAll(List.of(main.getString(R.string.exam_score_total),
                main.getString(R.string.exam_score_single), "00", "20")));

        click(score.findViewById(R.id.btnResult));
        waitUntil("review", () -> top(main) instanceof PlayExamFragment && text(R.id.tvPageNumber).length() > 0);
        // Review mode shows a fixed "00 : 20 : 00" instead of a running countdown.
        assertEquals("00 : 20 : 00", text(R.id.tvCountDown));
        // bgOption3 marks a right option and bgOption4 a wrong chosen one.
        assertTrue(checked(0, R.id.radio) && option(0, R.id.bgOption3).isShown());   // Newton: chosen, right
        click(option(1, R.id.container));
        // Review is read-only: tapping another option does not check it.
        assertFalse(checked(1, R.id.radio));
        next();
        assertTrue(checked(0, R.id.radio) && option(0, R.id.bgOption4).isShown());   // Watt: chosen, wrong
        assertTrue(!checked(1, R.id.radio) && option(1, R.id.bgOption3).isShown());  // Joule: the right one
    }

    @Test
    public void closedExamRefusesTheStart() throws IOException {
        openStart();
        // the exam is taken and finished elsewhere while the start page is open
        api("exam/start", "examId", "1", "siswa_id", "1", "countExamExit", "0");
        api("exam/exam-finish-new", "entryId", String.valueOf(entryId()), "test", "", "max_exit", "0");
        click(main.findViewById(R.id.tvBtnStart));
        // The start tap is refused with the server's message.
        waitUntil("refused", () -> "Ujian tidak dapat dimulai".equals(dialogText()));
        confirm();
        waitUntil("back to list", () -> top(main) instanceof ExamMainFragment && texts(tab(1)).contains("UTS Matematika"));
        // After the confirm, the list reloads, so the exam leaves tab 0.
        waitUntil("taken tab reloaded", () -> !texts(tab(0)).contains("UTS Matematika"));
    }

    @Test
    public void finishingAnExamClosedElsewhereShowsTheServerText() throws IOException {
        openStart();
        startExam();
        api("exam/exam-finish-new", "entryId", String.valueOf(entryId()), "test", "", "max_exit", "0");
        click(main.findViewById(R.id.btnFinishExam));
        confirm();
        // Finishing an entry that is already closed shows the server text as a toast and stays on
        // the exam.
        waitUntil("refused", () -> "Ujian sudah selesai".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(top(main) instanceof PlayExamFragment);
    }

    @Test
    public void oldExamServerAddressAsksToLogInAgain() {
        main = login("budi", "budi123");
        // Replacing the saved exam domain makes the app ask for a new login.
        App.getPrefs(main).saveSchoolDomainExam("https://api.school-host.example");
        clickRow(main.getString(R.string.text_menu_home_online_exam));
        idleFor(300);
        assertEquals("Please logout and login again!", ShadowToast.getTextOfLatestToast());
        // the list now shows its error at once, so time has to pass for the logout's delayed finish
        waitUntil("logged out", () -> {
            idleFor(100);
            return main.isFinishing();
        });
    }

    // ---- screens

    private void openList(String user, String password, int menu, String shows) {
        // Logs in, taps the menu row and waits for the list to show the given text.
        main = login(user, password);
        clickRow(main.getString(menu));
        waitUntil("exam list", () -> top(main) instanceof ExamMainFragment && texts(main).contains(shows));
    }

    private void openStart() {
        openList("budi", "budi123", R.string.text_menu_home_online_exam, "UTS Matematika");
        clickRow("UTS Matematika");
        // Waits for the start page of exam 1.
        waitUntil("exam info", () -> top(main) instanceof StartExamFragment && texts(top(main).getView()).contains("UTS Matematika"));
    }

    private void startExam() {
        click(main.findViewById(R.id.tvBtnStart));
        // Waits until the page number is filled, then idles so the first question binds.
        waitUntil("questions", () -> top(main) instanceof PlayExamFragment && text(R.id.tvPageNumber).length() > 0);
        idleFor(100);
    }

    /** The view of a tab of the exam list (0 followed, 1 history). */
    private View tab(int index) {
        // Child fragments of the list in tab order: 0 followed, 1 history.
        return top(main).getChildFragmentManager().getFragments().get(index).getView();
    }

    /** The view of the question shown. */
    private View page() {
        // The shown question is the fragment with menu visibility on; the other question fragments
        // are kept off screen.
        for (Fragment f : top(main).getChildFragmentManager().getFragments()) {
            if (f.isMenuVisible() && f.getView() != null) return f.getView();
        }
        throw new AssertionError("no question shown");
    }

    private void next() {
        click(main.findViewById(R.id.btnNext));
        // Half a second lets the pager finish moving to the next question.
        idleFor(500);
    }

    private View option(int row, int id) {
        // A short idle so the option rows are bound before they are read.
        idleFor(50);
        return ((RecyclerView) page().findViewById(R.id.recyclerView)).getChildAt(row).findViewById(id);
    }

    private boolean checked(int row, int id) {
        return ((CompoundButton) option(row, id)).isChecked();
    }

    /** Taps a match row, searches the list of free pairs and picks the first entry found. */
    private void match(int row, String search) {
        // Opens this row's pair dialog, filters it with the search text and taps the first row
        // left.
        click(option(row, R.id.layQuestionOption));
        ((EditText) ShadowDialog.getLatestDialog().findViewById(R.id.etSearch)).setText(search);
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView);
        list.setMinimumHeight(300);   // its rows are web views, which have no content height here
        list.requestLayout();
        idleFor(100);
        click(list.getChildAt(0));
    }

    /** Answers the file picker with a new text file in the device's Downloads. */
    private void pickFile(String name, String content) throws IOException {
        // The file is written to the app cache and served through the Downloads provider under
        // "raw:" plus its path.
        File file = new File(main.getCacheDir(), name);
        Files.write(file.toPath(), content.getBytes(StandardCharsets.UTF_8));
        Robolectric.setupContentProvider(Downloads.class, Downloads.AUTHORITY);
        Uri document = DocumentsContract.buildDocumentUri(Downloads.AUTHORITY, "raw:" + file.getPath());
        // The content resolver also returns the file's bytes when the app opens that URI.
        shadowOf(main.getContentResolver()).registerInputStream(document, new ByteArrayInputStream(Files.readAllBytes(file.toPath())));
        // The attach tap started the picker for a result; it must be an ACTION_OPEN_DOCUMENT
        // request.
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        // The result carries the document URI with a read grant.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(document)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
        idleFor(100);
    }

    /** The device's Downloads documents, as the system file picker hands them out ("raw:" + path). */
    public static class Downloads extends ContentProvider {
        static final String AUTHORITY = "com.android.providers.downloads.documents";

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Builds one row of the requested columns from the file; columns not listed stay null,
            // and no row is added when the file does not exist.
            File f = file(uri);
            MatrixCursor c = new MatrixCursor(projection);
            Object[] row = new Object[projection.length];
            for (int i = 0; i < projection.length; i++) {
                switch (projection[i]) {
                    case DocumentsContract.Document.COLUMN_DOCUMENT_ID: row[i] = DocumentsContract.getDocumentId(uri); break;
                    case DocumentsContract.Document.COLUMN_MIME_TYPE: row[i] = URLConnection.guessContentTypeFromName(f.getName()); break;
                    case DocumentsContract.Document.COLUMN_DISPLAY_NAME: row[i] = f.getName(); break;
                    case DocumentsContract.Document.COLUMN_SIZE: row[i] = f.length(); break;
                    case DocumentsContract.Document.COLUMN_LAST_MODIFIED: row[i] = f.lastModified(); break;
                    case DocumentsContract.Document.COLUMN_FLAGS: row[i] = 0; break;
                }
            }
            if (f.exists()) c.addRow(row);
            return c;
        }

        private static File file(Uri uri) {
            // Drops the four-character "raw:" prefix of the document id.
            return new File(DocumentsContract.getDocumentId(uri).substring(4));
        }

        @Override
        public String getType(Uri uri) {
            return URLConnection.guessContentTypeFromName(file(uri).getName());
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The user leaves the app for ten seconds and comes back. */
    private void leaveAndReturn() {
        // Pauses and stops the activity, moves the stored exit time back by ten seconds, then
        // restarts and resumes it, so the absence looks ten seconds long.
        Instrumentation in = InstrumentationRegistry.getInstrumentation();
        in.callActivityOnPause(main);
        in.callActivityOnStop(main);
        long left = App.getPrefs(main).getPreferencesLong("exam_last_exit_time");
        App.getPrefs(main).savePreferences("exam_last_exit_time", left - 10_000);
        in.callActivityOnRestart(main);
        in.callActivityOnStart(main);
        in.callActivityOnResume(main);
        idleFor(500);
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /** Taps the innermost list row that shows the text. */
    private void clickRow(String text) {
        // A one-element array lets findRow hand back the row it finds.
        View[] found = {null};
        findRow(main.getWindow().getDecorView(), text, found);
        assertTrue("no row showing " + text, found[0] != null);
        click(found[0]);
    }

    /** The message of the alert shown, or "" when none is. */
    private static String dialogText() {
        // Returns "" when no dialog is showing or the dialog has no content_text view.
        Dialog d = ShadowDialog.getLatestDialog();
        if (d == null || !d.isShowing()) return "";
        TextView content = d.findViewById(R.id.content_text);
        return content == null ? "" : content.getText().toString();
    }

    private static void confirm() {
        // Taps the latest dialog's confirm button and waits half a second for what follows.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button));
        idleFor(500);
    }

    // ---- the stand-in, asked as another client would

    private static JsonObject api(String endpoint, String... kv) throws IOException {
        // Sends the pairs as a POST form body. kv holds name, value, name, value, and only the
        // values are URL-encoded, so ("examId","1","siswa_id","1") sends examId=1&siswa_id=1. An
        // odd count throws ArrayIndexOutOfBoundsException.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + "/v3prod/" + endpoint).openConnection();
        c.setDoOutput(true);
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < kv.length; i += 2) {
            body.append(i == 0 ? "" : "&").append(kv[i]).append('=').append(URLEncoder.encode(kv[i + 1], StandardCharsets.UTF_8));
        }
        c.getOutputStream().write(body.toString().getBytes(StandardCharsets.UTF_8));
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Exam id as budi sees it on the server. */
    private static JsonObject exam(int id) throws IOException {
        // Returns the first exam in the detail reply for student id 1.
        return api("exam/detail", "examId", String.valueOf(id), "siswa_id", "1").getAsJsonObject("data")
                .getAsJsonArray("exams").get(0).getAsJsonObject();
    }

    private static int entryId() throws IOException {
        // Reads the entry id from exam 1's exam/start reply for student 1.
        return api("exam/start", "examId", "1", "siswa_id", "1").getAsJsonObject("data")
                .getAsJsonArray("exam_entries").get(0).getAsJsonObject().get("entry_id").getAsInt();
    }

    /** A question of exam 1 with budi's stored answer. */
    private static JsonObject question(int id) throws IOException {
        // Searches exam 1's questions for the given question_id and throws an AssertionError if
        // none matches.
        JsonArray qs = api("exam/detail-question", "examId", "1", "entryId", String.valueOf(entryId())).getAsJsonObject("data")
                .getAsJsonArray("exams").get(0).getAsJsonObject().getAsJsonArray("exam_questions");
        for (int i = 0; i < qs.size(); i++) {
            if (qs.get(i).getAsJsonObject().get("question_id").getAsInt() == id) return qs.get(i).getAsJsonObject();
        }
        throw new AssertionError("no question " + id);
    }
}
