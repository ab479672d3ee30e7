/*
 * Shows one content item: its title, date, an optional image, an HTML description in a web view
 * and a list of attached files. When a Content object comes in through the arguments it is bound
 * directly; otherwise the presenter fetches it by id and the reply comes back through setData,
 * which also handles the favorite toggle reply. Tapping a file opens it if it is already stored
 * locally, or starts DownloadService and waits for its local "message_progress" broadcast, opening
 * the file once progress reaches 100. The broadcast receiver is registered whenever a file list is
 * bound and unregistered in onDestroyView.
 */
package com.raldato.edumu.fragment.content.detail;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.DialogFragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amulyakhare.textdrawable.TextDrawable;
import com.raldato.edumu.IntentStarter;
import com.raldato.edumu.R;
import com.raldato.edumu.adapter.content.ContentFileAdapter;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.commons.FragmentPhotoViewSingle;
import com.raldato.edumu.commons.FragmentPhotoViewSingleBuilder;
import com.raldato.edumu.listener.OnChangeToolbar;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.model.data.Content;
import com.raldato.edumu.model.data.ContentFile;
import com.raldato.edumu.model.eventbus.EventFavorite;
import com.raldato.edumu.services.DownloadService;
import com.raldato.edumu.services.MrCatzDownload;
import com.raldato.edumu.utils.FileOpen;
import com.raldato.edumu.utils.ItemClickSupport;
import com.raldato.edumu.utils.X5WebView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class DetailContentFragment extends BaseMvpFragment<RelativeLayout
        , DetailContentContract.View, DetailContentPresenter> implements DetailContentContract.View,
        OnChangeToolbar {

    private static final String TAG = "DetailContentFragment";

    @BindView(R.id.tvContentTitle)
    TextView tvContentTitle;
    @BindView(R.id.tvContentDate)
    TextView tvContentDate;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.wvContentDesc)
    X5WebView wvContentDesc;
    @BindView(R.id.contentView)
    RelativeLayout contentView;
    @BindView(R.id.errorView)
    TextView errorView;
    @BindView(R.id.loadingView)
    ProgressBar loadingView;
    @BindView(R.id.ivFavorite)
    ImageView ivFavorite;
    @BindView(R.id.layFile)
    FrameLayout layFile;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    private TextDrawable.IShapeBuilder builder;
    /**
     * The file row tapped last; set in the item click handler before its name and URL are read.
     */
    private ContentFile contentFile;
    private ContentFileAdapter adapter;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_detail_content;
    }

    /**
     * These three fields are filled from the fragment arguments by
     * DetailContentFragmentBuilder.injectArguments; content_id is used only while content is still
     * null.
     */
    Integer content_id;
    Boolean isHilotech = false;
    Content content;
    /**
     * Set only when Picasso finishes loading the header image; until then a tap on the image opens
     * nothing.
     */
    private boolean imageSuccess = false;

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public DetailContentPresenter createPresenter() {
        return new DetailContentPresenter(getContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter is created once here and reused by bindView, which clears and refills it
        // each time content is bound.
        adapter = new ContentFileAdapter();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Nested scrolling is turned off through both the view method and ViewCompat; the compat
        // call also reaches API levels below Lollipop.
        recyclerView.setNestedScrollingEnabled(false);
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);
        // A row tap opens the file under that name when FileOpen finds it already present; only
        // when it reports false is the file's URL handed to the download service. A row with an
        // empty name never downloads and only shows an error.
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                contentFile = adapter.getItem(position);
                if (!TextUtils.isEmpty(contentFile.getContentFileNama())) {
                    boolean resultFileExist = FileOpen.openFileIfExists(requireContext(),
                            contentFile.getContentFileNama());
                    if (!resultFileExist) {
                        startDownload(contentFile.getNamaFileUrl());
                    }
                } else {
                    showLightError("File name null");
                }
            }
        });

        // Passes a page event name to the analytics listener each time the view is created.
        mAnalyticListener.createEvent("page_konten_detail");
        final WebSettings settings = wvContentDesc.getSettings();
        settings.setDefaultTextEncodingName("utf-8");
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(true);
        // View.setNestedScrollingEnabled exists only from Lollipop, so older devices rely on the
        // ViewCompat call further down.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            wvContentDesc.setNestedScrollingEnabled(false);
        }
        // Only http and https links leave the web view: one exact survey address opens through
        // IntentStarter.showSurvey with a title, and any other web link goes to whatever app
        // handles ACTION_VIEW. Links with other schemes, or a null URL, stay in the web view.
        wvContentDesc.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false means that you're not overriding the URL loading
                // and the WebView is responsible for loading the URL
                // otherwise, doing something else, and then return true.

                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {

                    if (url.equals("https://survey.example/form")) {
                        IntentStarter.showSurvey(getContext(), url, "SURVEI");
                    } else {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                    return true;
                } else {
                    return false;
                }
            }
        });
        ViewCompat.setNestedScrollingEnabled(wvContentDesc, false);
        // Runs last so the adapter, list and web view are set up before bindView can touch them.
        loadData(false);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        if (content == null) {
            presenter.loadDetail(content_id);
        } else {
            bindView(content);
            showContent();
        }
    }

    @Override
    public void setData(ApiResponse resp) {
        switch (resp.getAct()) {
            case "load":
                if (resp.getStatus()) {
                    // Only the first item of the returned content list is shown.
                    content = resp.getData()
                            .getContent()
                            .get(0);
                    bindView(content);
                } else {
                    // A failed load shows a dialog tagged "status-false"; confirming it reaches
                    // onAlertConfirm, which navigates back.
                    showConfirmDialog(3, "", resp.getText(), "OK"
                            , null, "status-false", false);
                }
                break;
            case "favorite":
                // Notifies other screens through EventBus, translating the type the same way the
                // presenter does, so "content" is posted as "berita"; other types post nothing.
                // This reads content, so it relies on the item having been bound.
                switch (content.getContentType()) {
                    case "pengumuman":
                        EventBus.getDefault().post(new EventFavorite("pengumuman"));
                        break;
                    case "content":
                        EventBus.getDefault().post(new EventFavorite("berita"));
                        break;
                }

                // The response status decides the icon: true shows the red favorite drawable,
                // false the grey outline.
                showLightError(resp.getText());
                setFavorite(resp.getStatus());
                break;
        }
    }

    private void setFavorite(boolean fav) {
        if (fav) {
            ivFavorite.setImageResource(R.drawable.ic_favorite_red_500_24dp);
        } else {
            ivFavorite.setImageResource(R.drawable.ic_favorite_border_grey_500_24dp);
        }
    }

    /**
     * Fills every part of the screen from one Content object and may run more than once, from
     * loadData or from a load response.
     */
    private void bindView(Content content) {

        // The favorite button ends up visible only when isHilotech is false and the type is
        // "pengumuman" or "content"; every other case hides it. Its icon is set from the item's
        // stored favorite flag before the type check.
        if (!isHilotech) {
            ivFavorite.setVisibility(View.VISIBLE);
            setFavorite(content.isFavorite());
            switch (content.getContentType()) {
                case "pengumuman":
                case "content":
                    ivFavorite.setVisibility(View.VISIBLE);
                    break;
                default:
                    ivFavorite.setVisibility(View.GONE);
                    break;
            }
        } else {
            ivFavorite.setVisibility(View.GONE);
        }

        // The description string is rendered as an HTML document in UTF-8 rather than fetched from
        // a URL.
        wvContentDesc.loadDataWithBaseURL(null, content.getContentDesc(), "text/html", "UTF-8", null);
        tvContentTitle.setText(content.getContentName());
        tvContentDate.setText(content.getContentCreateDate());
        // Only a non-empty image string that contains "http" is loaded; otherwise the image view
        // is hidden.
        if (!content.getContentImage().isEmpty() && content.getContentImage().contains("http")) {
            Picasso.get().load(content.getContentImage()).into(ivImage, new Callback() {
                @Override
                public void onSuccess() {
                    // Picasso may call back after the fragment is detached or its views unbound,
                    // so both the context and the bound view are checked before touching the view.
                    if (getContext() != null && ivImage != null) {
                        imageSuccess = true;
                        ivImage.setVisibility(View.VISIBLE);
                    }
                }

                @Override
                public void onError(Exception ex) {
                    if (getContext() != null && ivImage != null) {
                        ivImage.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            ivImage.setVisibility(View.GONE);
        }

        // A null file list hides the file section; a non-null one, even empty, replaces the
        // adapter's rows and registers the download receiver.
        if (content.getContentFiles() == null) {
            layFile.setVisibility(View.GONE);
        } else {
            // Rows from an earlier bind are cleared before the new list is set.
            if (adapter.getItemCount() > 0) {
                adapter.clear();
            }
            adapter.setItems(content.getContentFiles());
            registerReceiver();
        }
    }

    @Override
    public void onAlertConfirm(String action) {
        switch (action) {
            case "status-false":
                mListener.back();
                break;
        }
    }

    File fullFile = null;

    /**
     * Both views are wired to this method by the view binding class through debounced click
     * listeners.
     */
    @OnClick({R.id.ivFavorite, R.id.ivImage})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivFavorite:
                // Sends the toggle for the bound item; the new state arrives later in setData
                // under "favorite".
                presenter.requestFavorite(content.getContentId(), content.getContentType());
                break;
            case R.id.ivImage:

                // The full-screen viewer opens only after the image has loaded, so taps during a
                // pending or failed load do nothing.
                if (imageSuccess) {
                    FragmentPhotoViewSingle newFragment = new FragmentPhotoViewSingleBuilder(content.getContentImage()).build();
                    newFragment.setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogFragmentTheme);
                    newFragment.show(getFragmentManager(), "photo");
                }
                break;
        }
    }

    /**
     * Shows the blocking loader and starts DownloadService with the file URL under "full_url"; the
     * loader is hidden only by the broadcast receiver when progress reaches 100.
     */
    private void startDownload(String url) {
        showBaseLoading(3, null, null);
        Intent intent = new Intent(getContext(), DownloadService.class);
        intent.putExtra("full_url", url);
        getContext().startService(intent);
    }

    /**
     * Unregistering first means repeated binds leave a single registration for "message_progress";
     * LocalBroadcastManager returns quietly when the receiver was not registered yet.
     */
    private void registerReceiver() {
        LocalBroadcastManager bManager = LocalBroadcastManager.getInstance(getContext());
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("message_progress");
        bManager.unregisterReceiver(broadcastReceiver);
        bManager.registerReceiver(broadcastReceiver, intentFilter);
    }

    @Override
    public void onDestroyView() {
        // Pairs with registerReceiver so no progress broadcast reaches this fragment after its
        // views are gone; the context check skips this once the fragment is detached.
        if (getContext() != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiver);
        }
        super.onDestroyView();
    }

    /**
     * Reacts only to the final progress broadcast, and anything below 100 is ignored. At 100 the
     * loader is hidden whatever the status, and the file named in the broadcast is opened only
     * when status is true.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("message_progress")) {
                // A broadcast can arrive while the fragment is detaching; without a context,
                // requireContext below would throw.
                if (getContext() != null) {
                    MrCatzDownload download = intent.getParcelableExtra("download");
                    String fileName = intent.getExtras().getString("filename");
                    boolean status = intent.getExtras().getBoolean("status");
                    if (download.getProgress() == 100) {
                        hideBaseLoading(3, null);
                        if (status) {
                            if (!TextUtils.isEmpty(fileName)) {
                                FileOpen.openFileIfExists(requireContext(), fileName);
                            } else {
                                showLightError("File name null");
                            }
                        }
                    }
                }
            }
        }
    };
}
