/*
 * Shows one web page, named by an intent extra, in an in-app web view under a toolbar, switching
 * between loading, content and error states. onCreate needs a stored user id and a non-empty URL,
 * then sets up the view and starts the load. The chrome client shows content at 100% progress,
 * while the view client shows the error view 200 ms after a main-frame failure and may retry once.
 * For one fixed URL, showContent starts a once-a-second counter that writes a preference. Back
 * presses rewind to the first history entry before the activity is left.
 */
package com.raldato.edumu.activity.webview;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldato.edumu.IntentStarter;
import com.raldato.edumu.R;
import com.raldato.edumu.base.BaseMvpActivity;
import com.raldato.edumu.utils.Logs;
import com.raldato.edumu.utils.Str;
import com.raldato.edumu.utils.X5WebView;
import com.google.android.material.appbar.AppBarLayout;

public class WebViewActivity extends BaseMvpActivity<RelativeLayout, WebViewContract.View, WebViewPresenter> implements WebViewContract.View {

    public static final String EXTRA_URL = "extra_url";
    public static final String EXTRA_TITLE = "extra_title";
    private static final String TAG = WebViewActivity.class.getSimpleName();

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.wvContentDesc)
    X5WebView wvContentDesc;
    @BindView(R.id.contentView)
    RelativeLayout contentView;
    @BindView(R.id.errorView)
    TextView errorView;
    @BindView(R.id.loadingView)
    ProgressBar loadingView;

    /**
     * Stays null when the extra is missing or empty, and onCreate then finishes the activity.
     */
    private String url = null;
    private String title = null;
    /**
     * Seconds counter for the fixed URL; it starts at -1 so the first tick, which runs at once,
     * makes it 0.
     */
    private int duration = -1;
    /**
     * Allows only one automatic retry after an unknown main-frame error; it is cleared again when
     * a load reaches 100%.
     */
    private boolean reloadData = false;
    /**
     * Created once, on the first showContent for the fixed URL, and repeats the counter until
     * onDestroy clears its queue.
     */
    private Handler handler;

    @Override
    public WebViewPresenter createPresenter() {
        return new WebViewPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);

        // Without a stored user id no page is shown; the splash screen opens and this activity
        // ends before any view setup.
        if (presenter.getPrefs().getUserId()==null){
            IntentStarter.showSplash(this);
            finish();
            return;
        }

        handleIntent(getIntent());
        if (TextUtils.isEmpty(url)){
            finish();
            return;
        }
        setSupportActionBar(toolbar);
        tvToolbarTitle.setText(Str.getText(title, getString(R.string.app_name)));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null)
            actionBar.setDisplayHomeAsUpEnabled(true);

        // The loading state comes first; the chrome client below replaces it with content when
        // progress reaches 100.
        showBaseLoading(1, "Loading...", "load");

        WebSettings wSettings = wvContentDesc.getSettings();
        wSettings.setSupportZoom(true);
        wSettings.setBuiltInZoomControls(true);
        wSettings.setDisplayZoomControls(false);
        wSettings.setJavaScriptEnabled(true);
        wSettings.setLoadsImagesAutomatically(true);
        // Wide viewport with overview mode fits the page to the screen width; pinch zoom stays on
        // while the zoom buttons are hidden.
        wSettings.setUseWideViewPort(true);
        wSettings.setLoadWithOverviewMode(true);

        wvContentDesc.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        wvContentDesc.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100 && wvContentDesc != null) {
                    showContent();
                    Logs.d(TAG, "onProgressChanged: finish");
                    reloadData = false;
                }
            }
        });
        wvContentDesc.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // Only main-frame failures count, so a failed image or script inside a working
                // page does not show the error view.
                if (wvContentDesc != null && request.isForMainFrame()) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Logs.d(TAG, "onProgressChanged: error");
                            // On API 23+ an ERROR_UNKNOWN reloads once, and reloadData blocks a
                            // second retry until a load completes; the error view is still shown,
                            // and a successful reload's 100% progress replaces it.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && error.getErrorCode() == ERROR_UNKNOWN){
                                // error reload
                                if (!reloadData) {
                                    reloadData = true;
                                    loadData(false);
                                }
                            }
                            showError(new Throwable("Tidak dapat menghubungi server. Pastikan anda tersambung dengan internet. Sentuh untuk memuat ulang."), false);
                        }
                    }, 200);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        loadData(false);
    }

    @Override
    public void showContent() {
        super.showContent();
        // The handler null check starts the timer only once, so repeated showContent calls do not
        // stack timers.
        if (url.equals("https://linktr.ee/edumu") && handler == null){
            handler = new Handler();
            Runnable runnable = new Runnable() {
                public void run() {
                    duration++;
                    // With duration starting at -1, the 17th tick, about 16 s after the first,
                    // reaches 16 and stores the flag; each later tick stores it again.
                    if (duration > 15){
                        prefs.savePreferences("finish_survey", true);
                    }
                    handler.postDelayed(this, 1000);
                }
            };
            handler.post(runnable);
        }
    }

    /**
     * Copies URL and title only when they are non-empty, so a later intent without them keeps the
     * earlier values.
     */
    private void handleIntent(Intent intent){
        if (intent == null) return;
        if (intent.getExtras() == null) return;
        if (!TextUtils.isEmpty(intent.getExtras().getString(EXTRA_URL)))
            url = intent.getExtras().getString(EXTRA_URL);

        if (!TextUtils.isEmpty(intent.getExtras().getString(EXTRA_TITLE)))
            title = intent.getExtras().getString(EXTRA_TITLE);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the fields change; the page and the toolbar title are not reloaded here.
        handleIntent(intent);
    }

    @Override
    protected void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        wvContentDesc.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Any history jumps straight to the first entry (at index 3 it moves by -3) and the
        // history is cleared, so the next back press leaves the activity.
        WebBackForwardList webBackForwardList = wvContentDesc.copyBackForwardList();
        if (webBackForwardList.getCurrentIndex() > 0 || wvContentDesc.canGoBack()) {
            wvContentDesc.goBackOrForward(-webBackForwardList.getCurrentIndex());
            wvContentDesc.clearHistory();
        }else{
            super.onBackPressed();
        }
    }
}
