/*
 * Opens files from the public Downloads folder in another app. The file name is resolved through
 * FileUtils, turned into a content URI under the app's FileProvider authority, and wrapped in a
 * VIEW or EDIT intent by intent(). start() launches the intent, and shows a toast if no app
 * handles it. The openFileIfExists methods return false without starting anything when the file is
 * missing.
 */
package com.raldato.edumu.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

/**
 * Opens files with another app through the app's FileProvider.
 */
public class FileOpen {
    /**
     * getUriForFile builds content URIs under this authority and throws IllegalArgumentException
     * for a file outside the provider's configured roots.
     */
    private static final String AUTHORITY = "com.raldato.edumu.fileprovider";

    /**
     * A VIEW intent for the file's type with read permission granted.
     */
    public static Intent getIntent(Context context, Uri uri) {
        // The uri is used unchanged, and only its extension picks the MIME type.
        return intent(Intent.ACTION_VIEW, uri);
    }

    public static void openFile(Context context, File file) {
        start(context, intent(Intent.ACTION_VIEW, FileProvider.getUriForFile(context, AUTHORITY, file)));
    }

    /**
     * Opens the downloaded file; false when it is not in the Downloads folder.
     */
    public static boolean openFileIfExists(Context context, String fileName) {
        File file = FileUtils.fileFromDownload(context, fileName);
        if (!file.exists()) return false;
        openFile(context, file);
        return true;
    }

    /**
     * Like openFileIfExists, but for editing (EDIT intent with write permission).
     */
    public static boolean openFileIfExistsEdit(Context context, String fileName) {
        File file = FileUtils.fileFromDownload(context, fileName);
        if (!file.exists()) return false;
        Intent intent = intent(Intent.ACTION_EDIT, FileProvider.getUriForFile(context, AUTHORITY, file));
        // Write permission is added on top of the read and new-task flags that intent() already
        // set.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        start(context, intent);
        return true;
    }

    private static Intent intent(String action, Uri uri) {
        String ext = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase(Locale.ROOT));
        Intent intent = new Intent(action);
        intent.setDataAndType(uri, type != null ? type : "*/*");
        // NEW_TASK lets a Context that is not an Activity start the other app.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        return intent;
    }

    private static void start(Context context, Intent intent) {
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "Tidak ada aplikasi untuk membuka file ini", Toast.LENGTH_SHORT).show();
        }
    }
}
