/*
 * Shows one content item passed in through fragment arguments: a title, a date, an HTML
 * description in a web view and an optional image. The title argument decides which analytics
 * event is logged and whether the play icon is shown. Tapping the image area starts the YouTube
 * player only under the parenting title. onViewCreated does its setup after the base class and
 * then calls loadData once. The presenter adds no calls of its own.
 */
package com.raldato.edumu.fragment.content.parenting.detail;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldato.edumu.R;
import com.raldato.edumu.activity.youtube.YoutubePlayerActivity;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.listener.OnChangeToolbar;
import com.raldato.edumu.model.data.SchoolContent;
import com.raldato.edumu.utils.Logs;
import com.raldato.edumu.utils.X5WebView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class ContentParentingDetailFragment extends BaseMvpFragment<RelativeLayout, ContentParentingDetailContract.View, ContentParentingDetailPresenter>
    implements ContentParentingDetailContract.View, OnChangeToolbar {
  /**
   * Log tag for the outcome of the image load.
   */
  private static final String TAG = "ContentParentingDetailFragment";
  // diisi oleh ContentParentingDetailFragmentBuilder.injectArguments
  SchoolContent schoolContent;
  /**
   * Compared with the text_menu_content_parenting and text_menu_extra_mu strings, so the same
   * fragment serves both pages.
   */
  String title;
  @BindView(R.id.errorView)
  TextView errorView;
  @BindView(R.id.loadingView)
  ProgressBar loadingView;
  @BindView(R.id.ivImage)
  ImageView ivImage;
  @BindView(R.id.layPlay)
  FrameLayout layPlay;
  @BindView(R.id.tvContentTitle)
  TextView tvContentTitle;
  @BindView(R.id.tvContentDate)
  TextView tvContentDate;
  @BindView(R.id.wvContentDesc)
  X5WebView wvContentDesc;
  @BindView(R.id.contentView)
  NestedScrollView contentView;
  @BindView(R.id.ivPlay)
  ImageView ivPlay;

  @Override
  protected int getLayoutRes() {
    return R.layout.fragment_content_parenting_detail;
  }

  @Override
  public ContentParentingDetailPresenter createPresenter() {
    return new ContentParentingDetailPresenter(getContext());
  }

  @Override
  public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    /**
     * menandakan halaman kontent detail
     */
    if (title.equals(getContext().getString(R.string.text_menu_content_parenting))) {
      // Parenting branch: the event name marks the parenting detail page, and the play icon is
      // shown because a tap on the image opens the video.
      mAnalyticListener.createEvent("page_parenting_detail");
      ivPlay.setVisibility(View.VISIBLE);
    }
    /**
     * menandakan halaman kontent eskul
     */
    else if (title.equals(getContext().getString(R.string.text_menu_extra_mu))) {
      // Any title other than these two logs no event and leaves the play icon's visibility as the
      // layout sets it.
      mAnalyticListener.createEvent("page_eskul_detail");
      ivPlay.setVisibility(View.GONE);
    }
    // The pullToRefresh flag is ignored by this loadData, so false is only a placeholder.
    loadData(false);
  }

  @Override
  public void loadData(boolean pullToRefresh) {
    // Settings are applied before loading so the HTML description can run scripts and use DOM
    // storage, with zoom controls on.
    WebSettings webSettings = wvContentDesc.getSettings();
    webSettings.setDefaultTextEncodingName("utf-8");
    webSettings.setBuiltInZoomControls(true);
    webSettings.setJavaScriptEnabled(true);
    webSettings.setDomStorageEnabled(true);
    webSettings.setDisplayZoomControls(true);
    // Nested scrolling is turned off so the outer NestedScrollView scrolls the whole page instead
    // of the web view scrolling inside it; the ViewCompat call below covers the same setting on
    // any API level.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
      wvContentDesc.setNestedScrollingEnabled(false);
    }
    ViewCompat.setNestedScrollingEnabled(wvContentDesc, false);
    // &#39; entities become plain apostrophes before loading, e.g. "Anak&#39;s" becomes "Anak's".
    String text = schoolContent.getContentDesc().replaceAll("&#39;", "'");
    // A null base URL loads the string as inline HTML in UTF-8 rather than fetching a page.
    wvContentDesc.loadDataWithBaseURL(null, text, "text/html", "UTF-8", null);
    tvContentTitle.setText(schoolContent.getContentName());
    tvContentDate.setText(schoolContent.getContentCreateDate());
    if (TextUtils.isEmpty(schoolContent.getContentImage()) || !schoolContent.getContentImage().contains("http")) {
      layPlay.setVisibility(View.GONE);
    } else {
      layPlay.setVisibility(View.VISIBLE);
      // resize(500, 0) scales the image to 500 pixels wide, and a height of 0 keeps the aspect
      // ratio; both callbacks only log the result.
      Picasso.get().load(schoolContent.getContentImage()).resize(500, 0).into(ivImage, new Callback() {
        @Override
        public void onSuccess() {
          Logs.d(TAG, "gambar sukse");
        }

        @Override
        public void onError(Exception e) {
          Logs.d(TAG, "gambar tidak sukse");
        }
      });
    }
  }

  @OnClick(R.id.layPlay)
  public void onViewClicked() {
    // Only the parenting page opens the player; it passes the video value and the content name as
    // the "url" and "title" extras.
    if (title.equals(getContext().getString(R.string.text_menu_content_parenting))) {
      Intent intent = new Intent(getContext(), YoutubePlayerActivity.class);
      intent.putExtra("url", schoolContent.getContentVideo());
      intent.putExtra("title", schoolContent.getContentName());
      getContext().startActivity(intent);
    }
  }

  /**
   * Supplies the toolbar text from the title argument.
   */
  @Override
  public String getTitle() {
    return title;
  }
}
