/*
 * Shows a paged list of learning materials, or of video lessons when isVideoLearning is set. Setup
 * asks the presenter for the subject list. The "mapel" response fills the filter adapter and then
 * calls loadData, which fetches page 1 for the current mapelId. Later pages come from the scroll
 * listener while the adapter holds fewer than maxCountItems. Tapping an item plays a video, opens
 * a file already on the device, or starts DownloadService; a local broadcast receiver reports
 * download progress and offers to open the finished file, with materiDownload and
 * filenameDownloaded carrying state between these callbacks.
 */
package com.raldato.edumu.fragment.student.material;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldato.edumu.R;
import com.raldato.edumu.activity.youtube.YoutubePlayerActivity;
import com.raldato.edumu.adapter.MaterialAdapter;
import com.raldato.edumu.adapter.SimpleAdapter;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.holder.ItemLoadingHolder;
import com.raldato.edumu.listener.OnChangeToolbar;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.model.data.FilterMapel;
import com.raldato.edumu.model.data.Materi;
import com.raldato.edumu.model.other.SimpleList;
import com.raldato.edumu.services.DownloadService;
import com.raldato.edumu.services.MrCatzDownload;
import com.raldato.edumu.utils.DialogListOption;
import com.raldato.edumu.utils.EndlessRecyclerOnScrollListener;
import com.raldato.edumu.utils.FileOpen;
import com.raldato.edumu.utils.FileUtils;
import com.raldato.edumu.utils.GeneralErrorMessage;
import com.raldato.edumu.utils.ItemClickSupport;
import com.raldato.edumu.utils.SpacesItemDecoration;

import java.io.File;
import java.util.ArrayList;

public class MaterialFragment extends BaseMvpFragment<LinearLayout, MaterialContract.View, MaterialPresenter> implements MaterialContract.View,
        OnChangeToolbar, ItemLoadingHolder.ItemViewLoadingListener {

    /**
     * Set by MaterialFragmentBuilder.injectArguments from the "isVideoLearning" argument; it picks
     * the analytics event, filter visibility, tap action, title and presenter endpoint.
     */
    boolean isVideoLearning;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.emptyView)
    TextView emptyView;
    @BindView(R.id.contentView)
    LinearLayout contentView;
    @BindView(R.id.errorView)
    TextView errorView;
    @BindView(R.id.loadingView)
    ProgressBar loadingView;
    @BindView(R.id.tvCourse)
    TextView tvCourse;
    @BindView(R.id.layActionFilter)
    FrameLayout layActionFilter;
    @BindView(R.id.layFilterCourse)
    LinearLayout layFilterCourse;

    private MaterialAdapter adapter;
    /**
     * Total taken from the last successful first-page response; onLoadMore stops requesting once
     * the adapter count reaches it, e.g. a total of 25 allows more pages only while fewer than 25
     * items are shown.
     */
    private int maxCountItems;
    /**
     * Stays null until the first "mapel" response; loadData treats null as the signal to fetch
     * subjects before any material page.
     */
    private ArrayList<FilterMapel> filterMapels;
    private EndlessRecyclerOnScrollListener scrollListener;

    File fullFile = null;
    /**
     * File name from the latest progress broadcast, opened when the "open-file" or
     * "success-download" dialog is confirmed.
     */
    String filenameDownloaded;
    private SimpleAdapter simpleAdapter;

    /**
     * Sent as mapel_id until the user picks a subject in the filter dialog.
     */
    private String mapelId = "0";
    private String mapelName = "";

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_material;
    }

    @Override
    public MaterialPresenter createPresenter() {
        return new MaterialPresenter(getContext());
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setupFirst();
    }

    @Override
    public void onDestroyView() {
        // Unregistered before the view is torn down, so progress broadcasts stop reaching a
        // fragment whose views are gone.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(broadcastReceiver);
        super.onDestroyView();
    }

    private void setupFirst() {
        if (isVideoLearning) mAnalyticListener.createEvent("page_video_learning");
        else mAnalyticListener.createEvent("page_materi");

        adapter = new MaterialAdapter(this);
        simpleAdapter = new SimpleAdapter();
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new SpacesItemDecoration(9 * 2, 1));
        recyclerView.setAdapter(adapter);

        if (isVideoLearning) layFilterCourse.setVisibility(android.view.View.GONE);
        else layFilterCourse.setVisibility(android.view.View.VISIBLE);

        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, android.view.View v) {
                // Kept in a field so the "download-file" confirmation in onAlertConfirm can reuse
                // the tapped item.
                materiDownload = adapter.getItem(position);
                if (isVideoLearning) {
                    Intent intent = new Intent(getContext(), YoutubePlayerActivity.class);
                    intent.putExtra("url", materiDownload.getMateriFile());
                    intent.putExtra("title", materiDownload.getMateriJudul());
                    getContext().startActivity(intent);
                } else {
                    // An empty file name shows an error; otherwise the local copy is opened, and
                    // only when openFileIfExists returns false is the file downloaded from its
                    // URL.
                    if (!TextUtils.isEmpty(materiDownload.getMateriFile())) {
                        if (!FileOpen.openFileIfExists(requireContext(), materiDownload.getMateriFile())) {
                            startDownload(materiDownload.getMateriFileUrl());
                        }
                    } else {
                        showLightError("File name null");
                    }
                }
            }
        });

        scrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int current_page, int totalItemsCount) {
                // Skips the request while a page is still loading, so fast scrolling cannot fire
                // the same page twice, and stops once maxCountItems is reached.
                if (!adapter.isLoading() && adapter.getItemCount() < maxCountItems)
                    presenter.loadData(current_page, false, mapelId, isVideoLearning);
            }
        };

        recyclerView.addOnScrollListener(scrollListener);
        registerReceiver();
        // The first request is for subjects; its response in setData then triggers the first
        // material page.
        presenter.loadMapel();
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        if (filterMapels == null) presenter.loadMapel();
        else presenter.loadData(1, false, mapelId, isVideoLearning);
    }

    @Override
    public void setData(ApiResponse response) {
        // The act string is the third argument the presenter passes to load, either "mapel" or
        // "load".
        switch (response.getAct()) {
            case "mapel":
                filterMapels = response.getData().getFilterMapel();
                // Cleared before addAll so a repeated subject load does not duplicate entries.
                if (simpleAdapter.getItemCount() > 0) simpleAdapter.clear();
                // The label shows the first subject's name, so an empty subject list from the
                // server would fail here.
                mapelName = filterMapels.get(0).getMapelNama();
                simpleAdapter.addAll(filterMapels);
                tvCourse.setText(mapelName);
                loadData(false);
                break;
            case "load":
                // Type 4 is set by the presenter for any page above 1, so these items go to
                // setItems without clearing the list.
                if (response.getTypeLoading() == 4) { // more
                    if (response.getStatus()) adapter.setItems(response.getData().getMateri());
                } else {
                    // A first page (type 1 or 2) replaces the list; resetting the scroll listener
                    // restarts its page count so onLoadMore asks for page 2 next.
                    if (adapter != null && adapter.getItemCount() > 0) {
                        adapter.clear();
                        scrollListener.resetState();
                    }
                    if (response.getStatus()) {
                        recyclerView.setVisibility(android.view.View.VISIBLE);
                        emptyView.setVisibility(android.view.View.GONE);
                        maxCountItems = response.getTotal();
                        adapter.setItems(response.getData().getMateri());
                    } else {
                        recyclerView.setVisibility(android.view.View.GONE);
                        emptyView.setVisibility(android.view.View.VISIBLE);
                        emptyView.setText(response.getText());
                    }
                }
                break;
        }
    }

    @Override
    public String getTitle() {
        if (isVideoLearning) return getString(R.string.text_sub_menu_video_learning);
        else return getString(R.string.text_sub_menu_material);
    }

    @Override
    public void onRetryNextPage() {
        // Clears the error row, then requests whichever page the scroll listener currently holds.
        adapter.setErrorNextPage(null);
        presenter.loadData(scrollListener.getCurrentPage(), false, mapelId, isVideoLearning);
    }

    @Override
    public void showLoadingNextPage(boolean isLoading) {
        adapter.setLoadingNextPage(isLoading);
    }

    @Override
    public void showErrorNextPage(Throwable throwable) {
        Toast.makeText(getContext(), GeneralErrorMessage.get(getContext(), true, throwable), Toast.LENGTH_SHORT).show();
        adapter.setErrorNextPage("Tap to retry");
        // Moves the listener back a page after the failed request, so the page counter stays in
        // step with what was actually loaded.
        scrollListener.backToPreviousPage();
    }

    private Materi materiDownload;

    @Override
    public void onAlertConfirm(String tag) {
        switch (tag) {
            case "download-file":
                startDownload(materiDownload.getMateriFileUrl());
                break;
            case "open-file":
            case "success-download":
                if (!TextUtils.isEmpty(filenameDownloaded)) {
                    FileOpen.openFileIfExists(requireContext(), filenameDownloaded);
                }
                break;
        }
    }

    private void startDownload(String full_url) {
        // Loading type 3 stays up until the receiver sees progress 100 and calls hideBaseLoading
        // with the same type.
        showBaseLoading(3, null, null);
        Intent intent = new Intent(getContext(), DownloadService.class);
        intent.putExtra("full_url", full_url);
        getContext().startService(intent);
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("message_progress")) {
                // A null context means the fragment is detached, so the broadcast is ignored.
                if (getContext() != null) {
                    MrCatzDownload download = intent.getParcelableExtra("download");

                    // Name and status are read from every broadcast, so filenameDownloaded is
                    // overwritten even before the download completes.
                    filenameDownloaded = intent.getExtras().getString("filename");
                    boolean status = intent.getExtras().getBoolean("status");

                    // Only progress 100 ends the loading state; a false status just hides it with
                    // no dialog, while success rebinds the rows and shows where the file was
                    // saved, with "success-download" routing the open button to onAlertConfirm.
                    if (download.getProgress() == 100) {
                        hideBaseLoading(3, null);
                        if (status) {
                            adapter.notifyDataSetChanged();

                            String destinationUrl = FileUtils
                                    .buildDestinationUrl(requireContext().getApplicationContext(), filenameDownloaded);
                            showConfirmDialog(2, "Success", "File telah tersimpan di " + destinationUrl,
                                    getString(R.string.open), getString(R.string.closed), "success-download", true);
                        }
                    }
                }
            }
        }
    };

    @OnClick(R.id.layActionFilter)
    public void onViewClicked() {
        // The dialog lists simpleAdapter with the lowercased material title, and typed queries
        // narrow the list through onFilter.
        new DialogListOption(getContext(), getContext().getString(R.string.text_sub_menu_material).toLowerCase(), simpleAdapter, null) {
            @Override
            public void onItemClicked(int position) {
                // Position -1 is ignored, leaving the current subject and list unchanged.
                if (position != -1) {
                    mapelId = simpleAdapter.getItem(position).getId();
                    mapelName = simpleAdapter.getItem(position).getName();
                    // filterMapels is already set here, so loadData goes straight to page 1 for
                    // the newly chosen mapelId.
                    MaterialFragment.this.loadData(false);
                    tvCourse.setText(mapelName);
                }
            }

            @Override
            public void onFilter(CharSequence query) {
                simpleAdapter.filter(query);
            }
        };
    }

    private void registerReceiver() {
        LocalBroadcastManager lbc = LocalBroadcastManager.getInstance(getContext());
        IntentFilter filterDownloadRunning = new IntentFilter();
        // This action string must match the one checked in onReceive.
        filterDownloadRunning.addAction("message_progress");
        lbc.registerReceiver(broadcastReceiver, filterDownloadRunning);
    }
}
