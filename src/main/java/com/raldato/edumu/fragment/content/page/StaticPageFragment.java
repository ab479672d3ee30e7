/*
 * Shows one server-side static page, chosen by alias, as HTML in a web view with JavaScript and
 * zoom turned off. onViewCreated sets up the web view and requests the page through the presenter,
 * and setData either renders the first content item's description or shows the reply text in the
 * empty view. Only the help-and-feedback alias gets an analytics event, a toolbar title and a
 * visible feedback row, and tapping that row opens the app's store listing.
 */
package com.raldato.edumu.fragment.content.page;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldato.edumu.R;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.listener.OnChangeToolbar;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.utils.X5WebView;

public class StaticPageFragment extends BaseMvpFragment<FrameLayout, StaticPageContract.View, StaticPagePresenter> implements StaticPageContract.View,
        OnChangeToolbar {

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_static_page;
    }

    @Override
    public StaticPagePresenter createPresenter() {
        return new StaticPagePresenter(getContext());
    }


    @BindView(R.id.wvContentDesc)
    X5WebView wvContentDesc;
    @BindView(R.id.emptyView)
    TextView emptyView;
    @BindView(R.id.contentView)
    FrameLayout contentView;
    @BindView(R.id.errorView)
    TextView errorView;
    @BindView(R.id.loadingView)
    ProgressBar loadingView;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.layFeedBack)
    LinearLayout layFeedBack;
    @BindView(R.id.dataView)
    RelativeLayout dataView;

    /**
     * Filled from the "alias" argument; onViewCreated and getTitle call methods on it, so it must
     * be set before either runs.
     */
    String alias;

    public static final String ALIAS_HELP_FEEDBACK = "help-and-feedback";

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only the help-and-feedback alias logs an event; other aliases log nothing here.
        if (alias.equals(ALIAS_HELP_FEEDBACK))
            mAnalyticListener.createEvent("page_help");
        WebSettings webSettings = wvContentDesc.getSettings();
        webSettings.setDefaultFontSize(14);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setDisplayZoomControls(false);
        webSettings.setJavaScriptEnabled(false);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Disable nested scrolling of the web view
            wvContentDesc.setNestedScrollingEnabled(false);
        }
        // The ViewCompat call applies the same setting on API levels below Lollipop, where the
        // direct method is not called.
        ViewCompat.setNestedScrollingEnabled(wvContentDesc, false);

        // The feedback row is shown for the help alias and hidden for every other alias.
        if (alias.equals(ALIAS_HELP_FEEDBACK)) {
            layFeedBack.setVisibility(View.VISIBLE);
        } else layFeedBack.setVisibility(View.GONE);
        loadData(false);
    }

    @Override
    public void loadData(boolean isSwipeRefresh) {
        // The swipe flag is ignored, because a static page is always loaded with type 1.
        presenter.loadData(alias);
    }

    @Override
    public void setData(ApiResponse data) {
        if (data.getStatus()) {
            dataView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            // Renders only the first content item; a null description becomes an empty page, and
            // with no base URL relative links have nothing to resolve against.
            wvContentDesc.loadDataWithBaseURL(null, data.getData().getContent().get(0).getContentDesc() != null ? data.getData().getContent().get(0).getContentDesc() : "", "text/html", "UTF-8", null);
        } else {
            dataView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText(data.getText());
        }
    }

    @Override
    public String getTitle() {
        // Only the help alias has a title; for any other alias this returns null.
        switch (alias) {
            case ALIAS_HELP_FEEDBACK:
                return getString(R.string.text_menu_help_and_feedback);
            default:
                return null;
        }

    }

    @OnClick(R.id.layFeedBack)
    public void onViewClicked() {
        String appPackageName = getContext().getPackageName();
        try {
            // Opens the store listing through the market: scheme first.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPackageName)));
        } catch (android.content.ActivityNotFoundException anfe) {
            // When no activity handles market:, the same listing is opened on the web store page
            // over http.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + appPackageName)));
        }
    }
}
