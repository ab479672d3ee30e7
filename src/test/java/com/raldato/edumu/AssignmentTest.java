package com.raldato.edumu;

import static com.raldato.edumu.StudyTest.openMenu;
import static com.raldato.edumu.StudyTest.page;
import static com.raldato.edumu.StudyTest.shown;
import static com.raldato.edumu.StudyTest.tap;
import static com.raldato.edumu.StudyTest.waitFor;
import static org.junit.Assert.assertEquals;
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
import android.provider.DocumentsContract;
import android.provider.DocumentsContract.Document;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.JsonObject;
import com.raldato.edumu.activity.main.MainActivity;
import com.raldato.edumu.fragment.student.assignment.all.AssignmentAllFragment;
import com.raldato.edumu.fragment.student.assignment.complete.AssignmentCompleteFragment;
import com.raldato.edumu.fragment.student.assignment.course.AssignmentCourseFragment;
import com.raldato.edumu.fragment.student.assignment.detail.AssignmentDetailFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URLConnection;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import schoolserver.StudyRows;

public class AssignmentTest extends AppTestBase {

    @Test
    public void listsAllCurrentAndComplete() {
        MainActivity main = login("budi", "budi123");
        openMenu(main, R.string.text_menu_home_offline_assignment);
        View all = page(main, AssignmentAllFragment.class);
        waitFor(all, "Resensi Buku");
        // by due date: the overdue book review (answered) first
        assertEquals(List.of("Resensi Buku", "Tugas Bahasa Indonesia", "Agus Salim"), shown(all).subList(0, 3));
        assertTrue(shown(all).toString(), shown(all).containsAll(List.of("Sudah dikirim", "Latihan Soal Aljabar", "Belum dikerjakan")));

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
        assertEquals(main(detail).getString(R.string.file_correct_not_found), text(detail, R.id.tvCorrectFile));
        click(detail.findViewById(R.id.btnViewTugas));
        assertTrue(detail.findViewById(R.id.layTuggas).isShown());
    }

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

        waitUntil("answered", () -> text(detail, R.id.tvProgress).equals("Sudah dikirim"));
        assertEquals("Ubah Jawaban", text(detail, R.id.tvStatus));
        JsonObject answer = StudyRows.find(server, "tugas_answer", "tugas_id", 4);
        JsonObject file = answer.getAsJsonArray("tugas_answer_file").get(0).getAsJsonObject();
        assertEquals("jawaban-citra.txt", file.get("ta_file_nama").getAsString());
        // the lists behind reloaded on the answer's event
        main.onBackPressed();
        tap(main, main.getString(R.string.complete));
        waitFor(page(main, AssignmentCompleteFragment.class), "PR Pecahan");
    }

    /** Taps the detail's status button and returns the answer dialog's view. */
    static View openAnswerDialog(MainActivity main, View detail) {
        click(detail.findViewById(R.id.tvStatus));
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("UploadAnswerAssignmentFragment");
        assertTrue("no answer dialog", dialog != null && dialog.getView() != null);
        return dialog.getView();
    }

    /** Chooses a file of the Downloads folder in the system's document picker that "Pilih File" opens. */
    static void pickFile(MainActivity main, View upload, String name, byte[] content) throws Exception {
        File file = Downloads.file(name);
        file.getParentFile().mkdirs();
        Files.write(file.toPath(), content);
        click(upload.findViewById(R.id.btnChooseFile));
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, picker.getAction());
        Robolectric.setupContentProvider(Downloads.class, Downloads.AUTHORITY);
        Uri picked = DocumentsContract.buildDocumentUri(Downloads.AUTHORITY, name);
        shadowOf(main.getContentResolver()).registerInputStreamSupplier(picked, () -> Downloads.open(file));
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        idleFor(100);
    }

    /** Stands in for the device's Downloads documents provider, which the picker's documents come from. */
    public static class Downloads extends ContentProvider {
        static final String AUTHORITY = "com.android.providers.downloads.documents";

        static File file(String id) {
            return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), id);
        }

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
        waitUntil(message, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && shown(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains(message));
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "OK");
    }

    /** Home → Assignments → the row with that title; returns the detail screen once loaded. */
    static View openDetail(MainActivity main, String title) {
        openMenu(main, R.string.text_menu_home_offline_assignment);
        View all = page(main, AssignmentAllFragment.class);
        waitFor(all, title);
        tap(all, title);
        waitUntil("detail", () -> top(main) instanceof AssignmentDetailFragment && shown(top(main).getView()).contains(title));
        return top(main).getView();
    }

    static MainActivity main(View v) {
        return (MainActivity) v.getContext();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
