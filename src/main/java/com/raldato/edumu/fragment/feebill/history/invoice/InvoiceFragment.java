/*
 * Shows one invoice as a PDF and lets the user download it. On view creation it registers a local
 * broadcast receiver and asks the presenter for the invoice by code. A successful "load" response
 * carries the PDF URL in its text, and an AsyncTask fetches that URL and feeds the stream into the
 * PDF viewer. The download button passes the same URL to DownloadService and shows a loading
 * state, which the receiver clears when a progress broadcast reports 100 before it confirms the
 * saved path.
 */
package com.raldato.edumu.fragment.feebill.history.invoice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldato.edumu.R;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.listener.OnChangeToolbar;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.services.DownloadService;
import com.raldato.edumu.services.MrCatzDownload;
import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import javax.net.ssl.HttpsURLConnection;

public class InvoiceFragment extends BaseMvpFragment<RelativeLayout, InvoiceContract.View, InvoicePresenter>
    implements InvoiceContract.View, OnChangeToolbar {

    /**
     * Invoice number sent to the presenter; InvoiceFragmentBuilder.injectArguments can fill it
     * from the fragment arguments under the key code.
     */
    String code;

    /**
     * PDF URL from the last successful load; it stays empty until then, so a download tap before
     * loading passes an empty URL to the service.
     */
    String linkUrl = "";

    @BindView(R.id.errorView) TextView errorView;
    @BindView(R.id.loadingView) ProgressBar loadingView;
    @BindView(R.id.contentView) FrameLayout contentView;
    @BindView(R.id.dataView) FrameLayout dataView;
    @BindView(R.id.pdfView) PDFView pdfView;
    @BindView(R.id.emptyView) TextView emptyView;
    @BindView(R.id.fabDownload) FloatingActionButton fabDownload;


    @Override protected int getLayoutRes() {
        return R.layout.fragment_invoice;
    }

    @Override public InvoicePresenter createPresenter() {
        return new InvoicePresenter(getContext());
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so each view lifetime holds one
        // registration.
        registerReceiver();
        loadData(false);
    }

    @Override public void onDestroyView() {
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiver);
        super.onDestroyView();
    }

    @Override public void loadData(boolean refresh) {
        presenter.loadData(refresh, code);
    }

    @Override public void setData(ApiResponse data) {
        // Only responses whose act is load are handled; any other act is ignored.
        switch (data.getAct()) {
            case "load":
                if (data.getStatus()) {
                    // On success the response text is the PDF address, which is kept for the
                    // download button and fetched in the background.
                    linkUrl = data.getText();
                    new RetrivePDFfromUrl().execute(linkUrl);
                } else {
                    dataView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                    emptyView.setText(data.getText());
                }
                break;
        }
    }

    @Override public String getTitle() {
        return "INVOICE";
    }

    /**
     * doInBackground runs on a worker thread and onPostExecute on the main thread, so the network
     * read stays off the UI thread while the viewer is updated on it.
     */
    class RetrivePDFfromUrl extends AsyncTask<String, Void, InputStream> {

        @Override protected InputStream doInBackground(String... strings) {
            InputStream inputStream = null;
            try {

                URL url = new URL(strings[0]);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

                // Only HTTP 200 yields a stream; any other code disconnects and returns null, as
                // does an IOException.
                if (urlConnection.getResponseCode() == 200) {
                    inputStream = new BufferedInputStream(urlConnection.getInputStream());
                } else {
                    urlConnection.disconnect();
                }
            } catch (IOException e) {
                e.printStackTrace();

                return null;
            }

            return inputStream;
        }

        @Override protected void onPostExecute(InputStream inputStream) {
            // Receives whatever doInBackground returned, including null after a failed request.
            pdfView.fromStream(inputStream).load();
        }
    }

    @OnClick(R.id.fabDownload) public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fabDownload:
                startDownload(linkUrl);
                break;
        }
    }

    private void startDownload(String full_url) {
        // The loading state started here with id 3 is ended by hideBaseLoading(3, ...) in the
        // receiver once progress reaches 100.
        showBaseLoading(3, null, null);
        Intent intent = new Intent(getContext(), DownloadService.class);
        intent.putExtra("full_url", full_url);
        getContext().startService(intent);
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("message_progress")) {
                // Broadcasts that arrive after the fragment is detached are skipped, since
                // getString and the dialog need a context.
                if (getContext() != null) {
                    MrCatzDownload download = intent.getParcelableExtra("download");
                    String filename = intent.getExtras().getString("filename");
                    boolean status = intent.getExtras().getBoolean("status");
                    // Progress below 100 is ignored; at 100 loading is hidden whatever the status,
                    // and only a true status shows a dialog with the file path under the public
                    // Downloads directory.
                    if (download.getProgress() == 100) {
                        hideBaseLoading(3, null);
                        if (status) {
                            showConfirmDialog(2, "Success",
                                getString(R.string.file_saved_on) + " " + Environment.getExternalStoragePublicDirectory(
                                    Environment.DIRECTORY_DOWNLOADS) + "/" + filename, "OK", null, "success-download",
                                true);
                        }
                    }
                }
            }
        }
    };

    private void registerReceiver() {

        LocalBroadcastManager bManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("message_progress");
        bManager.registerReceiver(broadcastReceiver, intentFilter);
    }
}
