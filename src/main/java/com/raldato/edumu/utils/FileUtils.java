package com.raldato.edumu.utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Downloads land in the public Downloads folder.
 */
public class FileUtils {

    /**
     * Path of fileName in the Downloads folder (the folder is created if missing).
     */
    public static String buildDestinationUrl(Context context, String fileName) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        return dir + "/" + fileName;
    }

    public static File fileFromDownload(Context context, String fileName) {
        return new File(buildDestinationUrl(context, fileName));
    }
}
