/*
 * Shows one content page in a web view, using the title, type and URL arguments to choose the
 * analytics event, the toolbar title and the page to load. onViewCreated shows the base loading
 * state, configures the web view and starts loading the URL. The chrome client switches to the
 * content once progress reaches 100, and the view client switches to an error after a failed
 * main-frame load. A back press first unwinds the web view's own history before the fragment lets
 * the stack handle it.
 */
package com.raldato.edumu.fragment.content.rumahbelajar.detail;

import android.os.Bundle;
import android.os.Handler;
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

import butterknife.BindView;

import com.raldato.edumu.R;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.listener.OnChangeToolbar;
import com.raldato.edumu.utils.FragmentStack;
import com.raldato.edumu.utils.Logs;
import com.raldato.edumu.utils.Str;
import com.raldato.edumu.utils.X5WebView;

public class ContentRumahBelajarDetailFragment extends BaseMvpFragment<RelativeLayout, ContentRumahBelajarDetailContract.View, ContentRumahBelajarDetailPresenter> implements ContentRumahBelajarDetailContract.View, OnChangeToolbar, FragmentStack.OnBackPressedHandlingFragment {

    /**
     * Set from the fragment arguments by the builder's injectArguments; type must be non-null
     * before onViewCreated because it is compared with equals there.
     */
    String title;
    String type;
    String url;

    @BindView(R.id.contentView) RelativeLayout contentView;
    @BindView(R.id.errorView) TextView errorView;
    @BindView(R.id.loadingView) ProgressBar loadingView;
    @BindView(R.id.wvContentDesc) X5WebView wvContentDesc;

    private static final String TAG = ContentRumahBelajarDetailFragment.class.getSimpleName();

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_content_rumah_belajar_detail;
    }

    @Override
    public ContentRumahBelajarDetailPresenter createPresenter() {
        return new ContentRumahBelajarDetailPresenter(getContext());
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Types other than these two log no analytics event.
        if(type.equals("rumah_belajar")){
            mAnalyticListener.createEvent("page_rumah_belajar_detail");
        }else if(type.equals("british_council")){
            mAnalyticListener.createEvent("page_british_council_detail");
        }
        // The loading state stays until the chrome client reports progress 100 or a main-frame
        // error is handled below.
        showBaseLoading(1, "Loading...", "load");
        WebSettings webSettings = wvContentDesc.getSettings();
        webSettings.setSupportZoom(true);//是否可以缩放，默认true
        webSettings.setBuiltInZoomControls(true);//是否显示缩放按钮，默认false
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setLoadsImagesAutomatically(true);
        // Wide viewport plus overview mode lay the page out at its own width and then zoom out to
        // fit the screen.
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        wvContentDesc.setScrollBarStyle(android.view.View.SCROLLBARS_INSIDE_OVERLAY);
        getActivity();

        wvContentDesc.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if(newProgress==100){
                    // The null check covers callbacks that arrive after unbind has cleared the
                    // bound view field.
                    if(wvContentDesc != null) {
                        showContent();
                        Logs.d(TAG, "onProgressChanged: finish");
                    }
                }
            }
        });


        wvContentDesc.setWebViewClient(new WebViewClient(){
            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // This overload of onReceivedError is called for any failed resource on the page,
                // not just the main document. Only a main document failure switches to the error view.
                if(wvContentDesc != null && request.isForMainFrame()){
                    // The error display is deferred by 200 ms on a Handler, so even if progress
                    // 100 shows the content inside that window, the error view is applied
                    // afterwards and replaces it.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Logs.d(TAG, "onProgressChanged: error");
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

        wvContentDesc.loadUrl(url);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Reloads the same URL argument; the pullToRefresh flag has no effect here.
        wvContentDesc.loadUrl(url);
    }

    @Override
    public String getTitle() {
        return Str.getText(title, null);
    }

    @Override
    public boolean onBackPressed() {
        // The snapshot's current index is the number of history entries before the page being
        // shown.
        WebBackForwardList mWebBackForwardList = wvContentDesc.copyBackForwardList();
        if ((mWebBackForwardList.getCurrentIndex() > 0) || wvContentDesc.canGoBack()) {
            // Moving by minus the current index returns to the first history entry: at index 3 the
            // call is goBackOrForward(-3), which lands on entry 0. clearHistory then drops the
            // recorded entries, so one back press jumps to the first page instead of stepping back
            // a single page.
            wvContentDesc.goBackOrForward(-mWebBackForwardList.getCurrentIndex());
            wvContentDesc.clearHistory();
            // Returning true consumes the back press, and false lets the caller handle it.
            return true;
        }
        return false;
    }
}
