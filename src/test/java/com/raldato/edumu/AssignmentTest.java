/*
 * Robolectric tests log in as a student or a guardian, open the assignment screens of
 * MainActivity, and check lists, detail tabs, answer submission, verification, favourites and file
 * handling against the rows the test server holds. Tests seed extra rows with addTugas and
 * StudyRows.add, drive the UI through the shared helpers, then read the server rows back with
 * StudyRows.find to see what was sent. Answer files reach the app through the Downloads provider
 * class: pickFile writes the file into the public Downloads folder, registers the provider and
 * delivers the picker result that the app's chooser intent asked for. Most tests follow the same
 * order: login, openDetail, act, confirm, check the server row.
 */
package com.raldato.edumu;

import static com.raldato.edumu.StudyTest.find;
import static com.raldato.edumu.StudyTest.openMenu;
import static com.raldato.edumu.StudyTest.page;
import static com.raldato.edumu.StudyTest.shown;
import static com.raldato.edumu.StudyTest.tap;
import static com.raldato.edumu.StudyTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.raldato.edumu.activity.main.MainActivity;
import com.raldato.edumu.fragment.student.assignment.all.AssignmentAllFragment;
import com.raldato.edumu.fragment.student.assignment.complete.AssignmentCompleteFragment;
import com.raldato.edumu.fragment.student.assignment.course.AssignmentCourseFragment;
import com.raldato.edumu.fragment.student.assignment.detail.AssignmentDetailFragment;
import com.yalantis.ucrop.UCropActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Supplier;

import schoolserver.StudyRows;

public class AssignmentTest extends AppTestBase {

    /**
     * The All tab keeps the answered, overdue review at the top, Current drops that overdue one,
     * and Complete keeps only answered work, so the still unanswered Latihan Soal Aljabar must be
     * missing there.
     */
    @Test
    public void listsAllCurrentAndComplete() {
        MainActivity main = login("budi", "budi123");
        openMenu(main, R.string.text_menu_home_offline_assignment);
        View all = page(main, AssignmentAllFragment.class);
        waitFor(all, "Resensi Buku");
        // by due date: the overdue book review (answered) first
        assertEquals(List.of("Resensi Buku", "Tugas Bahasa Indonesia", "Agus Salim"), shown(all).subList(0, 3));
        assertTrue(shown(all).toString(), shown(all).containsAll(List.of("Sudah dikirim", "Latihan Soal Aljabar", "Belum dikerjakan")));

        // Tabs are tapped by their visible label, so this step depends on the localized string
        // resources.
        tap(main, main.getString(R.string.text_current));
        View current = page(main, AssignmentCourseFragment.class);
        waitFor(current, "Fisika");
        assertTrue(shown(current).toString(), shown(current).containsAll(List.of("Matematika", "Latihan Soal Aljabar", "Laporan Praktikum Gerak")));
        assertTrue(shown(current).toString(), !shown(current).contains("Resensi Buku"));

        tap(main, main.getString(R.string.complete));
        View complete = page(main, AssignmentCompleteFragment.class);
        waitFor(complete, "Resensi Buku");
        assertTrue(shown(complete).toString(), !shown(complete).contains("Latihan Soal Aljabar"));
    }

    /**
     * The detail view shows one of two panes at a time: btnViewResult hides the task pane and
     * shows the result pane, and btnViewTugas swaps them back; the seeded answer has no correction
     * file and no score yet.
     */
    @Test
    public void detailShowsTaskAndResultTabs() {
        View detail = openDetail(login("budi", "budi123"), "Resensi Buku");
        assertEquals("Tugas Bahasa Indonesia", text(detail, R.id.tvSubHeader));
        assertEquals("Agus Salim", text(detail, R.id.tvTeacherName));
        assertEquals("Buat resensi satu buku fiksi.", text(detail, R.id.tvDesc).trim());
        assertEquals("Sudah dikirim", text(detail, R.id.tvProgress));
        assertTrue(detail.findViewById(R.id.layTuggas).isShown());

        click(detail.findViewById(R.id.btnViewResult));
        assertTrue(detail.findViewById(R.id.layResult).isShown());
        assertTrue(!detail.findViewById(R.id.layTuggas).isShown());
        assertTrue(shown(detail).toString(), shown(detail).contains("resensi-budi.txt"));
        // With no correction attached to the answer, the correction label falls back to the
        // not-found text.
        assertEquals(main(detail).getString(R.string.file_correct_not_found), text(detail, R.id.tvCorrectFile));
        assertFalse("no score row before grading", detail.findViewById(R.id.layScore).isShown());
        click(detail.findViewById(R.id.btnViewTugas));
        assertTrue(detail.findViewById(R.id.layTuggas).isShown());
    }

    /**
     * Citra's unanswered PR Pecahan goes from "Belum dikerjakan" to "Sudah dikirim" once one text
     * file is sent, and the server row then lists that file by name.
     */
    @Test
    public void submitAnAnswerFileAndSeeTheProgressChange() throws Exception {
        MainActivity main = login("citra", "citra123");
        View detail = openDetail(main, "PR Pecahan");
        assertEquals("Belum dikerjakan", text(detail, R.id.tvProgress));
        View upload = openAnswerDialog(main, detail);
        assertTrue(shown(upload).toString(), shown(upload).contains("File (max 10 MB)"));
        pickFile(main, upload, "jawaban-citra.txt", "x = 4, x = 4".getBytes());
        assertTrue(shown(upload).toString(), shown(upload).contains("jawaban-citra.txt"));
        click(upload.findViewById(R.id.btnUpload));
        confirm(main, "Jawaban berhasil dikirim");

        // The progress label changes only after the upload's response arrives, so the test polls
        // it instead of asserting straight after the confirm.
        waitUntil("answered", () -> text(detail, R.id.tvProgress).equals("Sudah dikirim"));
        assertEquals("Ubah Jawaban", text(detail, R.id.tvStatus));
        // The answer row is looked up by tugas_id 4, the assignment opened above; its first file
        // entry is the only one because a single file was picked.
        JsonObject answer = StudyRows.find(server, "tugas_answer", "tugas_id", 4);
        JsonObject file = answer.getAsJsonArray("tugas_answer_file").get(0).getAsJsonObject();
        assertEquals("jawaban-citra.txt", file.get("ta_file_nama").getAsString());
        // the lists behind reloaded on the answer's event
        back(main);
        // Going back and switching to Complete shows the list was refreshed without logging in
        // again.
        tap(main, main.getString(R.string.complete));
        waitFor(page(main, AssignmentCompleteFragment.class), "PR Pecahan");
    }

    /**
     * Picking a PNG makes the app start a crop screen for a result instead of listing the file at
     * once; the test builds that UCropActivity from the captured intent, taps Crop and hands its
     * result code and intent back to MainActivity, and the name then listed and uploaded starts
     * with JPEG_.
     */
    @Test
    public void submitAnImageAnswerThroughTheCropScreen() throws Exception {
        // The due date is day(97 - 80), 17 days ahead, which keeps this assignment after the
        // seeded ones.
        addTugas(97, "Foto Praktikum", "[]");
        MainActivity main = login("budi", "budi123");
        View upload = openAnswerDialog(main, openDetail(main, "Foto Praktikum"));
        // pickFile writes these decoded bytes to Downloads/foto.png before the picker result is
        // delivered.
        pickFile(main, upload, "foto.png", Base64.getDecoder().decode(
                "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="));
        // This pops the intent the app started after the pick, which is the crop request, not the
        // document picker.
        Intent cropping = shadowOf(main).getNextStartedActivityForResult().intent;
        UCropActivity crop = Robolectric.buildActivity(UCropActivity.class, cropping).setup().get();
        tap(crop.getWindow().getDecorView(), "Crop");
        shadowOf(main).receiveResult(cropping, shadowOf(crop).getResultCode(), shadowOf(crop).getResultIntent());
        waitUntil("cropped picture listed", () -> shown(upload).stream().anyMatch(t -> t.startsWith("JPEG_")));
        click(upload.findViewById(R.id.btnUpload));
        confirm(main, "Jawaban berhasil dikirim");
        JsonObject file = StudyRows.find(server, "tugas_answer", "tugas_id", 97).getAsJsonArray("tugas_answer_file").get(0).getAsJsonObject();
        assertTrue(file.toString(), file.get("ta_file_nama").getAsString().startsWith("JPEG_"));
    }

    /**
     * A URL answer is sent with the URL radio checked and etUrl filled; the result pane's answer
     * link then starts ACTION_VIEW on that exact URL instead of a download.
     */
    @Test
    public void submitAnAnswerUrlAndOpenIt() {
        addTugas(95, "Video Presentasi", "[]");
        MainActivity main = login("budi", "budi123");
        View detail = openDetail(main, "Video Presentasi");
        View upload = openAnswerDialog(main, detail);
        click(upload.findViewById(R.id.radioTypeUrl));
        ((TextView) upload.findViewById(R.id.etUrl)).setText("https://video.example/presentasi-budi");
        click(upload.findViewById(R.id.btnUpload));
        confirm(main, "Jawaban berhasil dikirim");

        waitUntil("answered", () -> text(detail, R.id.tvProgress).equals("Sudah dikirim"));
        click(detail.findViewById(R.id.btnViewResult));
        assertEquals(main.getString(R.string.open_file_answer), text(detail, R.id.tvAnswerFile));
        click(detail.findViewById(R.id.tvAnswerFile));
        Intent browser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://video.example/presentasi-budi", browser.getDataString());
    }

    @Test
    public void editAnAnswerRemovingAServerFile() {
        addTugas(92, "Esai Bahasa Inggris", "[]");
        // A two-file answer from a day ago for siswa_id 1 is seeded, so budi's detail opens in
        // edit mode with both files listed.
        StudyRows.add(server, "tugas_answer", """
                {"tugas_answer_id": 92, "tugas_id": 92, "siswa_id": 1, "type_answer": "multifile", "ta_status": "answer",
                 "ta_create_date": "%s", "tugas_answer_file": [
                 {"ta_file_id": 92, "tugas_answer_id": 92, "ta_file_nama": "esai-draft.txt", "ta_file_ext": "txt", "ta_file_url": "{URL}/files/esai-draft.txt", "answer_file_size": "10"},
                 {"ta_file_id": 93, "tugas_answer_id": 92, "ta_file_nama": "esai-final.txt", "ta_file_ext": "txt", "ta_file_url": "{URL}/files/esai-final.txt", "answer_file_size": "12"}]}
                """.formatted(day(-1)));
        MainActivity main = login("budi", "budi123");
        View detail = openDetail(main, "Esai Bahasa Inggris");
        assertEquals("Ubah Jawaban", text(detail, R.id.tvStatus));
        View upload = openAnswerDialog(main, detail);
        assertTrue(((RadioButton) upload.findViewById(R.id.radioTypeFile)).isChecked());
        assertTrue(shown(upload).toString(), shown(upload).containsAll(List.of("esai-draft.txt", "esai-final.txt")));
        View draft = find(upload, "esai-draft.txt");
        while (draft.findViewById(R.id.layClear) == null) draft = (View) draft.getParent();
        click(draft.findViewById(R.id.layClear));
        assertTrue(shown(upload).toString(), !shown(upload).contains("esai-draft.txt"));
        click(upload.findViewById(R.id.btnUpload));
        confirm(main, "Jawaban berhasil dikirim");

        JsonArray files = StudyRows.find(server, "tugas_answer", "tugas_id", 92).getAsJsonArray("tugas_answer_file");
        assertEquals(1, files.size());
        assertEquals("esai-final.txt", files.get(0).getAsJsonObject().get("ta_file_nama").getAsString());
        // The detail reloads after the confirm, so the test waits for the result button to be
        // visible before tapping it.
        waitUntil("detail shown", () -> detail.findViewById(R.id.btnViewResult).isShown());
        click(detail.findViewById(R.id.btnViewResult));
        waitUntil("answer reloaded", () -> !shown(detail).contains("esai-draft.txt"));
        assertTrue(shown(detail).toString(), shown(detail).contains("esai-final.txt"));
    }

    /**
     * Logged in as the guardian hendra, tvStatus shows the verify action in upper case; tapping it
     * marks the answer verified, hides the action, shows the verify date in the result pane and
     * stores wali_id 1 on the server row.
     */
    @Test
    public void waliVerifiesTheChildsAnswer() {
        addTugas(93, "Kosakata Unit 3", "[]");
        StudyRows.add(server, "tugas_answer", """
                {"tugas_answer_id": 93, "tugas_id": 93, "siswa_id": 1, "type_answer": "url", "ta_status": "answer",
                 "ta_url": "https://docs.example/kosakata-budi", "ta_create_date": "%s"}
                """.formatted(day(-1)));
        MainActivity main = login("hendra", "wali123");
        View detail = openDetail(main, "Kosakata Unit 3");
        assertEquals(main.getString(R.string.assignment_progress_verify).toUpperCase(), text(detail, R.id.tvStatus));
        click(detail.findViewById(R.id.tvStatus));
        waitUntil("verified", () -> text(detail, R.id.tvProgress).equals("Sudah diverifikasi"));
        assertTrue(!detail.findViewById(R.id.tvStatus).isShown());
        click(detail.findViewById(R.id.btnViewResult));
        assertTrue(detail.findViewById(R.id.layVerifyDate).isShown());
        JsonObject answer = StudyRows.find(server, "tugas_answer", "tugas_id", 93);
        assertEquals(1, answer.get("wali_id").getAsInt());
    }

    /**
     * The favourite icon toggles: the first tap adds a favorites row of type tugas, the second
     * deletes it, and each waits for its toast because the request completes asynchronously.
     */
    @Test
    public void favouriteAnAssignment() {
        MainActivity main = login("budi", "budi123");
        View detail = openDetail(main, "Latihan Soal Aljabar");
        click(detail.findViewById(R.id.ivFavorite));
        waitUntil("favourite", () -> "Ditambahkan ke favorit".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(StudyRows.find(server, "favorites", "type", "tugas") != null);
        click(detail.findViewById(R.id.ivFavorite));
        waitUntil("unfavourite", () -> "Dihapus dari favorit".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, StudyRows.find(server, "favorites", "type", "tugas"));
    }

    /**
     * A file that is not yet in Downloads is fetched by starting a service whose full_url extra is
     * the server URL; once the file exists locally, the same tap opens it instead, with
     * ACTION_EDIT for the task file and ACTION_VIEW for the correction file.
     */
    @Test
    public void taskAnswerAndCorrectionFilesOpenOrDownload() throws Exception {
        addTugas(94, "Reading Comprehension", "[]");
        StudyRows.add(server, "tugas_answer", """
                {"tugas_answer_id": 94, "tugas_id": 94, "siswa_id": 1, "type_answer": "file", "ta_status": "correction",
                 "ta_file_name": "reading-budi.pdf", "ta_file_url": "{URL}/files/reading-budi.pdf", "ta_create_date": "%s",
                 "ta_verify_date": "%s", "ta_correction_date": "%s", "ta_nilai": 88,
                 "ta_correction_file_name": "koreksi-reading.pdf", "ta_correction_file_url": "{URL}/files/koreksi-reading.pdf"}
                """.formatted(day(-3), day(-2), day(-1)));
        MainActivity main = login("budi", "budi123");
        // the task file: downloaded, then (once in Downloads) opened for editing
        View detail = openDetail(main, "Latihan Soal Aljabar");
        tap(detail, "soal-aljabar.pdf");
        assertEquals(server.url() + "/files/soal-aljabar.pdf", shadowOf(main).getNextStartedService().getStringExtra("full_url"));
        // Writing the file at the path Downloads.file gives makes the app find it locally on the
        // next tap.
        Files.write(Downloads.file("soal-aljabar.pdf").toPath(), "soal".getBytes());
        tap(detail, "soal-aljabar.pdf");
        assertEquals(Intent.ACTION_EDIT, shadowOf(main).getNextStartedActivity().getAction());

        // a graded file answer: the answer file is downloaded, the correction file already here is opened
        back(main);
        // The correction file is written before the detail opens, so its label reads as open; the
        // answer file stays absent, so its label reads as download.
        Files.write(Downloads.file("koreksi-reading.pdf").toPath(), "88".getBytes());
        // openFromList is enough here because back already returned to the assignment list.
        detail = openFromList(main, "Reading Comprehension");
        assertEquals("Sudah dinilai", text(detail, R.id.tvProgress));
        click(detail.findViewById(R.id.btnViewResult));
        assertEquals("88", text(detail, R.id.tvScore));
        assertEquals(main.getString(R.string.download_file_answer), text(detail, R.id.tvAnswerFile));
        click(detail.findViewById(R.id.tvAnswerFile));
        assertEquals(server.url() + "/files/reading-budi.pdf", shadowOf(main).getNextStartedService().getStringExtra("full_url"));
        assertEquals(main.getString(R.string.open_file_correct), text(detail, R.id.tvCorrectFile));
        click(detail.findViewById(R.id.tvCorrectFile));
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertTrue(open.getDataString(), open.getDataString().endsWith("koreksi-reading.pdf"));
    }

    /**
     * Empty names and URLs must not start any download: the task file and the answer file both
     * toast "File name null", and a correction with a name but no URL toasts "url not found".
     */
    @Test
    public void filesWithoutNameOrUrlAreCaught() {
        addTugas(96, "Berkas Tanpa Nama", """
                [{"tugas_file_id": 96, "tugas_id": 96, "tugas_file_nama": "", "tugas_file_ext": "pdf", "tugas_file_url": ""}]""");
        StudyRows.add(server, "tugas_answer", """
                {"tugas_answer_id": 96, "tugas_id": 96, "siswa_id": 1, "type_answer": "multifile", "ta_status": "correction",
                 "ta_create_date": "%s", "ta_correction_date": "%s", "ta_correction_file_name": "koreksi-tanpa-url.pdf",
                 "tugas_answer_file": [{"ta_file_id": 96, "tugas_answer_id": 96, "ta_file_nama": "", "ta_file_ext": "txt", "ta_file_url": "", "answer_file_size": "0"}]}
                """.formatted(day(-2), day(-1)));
        MainActivity main = login("budi", "budi123");
        View detail = openDetail(main, "Berkas Tanpa Nama");
        // The task file is clicked through layContainer of its first row, while the answer file
        // row below is clicked as a whole.
        click(((RecyclerView) detail.findViewById(R.id.recyclerView)).getChildAt(0).findViewById(R.id.layContainer));
        assertEquals("File name null", ShadowToast.getTextOfLatestToast());
        click(detail.findViewById(R.id.btnViewResult));
        click(((RecyclerView) detail.findViewById(R.id.recycleViewAnswerFile)).getChildAt(0));
        assertEquals("File name null", ShadowToast.getTextOfLatestToast());
        click(detail.findViewById(R.id.tvCorrectFile));
        assertEquals("url not found", ShadowToast.getTextOfLatestToast());
        // A null here shows that none of the three taps started the download service.
        assertEquals(null, shadowOf(main).getNextStartedService());
    }

    /**
     * The dialog refuses to send in four cases: no file, a file over the 10 MB limit, a file whose
     * stream fails, and URL mode with an empty URL; none of them leaves an answer row for the
     * assignment, row 2.
     */
    @Test
    public void answerDialogChecksFilesUrlAndSize() throws Exception {
        MainActivity main = login("budi", "budi123");
        View detail = openDetail(main, "Laporan Praktikum Gerak");
        View upload = openAnswerDialog(main, detail);
        click(upload.findViewById(R.id.btnUpload));
        assertEquals("File belum disertakan", ShadowToast.getTextOfLatestToast());
        // over max_upload_size (10 MB): refused
        pickFile(main, upload, "video-praktikum.mp4", new byte[10 * 1024 * 1024 + 1]);
        assertEquals("Maksimal total ukuran file 10 MB", ShadowToast.getTextOfLatestToast());
        assertTrue(shown(upload).toString(), !shown(upload).contains("video-praktikum.mp4"));
        // a file whose reading breaks off is not sent empty
        pickFile(main, upload, "laporan.txt", "gerak lurus".getBytes(), () -> new InputStream() {
            @Override
            public int read() throws IOException {
                throw new IOException("provider gone");
            }
        });
        click(upload.findViewById(R.id.btnUpload));
        waitUntil("upload failed", () -> main.getString(R.string.error_network_light).equals(ShadowToast.getTextOfLatestToast()));
        click(upload.findViewById(R.id.radioTypeUrl));
        click(upload.findViewById(R.id.btnUpload));
        assertEquals("Url wajib diisi!", String.valueOf(((TextView) upload.findViewById(R.id.etUrl)).getError()));
        assertEquals(null, StudyRows.find(server, "tugas_answer", "tugas_id", 2));
    }

    /** Adds an assignment of X IPA 1 in English (after the seed ones by due date). */
    static void addTugas(int id, String title, String files) {
        // The title fills both tugas_judul and the description paragraph, creation is three days
        // back, and the due date is id minus 80 days from now: id 92 gives 12 days ahead, id 97
        // gives 17. files is raw JSON spliced in as tugas_file, so "[]" means no task files.
        StudyRows.add(server, "tugas", """
                {"tugas_id": %d, "kelas_id": 1, "mapel_id": 4, "user_id": 5, "tugas_judul": "%s", "tugas_desc": "<p>%s</p>",
                 "tugas_create_date": "%s", "tugas_due_date": "%s", "tugas_file": %s}
                """.formatted(id, title, title, day(-3), day(id - 80), files));
    }

    /**
     * Formats the moment days times 24 hours from now in the pattern the seed rows use, in the
     * default time zone; the L suffix makes the product a long, because as an int anything past 24
     * days overflows, since 25 * 86400000 = 2160000000.
     */
    static String day(int days) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(System.currentTimeMillis() + days * 86400000L));
    }

    /** Taps the detail's status button and returns the answer dialog's view. */
    static View openAnswerDialog(MainActivity main, View detail) {
        click(detail.findViewById(R.id.tvStatus));
        // The dialog is found by its fragment tag; the assertion fails if the tap did not add it
        // or its view was not created.
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("UploadAnswerAssignmentFragment");
        assertTrue("no answer dialog", dialog != null && dialog.getView() != null);
        return dialog.getView();
    }

    /** Chooses a file of the Downloads folder in the system's document picker that "Pilih File" opens. */
    static void pickFile(MainActivity main, View upload, String name, byte[] content) throws Exception {
        pickFile(main, upload, name, content, () -> Downloads.open(Downloads.file(name)));
    }

    /** The same, with the stream that the provider hands out for the file. */
    static void pickFile(MainActivity main, View upload, String name, byte[] content, Supplier<InputStream> stream) throws Exception {
        // The file must be on disk before the picker result arrives, since the provider's query
        // reads its name, size and date from it.
        File file = Downloads.file(name);
        Files.write(file.toPath(), content);
        click(upload.findViewById(R.id.btnChooseFile));
        // Checking for ACTION_OPEN_DOCUMENT confirms the button opened the system document picker
        // and not another chooser.
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        // Registering the provider under the Downloads authority lets the app query metadata for
        // the picked URI as it would on a device.
        Robolectric.setupContentProvider(Downloads.class, Downloads.AUTHORITY);
        // The document ID is just the file name, which query and getType turn back into the file
        // and its MIME type.
        Uri picked = DocumentsContract.buildDocumentUri(Downloads.AUTHORITY, name);
        // The app gets its bytes from this supplier rather than from the provider, which is how
        // the failing stream is injected.
        shadowOf(main.getContentResolver()).registerInputStreamSupplier(picked, stream);
        // RESULT_OK with the URI as data imitates the user choosing that document.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        idleFor(100);
    }

    /** Stands in for the device's Downloads documents provider, which the picker's documents come from. */
    public static class Downloads extends ContentProvider {
        /**
         * The Downloads documents authority, so URIs built with it have the same form as the ones
         * a device's picker returns.
         */
        static final String AUTHORITY = "com.android.providers.downloads.documents";

        /**
         * Maps a document ID to a file of that name in the public Downloads directory; the ID is
         * not checked.
         */
        static File file(String id) {
            return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), id);
        }

        /**
         * A missing file fails the test as an AssertionError, because a Supplier cannot throw the
         * checked FileNotFoundException.
         */
        static InputStream open(File file) {
            try {
                return new FileInputStream(file);
            } catch (FileNotFoundException e) {
                throw new AssertionError(e);
            }
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
            String id = DocumentsContract.getDocumentId(uri);
            MatrixCursor cursor = new MatrixCursor(projection);
            File f = file(id);
            if (!f.exists()) return cursor;
            Map<String, Object> values = Map.of(Document.COLUMN_DOCUMENT_ID, id, Document.COLUMN_DISPLAY_NAME, f.getName(),
                    Document.COLUMN_MIME_TYPE, URLConnection.guessContentTypeFromName(f.getName()), Document.COLUMN_SIZE, f.length(),
                    Document.COLUMN_FLAGS, 0, Document.COLUMN_LAST_MODIFIED, f.lastModified());
            MatrixCursor.RowBuilder row = cursor.newRow();
            for (String c : projection) row.add(values.get(c));
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return URLConnection.guessContentTypeFromName(DocumentsContract.getDocumentId(uri));
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] selectionArgs) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
            return 0;
        }
    }

    /** Waits for the alert with that text and taps its OK. */
    static void confirm(MainActivity main, String message) {
        // Polls until the latest dialog is showing and its decor view displays the message, then
        // taps its OK label; a dialog without that text keeps the wait going.
        waitUntil(message, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(message));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
    }

    /** Home → Assignments → the row with that title; returns the detail screen once loaded. */
    static View openDetail(MainActivity main, String title) {
        // Opening the menu first starts every lookup from the Assignments page.
        openMenu(main, R.string.text_menu_home_offline_assignment);
        return openFromList(main, title);
    }

    /** Taps the row with that title in the All tab (scrolling to it); returns the detail screen once loaded. */
    static View openFromList(MainActivity main, String title) {
        View all = page(main, AssignmentAllFragment.class);
        // Waits for at least one visible text, so a list still loading is not mistaken for a
        // missing title.
        waitUntil("assignments", () -> shown(all).size() > 0);
        RecyclerView list = all.findViewById(R.id.recyclerView);
        // Scrolls 200 pixels at a time until the title is on screen or the list reaches its end;
        // if the title never appears, the tap below fails.
        while (find(all, title) == null && list.canScrollVertically(1)) {
            list.scrollBy(0, 200);
            idleFor(10);
        }
        tap(all, title);
        // The wait needs both a detail fragment on top and its view showing the title, so an
        // earlier detail still on top does not count.
        waitUntil("detail", () -> top(main) instanceof AssignmentDetailFragment && shown(top(main).getView()).contains(title));
        return top(main).getView();
    }

    /** The system back button; the page below comes back once the main looper runs, as on a device. */
    static void back(MainActivity main) {
        // onBackPressed alone leaves the pop queued on the main looper; idling the looper runs it
        // so the caller sees the page below.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Works only for views whose context is the MainActivity itself; any other context fails the
     * cast.
     */
    static MainActivity main(View v) {
        return (MainActivity) v.getContext();
    }

    /**
     * Fails with a ClassCastException if the view is not a TextView, and with a
     * NullPointerException if no view has that id.
     */
    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
