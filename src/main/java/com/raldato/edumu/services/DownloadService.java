/*
 * Downloads one file per intent, either from full_url, split into a base URL and an encoded path
 * for App.getOSSFService, or from url plus filename through App.getService, and writes it to a
 * path built by FileUtils. The response body is copied in 4096-byte chunks; each chunk sends a
 * local progress broadcast and, unless hidden, updates notification 0. After the copy a
 * status-true broadcast is sent and the notification gets a tap intent that opens the file through
 * a FileProvider. A failure shows a toast, sends a status-false broadcast and puts an error text
 * in the notification.
 */
package com.raldato.edumu.services;

import android.app.IntentService;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.raldato.edumu.App;
import com.raldato.edumu.R;
import com.raldato.edumu.utils.FileOpen;
import com.raldato.edumu.utils.FileUtils;
import com.raldato.edumu.utils.Logs;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;

import okhttp3.HttpUrl;
import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Fields are shared by every intent this service handles. Each download runs on the service's
 * worker thread before onHandleIntent returns, so the next intent waits for it.
 */
public class DownloadService extends IntentService {

    private static final String TAG = DownloadService.class.getSimpleName();

    private int totalFileSize;

    private final String DOCUMENT_URL = "media/document/";
    private NotificationCompat.Builder notificationBuilder;
    private NotificationManager notificationManager;
    /**
     * onHandleIntent overwrites each of these only when its extra is present, so an intent lacking
     * an extra reuses the value left by an earlier one.
     */
    private String url, filename;
    private String fullUrl, baseUrl, path;

    /**
     * Set anew for each intent; when true, onSubscribe builds no notification and every later step
     * skips the builder.
     */
    private boolean hideNotification;

    public DownloadService() {
        super("Download Service");
        hideNotification = false;
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        Log.e("download", "here");
        // Both extras must be present; with only one, url and filename keep their earlier values.
        if (intent.hasExtra("url") && intent.hasExtra("filename")) {
            url = intent.getExtras().getString("url");
            filename = intent.getExtras().getString("filename");
        }
        if (intent.hasExtra("full_url")) {
            fullUrl = intent.getExtras().getString("full_url");
            Logs.d(TAG, "fullUrl = " + fullUrl);
            // HttpUrl.get throws IllegalArgumentException for a malformed URL, and that exception
            // propagates out of onHandleIntent.
            HttpUrl parseUrl = HttpUrl.get(fullUrl);
            String host = parseUrl.host();
            String scheme = parseUrl.scheme();
            baseUrl = scheme + "://" + host + ":" + parseUrl.port();
            path = parseUrl.encodedPath();
            // The text after the last slash is percent-decoded, then lastSegment cuts at any slash
            // or backslash the decoding produced: /a/x%2Fy.pdf gives x%2Fy.pdf, then x/y.pdf, then
            // y.pdf. A path ending in a slash gives an empty name.
            filename = path.substring(path.lastIndexOf('/') + 1);
            filename = lastSegment(Uri.decode(filename));
            Logs.d(TAG, "host = " + host);
            Logs.d(TAG, "baseUrl = " + baseUrl);
            Logs.d(TAG, "scheme = " + scheme);
            Logs.d(TAG, "path = " + path);
            Logs.d(TAG, "filename = " + filename);
        }
        // An absent extra means false, so a hidden flag from an earlier intent never carries over.
        if (intent.hasExtra("hide_notification")) {
            hideNotification = intent.getExtras().getBoolean("hide_notification");
        } else {
            hideNotification = false;
        }
        initDownload();
    }

    /**
     * With no slash or backslash, cut is -1 and the whole name comes back; a trailing separator
     * yields an empty string.
     */
    private static String lastSegment(String name) {
        int cut = Math.max(name.lastIndexOf('/'), name.lastIndexOf('\\'));
        return name.substring(cut + 1);
    }

    /**
     * A non-empty fullUrl picks the full-URL branch. Schedulers.trampoline runs the request and
     * the disk write on the calling worker thread, so both finish inside onHandleIntent, while
     * observeOn moves the later callbacks to the main thread.
     */
    private void initDownload() {
        if (!TextUtils.isEmpty(fullUrl)) {
            App.getOSSFService(baseUrl)
                    .downloadFile(path)
                    .flatMap(processResponse())
                    .subscribeOn(Schedulers.trampoline())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(handleResult());
        } else {
            // The relative path is plain concatenation, so url must already end with any separator
            // needed before filename.
            App.getService()
                    .downloadFile(url + filename)
                    .flatMap(processResponse())
                    .subscribeOn(Schedulers.trampoline())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(handleResult());
        }
    }

    /**
     * onSubscribe runs synchronously on the worker thread before the source is subscribed, so the
     * notification exists before the first chunk calls sendNotification. The other callbacks
     * arrive on the main thread, which the Toast needs.
     */
    private Observer<File> handleResult() {
        return new Observer<File>() {
            @Override
            public void onError(Throwable e) {
                Toast.makeText(getApplicationContext(), getString(R.string.error_network_light), Toast.LENGTH_SHORT).show();
                e.printStackTrace();

                Log.d(TAG, "Error " + e.getMessage());
                String message = "Error Download File " + filename + ". File was deleted or error connection. Please try again";
                onDownloadError(message);
            }

            @Override
            public void onComplete() {
                Log.d(TAG, "onCompleted");
            }

            @Override
            public void onSubscribe(Disposable d) {
                if (!hideNotification) {
                    notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                    notificationBuilder = new NotificationCompat.Builder(DownloadService.this, "com.raldato.edumu.default")
                            .setSmallIcon(android.R.drawable.stat_sys_download)
                            .setContentTitle("Download")
                            .setContentText("Downloading File")
                            .setAutoCancel(true);
                    // Every step uses notification id 0, so each notify replaces the previous
                    // notification instead of adding another.
                    notificationManager.notify(0, notificationBuilder.build());
                }
            }

            @Override
            public void onNext(File file) {
                Log.d(TAG, "File downloaded to " + file.getAbsolutePath());
            }
        };
    }

    /**
     * Adapts saveToDiskRx to the Function type that flatMap expects, with one call per response.
     */
    private Function<Response<ResponseBody>, Observable<File>> processResponse() {
        return new Function<Response<ResponseBody>, Observable<File>>() {
            @Override
            public Observable<File> apply(Response<ResponseBody> responseBodyResponse) throws Exception {
                return saveToDiskRx(responseBodyResponse);
            }
        };
    }

    /**
     * Nothing is read until the returned Observable is subscribed, which flatMap does at once on
     * the same worker thread.
     */
    private Observable<File> saveToDiskRx(final Response<ResponseBody> response) {
        return Observable.create(new ObservableOnSubscribe<File>() {
            @Override
            public void subscribe(ObservableEmitter<File> subscriber) throws Exception {
                Logs.d(TAG, "subscribe ==> saveToDiskRx");
                InputStream is = null;
                OutputStream outputStream = null;
                try {
                    // Reads 4096 bytes at a time through an 8192-byte buffer over the response
                    // body stream.
                    byte[] bytes = new byte[4096];
                    // contentLength is -1 when the size is unknown; the fileSize > 0 check below
                    // then keeps progress at 0 instead of dividing by it.
                    long fileSize = response.body().contentLength();
                    long fileSizeDownloaded = 0;
                    is = new BufferedInputStream(response.body().byteStream(), 8192);
                    String outputPath = FileUtils.buildDestinationUrl(getApplicationContext(), filename);
                    Logs.d(TAG, "subscribe ==> saveToDiskRx ==> outputPath ==> " + outputPath);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        outputStream = Files.newOutputStream(Paths.get(outputPath));
                    } else {
                        outputStream = new FileOutputStream(outputPath);
                    }
                    int read;
                    while ((read = is.read(bytes)) != -1) {
                        fileSizeDownloaded += read;
                        // The product is computed in long, so big files do not overflow: 8192 of
                        // 20480 bytes gives 819200 / 20480 = 40.
                        int progress = fileSize > 0 ? (int) ((fileSizeDownloaded * 100) / fileSize) : 0;
                        MrCatzDownload download = new MrCatzDownload();
                        download.setProgress(progress);
                        outputStream.write(bytes, 0, read);
                        // Sent after the write, so any progress reported has already been handed
                        // to the output stream.
                        sendNotification(download);
                    }

                    // Flushed and closed before onDownloadComplete so the file is whole when its
                    // open intent is built; closing again in finally has no effect on a closed
                    // stream.
                    outputStream.flush();
                    outputStream.close();
                    is.close();

                    // Runs on the worker thread; non-IOException throwables from here reach onError
                    // through Observable.create.
                    onDownloadComplete(outputPath);
                } catch (IOException e) {
                    e.printStackTrace();
                    // Rethrown after logging so Observable.create turns it into onError, which
                    // reports the failure.
                    throw e;
                } finally {
                    // The null checks cover failures that happen before a stream is opened, such
                    // as a missing body or an unusable output path.
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (IOException ignored) {
                        }
                    }
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException ignored) {
                        }
                    }
                }
            }
        });
    }

    /**
     * The broadcast always goes out; the notification part relies on onSubscribe having created
     * the builder and manager for a visible download.
     */
    private void sendNotification(MrCatzDownload download) {
        sendIntent(download, false);
        if (!hideNotification) {
            notificationBuilder.setProgress(100, download.getProgress(), false);
            notificationBuilder.setContentText("Downloading file "  + download.getCurrentFileSize() + "/" + totalFileSize + " MB");
            notificationManager.notify(0, notificationBuilder.build());
        }
    }
    /**
     * status is true only in the call from onDownloadComplete; progress updates and the error path
     * send false, and the error path also sends progress 100.
     */
    private void sendIntent(MrCatzDownload download, boolean status) {
        Intent intent = new Intent("message_progress");
        intent.putExtra("download", download);
        intent.putExtra("filename", filename);
        intent.putExtra("status", status);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    private void onDownloadComplete(String outputPath) {
        Logs.d(TAG, "onDownloadComplete ==> ");
        MrCatzDownload download = new MrCatzDownload();
        download.setProgress(100);
        sendIntent(download, true);
        File file = new File(outputPath);
        int flag = 0;
        // From API 23 the intent is marked immutable, a flag newer releases require to be stated,
        // and FLAG_UPDATE_CURRENT refreshes a matching one; older releases use a one-shot intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flag = PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT;
        } else {
            flag = PendingIntent.FLAG_ONE_SHOT;
        }
        // The authority must match the provider declared for the app and the file must lie under
        // its configured paths, or getUriForFile throws.
        Intent intent = FileOpen.getIntent(this, FileProvider.getUriForFile(this,"com.raldato.edumu.fileprovider", file));
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, flag);
        if (!hideNotification) {
            // Cancelled and re-posted with the done icon; setProgress(0, 0, false) removes the
            // progress bar.
            notificationManager.cancel(0);
            notificationBuilder.setSmallIcon(android.R.drawable.stat_sys_download_done);
            notificationBuilder.setProgress(0, 0, false);
            notificationBuilder.setContentText("File Downloaded");
            notificationBuilder.setContentIntent(pendingIntent);
            notificationManager.notify(0, notificationBuilder.build());
        }
    }

    /**
     * Called from onError on the main thread; works like the completion path but with status false
     * and no tap intent.
     */
    private void onDownloadError(String message) {
        MrCatzDownload download = new MrCatzDownload();
        download.setProgress(100);
        sendIntent(download, false);
        if (!hideNotification) {
            notificationManager.cancel(0);
            notificationBuilder.setSmallIcon(android.R.drawable.stat_sys_download_done);
            notificationBuilder.setProgress(0, 0, false);
            notificationBuilder.setContentText(message);
            notificationManager.notify(0, notificationBuilder.build());
        }
    }

    /**
     * Clears notification 0 when the app's task is removed; the manager stays null until a visible
     * download has started in this instance.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        if (notificationManager != null) {
            notificationManager.cancel(0);
        }
    }
}
