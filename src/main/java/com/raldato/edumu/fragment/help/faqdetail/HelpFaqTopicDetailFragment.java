/*
 * Shows one FAQ topic and lets the user vote on it. onViewCreated sets up the web view and asks
 * the presenter to load the topic held in topicId. Results come back through setData, which
 * switches on the act tag: "load" fills the title and the HTML body, or shows the empty view, and
 * "response" locks the vote buttons. Clicks on the two buttons send "like" or "dislike" for the
 * same topicId.
 */
package com.raldato.edumu.fragment.help.faqdetail;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldato.edumu.R;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.listener.OnChangeToolbar;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.utils.Str;
import com.raldato.edumu.utils.X5WebView;

public class HelpFaqTopicDetailFragment extends BaseMvpFragment<RelativeLayout, HelpFaqTopicDetailContract.View, HelpFaqTopicDetailPresenter> implements HelpFaqTopicDetailContract.View, OnChangeToolbar {

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_help_faq_topic_detail;
    }

    @Override
    public String getTitle() {
        return getString(R.string.text_menu_help_and_feedback);
    }

    @Override
    public HelpFaqTopicDetailPresenter createPresenter() {
        return new HelpFaqTopicDetailPresenter(getContext());
    }

    /**
     * Passed to every presenter call but never assigned in this class, so it must hold the id
     * before onViewCreated runs, for example through the builder's injectArguments.
     */
    Integer topicId;

    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.webView)
    X5WebView webView;
    @BindView(R.id.tvYes)
    TextView tvYes;
    @BindView(R.id.tvNo)
    TextView tvNo;
    @BindView(R.id.dataView)
    LinearLayout dataView;
    @BindView(R.id.emptyView)
    TextView emptyView;

    @BindView(R.id.contentView)
    RelativeLayout contentView;
    @BindView(R.id.errorView)
    TextView errorView;
    @BindView(R.id.loadingView)
    ProgressBar loadingView;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Settings are applied before loadData is called, so the first page load already uses
        // them.
        WebSettings mWebSettings = webView.getSettings();
        //设置编码
        mWebSettings.setDefaultTextEncodingName("utf-8");

        mWebSettings.setSupportZoom(false); //不支持缩放
        mWebSettings.setBuiltInZoomControls(false); //不使用内置缩放控件
        mWebSettings.setDisplayZoomControls(false); //不显示缩放按钮
        mWebSettings.setJavaScriptEnabled(true); //支持js
        mWebSettings.setLoadsImagesAutomatically(true);  //支持自动加载图片

        // Nested scrolling is turned off both directly on API 21 and later and through ViewCompat,
        // so the web view does not take part in nested scrolling with its parent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.setNestedScrollingEnabled(false);
        }
        ViewCompat.setNestedScrollingEnabled(webView, false);

        // Loads as soon as the view exists; the pullToRefresh flag is ignored by loadData.
        loadData(false);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        presenter.loadData(this.topicId);
    }

    @Override
    public void setData(ApiResponse data) {
        // The act tag is set by the presenter ("load" or "response"); any other tag falls through
        // and changes nothing.
        switch (data.getAct()) {
            case "load": {
                // On a failed load the data view is hidden and only the empty view shows.
                if (data.getStatus()) {
                    dataView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);

                    // Only the first entry of the topic list is displayed, for both the title and
                    // the body.
                    tvTitle.setText(Str.getText(data.getData().getFaqTopics().get(0).getTitle(), ""));
                    // The HTML is passed as is, without percent-decoding, and the encoding
                    // argument makes UTF-8 text read as UTF-8.
                    webView.loadDataWithBaseURL(null, Str.getText(data.getData().getFaqTopics().get(0).getText(), ""), "text/html", "UTF-8", null);

                } else {
                    dataView.setVisibility(View.GONE);
                    emptyView.setVisibility(View.VISIBLE);
                }
                break;
            }
            case "response": {
                if (data.getStatus()) {
                    // After a successful vote both buttons are disabled, so the user can send only
                    // one vote while this view exists.
                    tvYes.setEnabled(false);
                    tvNo.setEnabled(false);

                    // The returned text selects which button is highlighted; any value other than
                    // "like" or "dislike" leaves both colours unchanged.
                    switch (data.getText()) {
                        case "like": {
                            tvYes.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                            break;
                        }
                        case "dislike": {
                            tvNo.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                            break;
                        }
                    }
                } else {
                    // On failure the returned text is shown and the buttons stay enabled, so the
                    // vote can be sent again.
                    showLightError(data.getText());
                }
                break;
            }
        }
    }

    /**
     * Both buttons route here, and the view id picks the type string sent to the presenter.
     */
    @OnClick({R.id.tvYes, R.id.tvNo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tvYes: {
                presenter.requestResponse(topicId, "like");
                break;
            }
            case R.id.tvNo: {
                presenter.requestResponse(topicId, "dislike");
                break;
            }
        }
    }
}
