/*
 * Shows a paged list of archive files of one type. For the "content" type it also shows a profile
 * header, filled from stored preferences for either a student or a guardian account. Pages are
 * requested through the presenter as the list scrolls, and the presenter's load type tells setData
 * whether a response is a next page or a fresh first page. Tapping an item opens the file if a
 * local copy exists, or else starts a download service whose progress broadcasts are handled here.
 * On success, a dialog offers to open the saved file.
 */
package com.raldato.edumu.fragment.student.archives;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.raldato.edumu.R;
import com.raldato.edumu.adapter.ArchiveAdapter;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.holder.ItemLoadingHolder;
import com.raldato.edumu.listener.OnChangeToolbar;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.model.data.Archive;
import com.raldato.edumu.services.DownloadService;
import com.raldato.edumu.services.MrCatzDownload;
import com.raldato.edumu.utils.DividerItemDecoration;
import com.raldato.edumu.utils.EndlessRecyclerOnScrollListener;
import com.raldato.edumu.utils.FileOpen;
import com.raldato.edumu.utils.FileUtils;
import com.raldato.edumu.utils.GeneralErrorMessage;
import com.raldato.edumu.utils.ItemClickSupport;
import com.raldato.edumu.utils.Logs;
import com.raldato.edumu.utils.Str;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.squareup.picasso.Picasso;

/**
 * A simple {@link androidx.fragment.app.Fragment} subclass.
 */
public class ArchivesFragment
  extends BaseMvpFragment<SwipeRefreshLayout, ArchivesContract.View, ArchivesPresenter>
  implements ArchivesContract.View, ItemLoadingHolder.ItemViewLoadingListener, OnChangeToolbar {

  private static final String TAG = "ArchivesFragment";
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.emptyView)
  TextView emptyView;
  @BindView(R.id.contentView)
  SwipeRefreshLayout contentView;
  @BindView(R.id.errorView)
  TextView errorView;
  @BindView(R.id.loadingView)
  ProgressBar loadingView;
  @BindView(R.id.container)
  FrameLayout container;
  @BindView(R.id.dataView)
  NestedScrollView dataView;
  @BindView(R.id.ivPhoto)
  CircularImageView ivPhoto;
  @BindView(R.id.tvSchool)
  TextView tvSchool;
  @BindView(R.id.tvUserName)
  TextView tvUserName;
  @BindView(R.id.tvNISN)
  TextView tvNISN;
  @BindView(R.id.tvClass)
  TextView tvClass;
  @BindView(R.id.layProfile)
  LinearLayout layProfile;

  /**
   * Filled by ArchivesFragmentBuilder.injectArguments: title becomes the toolbar title, and type
   * is sent with every page request and decides whether the profile header shows.
   */
  String title;
  String type;

  private EndlessRecyclerOnScrollListener scrollListener;
  /**
   * Cleared when a response has no data or fewer than ten archives, which stops onLoadMore
   * requests until loadData sets it again.
   */
  private boolean loadNextPage;

  private ArchiveAdapter adapter;
  /**
   * Name of the last tapped or downloaded file, kept so that confirming the success dialog can
   * open it.
   */
  String fileNameDownload;

  @Override public ArchivesPresenter createPresenter() {
    return new ArchivesPresenter(getContext());
  }

  @Override protected int getLayoutRes() {
    return R.layout.fragment_archives;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    setupFirst();
  }

  private void setupFirst() {

    // type must already be injected from the builder's arguments; a null type throws here.
    if (type.equals("content")) {
      layProfile.setVisibility(View.VISIBLE);
      tvSchool.setText(presenter.getPrefs().getSchoolName());

      // A "siswa" account reads its own profile values; any other level is treated as a guardian
      // and reads the wali values, passing "" instead of "-" as the fallback text.
      if (presenter.getPrefs().getUserLevel().equals("siswa")) {
        tvClass.setText(Str.getText(presenter.getPrefs().getKelasName(), "-"));
        tvUserName.setText(Str.getText(presenter.getPrefs().getUserFullName(), "-"));
        tvNISN.setText(Str.getText(presenter.getPrefs().getSiswaNISN(), "-"));

        // Picasso rejects an empty path, so a missing photo URL sets the default image directly.
        if (!TextUtils.isEmpty(presenter.getPrefs().getUserFoto())) {
          Picasso.get()
            .load(presenter.getPrefs().getUserFoto())
            .placeholder(R.drawable.person_default)
            .into(ivPhoto);
        } else {
          ivPhoto.setImageResource(R.drawable.person_default);
        }
      } else {
        //wali
        tvUserName.setText(Str.getText(presenter.getPrefs().getWaliUserName(null), ""));
        tvClass.setText(Str.getText(presenter.getPrefs().getWaliKelasName(null), ""));
        tvNISN.setText(Str.getText(presenter.getPrefs().getWaliNISN(null), ""));

        if (!TextUtils.isEmpty(presenter.getPrefs().getWaliUserFoto(null))) {
          Picasso.get()
            .load(presenter.getPrefs().getWaliUserFoto(null))
            .placeholder(R.drawable.person_default)
            .into(ivPhoto);
        } else {
          ivPhoto.setImageResource(R.drawable.person_default);
        }
      }
    } else {
      layProfile.setVisibility(View.GONE);
    }

    adapter = new ArchiveAdapter(this);
    recyclerView.setHasFixedSize(true);
    final LinearLayoutManager linearLayoutManager =
      new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    recyclerView.addItemDecoration(
      new DividerItemDecoration(requireContext(), 1));
    recyclerView.setLayoutManager(linearLayoutManager);
    recyclerView.setAdapter(adapter);
    recyclerView.setNestedScrollingEnabled(false);
    ViewCompat.setNestedScrollingEnabled(recyclerView, false);
    // A tap looks up the adapter's item at that position and hands it to onClickArchive.
    ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
      @Override public void onItemClicked(RecyclerView recyclerView, int position, View v) {
        Archive d = adapter.getItem(position);
        onClickArchive(d);

      }
    });
    // Asks for the page number supplied by the scroll listener, but only while no page request is
    // loading and the last response did not mark the end.
    scrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager) {
      @Override public void onLoadMore(int page, int totalItemsCount) {
        if (!adapter.isLoading() && loadNextPage) {
          Logs.d(TAG, "onLoadMore => page => " + page);

          presenter.loadData(false, type, page);
        }
      }
    };
    recyclerView.addOnScrollListener(scrollListener);

    // The receiver is registered once per view creation and unregistered in onDestroyView.
    registerReceiver();

    // This runs after scrollListener is created, because loadData resets it.
    loadData(false);
  }

  private void onClickArchive(Archive d) {
    fileNameDownload = d.getFileName() + "." + d.getFileExt();
    // A missing file name shows an error and neither opens nor downloads anything.
    if (TextUtils.isEmpty(d.getFileName())) {
      showLightError("File name null");
    } else {
      // A local copy is opened at once; otherwise the file is fetched from its URL and opened
      // later through the broadcast and the success dialog.
      if (!FileOpen.openFileIfExists(requireContext(), fileNameDownload)) {
        //file belum tersedia
        downloadFile(d.getFileUrl());
      }
    }
  }

  /**
   * Shows loading of type 3 and passes the URL to DownloadService as "full_url"; the receiver
   * calls hideBaseLoading(3) once progress reaches 100.
   */
  public void downloadFile(String fullUrl) {
    showBaseLoading(3, null, null);
    Intent intent = new Intent(getContext(), DownloadService.class);
    intent.putExtra("full_url", fullUrl);
    getContext().startService(intent);
  }

  private void registerReceiver() {
    LocalBroadcastManager bManager = LocalBroadcastManager.getInstance(getContext());
    IntentFilter intentFilter = new IntentFilter();
    // Only "message_progress" broadcasts reach the receiver, and onReceive checks the same action
    // again.
    intentFilter.addAction("message_progress");
    bManager.registerReceiver(broadcastReceiver, intentFilter);
  }

  @Override public void onDestroyView() {
    // Unregistering here pairs with the registration done in each onViewCreated, so receivers
    // never pile up across view recreations.
    LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(broadcastReceiver);
    super.onDestroyView();
  }

  /**
   * Full reload: resets the scroll listener's page state and the end flag, then requests page 1 as
   * either a refresh or a first load.
   */
  @Override public void loadData(boolean pullToRefresh) {
    scrollListener.resetState();
    loadNextPage = true;
    presenter.loadData(pullToRefresh, type, 1);
  }

  @Override public void setData(ApiResponse data) {
    if (data.getData() == null) {
      loadNextPage = false;
    }

    // A page shorter than ten items counts as the last one; for example, seven archives stop
    // further paging.
    if (data.getData() != null && data.getData().getArchives() != null && data.getData()
      .getArchives()
      .size() < 10) {
      loadNextPage = false;
    }

    // Load type 4 marks a next-page response: its items go to the adapter without clearing first,
    // and a failed status leaves the list unchanged.
    if (data.getTypeLoading() == 4) {
      if (data.getStatus()) {
        adapter.setItems(data.getData().getArchives());
      }
    } else {
      // A first-page or refresh response clears the existing items and resets paging before the
      // new page is shown.
      if (adapter != null && adapter.getItemCount() > 0) {
        adapter.clear();
        scrollListener.resetState();
      }

      if (data.getStatus()) {
        dataView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        adapter.setItems(data.getData().getArchives());
      } else {
        dataView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setText(data.getText());
      }
    }
  }

  @Override public void onAlertConfirm(String action) {
    switch (action) {
      // Opens the downloaded file by the name saved from the broadcast.
      case "success-download":
        if (!TextUtils.isEmpty(fileNameDownload)) {
          FileOpen.openFileIfExists(requireContext(), fileNameDownload);
        }
        break;
    }
  }

  /**
   * Retries the scroll listener's current page, which showErrorNextPage has already rolled back.
   */
  @Override public void onRetryNextPage() {
    adapter.setErrorNextPage(null);
    Logs.d(TAG, "onRetryNextPage => page => " + scrollListener.getCurrentPage());
    presenter.loadData(false, type, scrollListener.getCurrentPage());
  }

  @Override public void showLoadingNextPage(boolean show) {
    adapter.setLoadingNextPage(show);
  }

  @Override public void showErrorNextPage(Throwable e) {
    Toast.makeText(getContext(), GeneralErrorMessage.get(getContext(), true, e),
      Toast.LENGTH_SHORT).show();

    adapter.setErrorNextPage("Tap to retry");
    // Stepping the listener back lets the failed page be requested again, either by
    // onRetryNextPage or by further scrolling.
    scrollListener.backToPreviousPage();
  }

  /**
   * Handles progress broadcasts from the download service; only the final event (progress 100)
   * acts, and a true status saves the file name and offers to open the file.
   */
  private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
    @Override public void onReceive(Context context, Intent intent) {
      if (intent.getAction().equals("message_progress")) {
        // Ignores broadcasts that arrive after the fragment is detached, since requireContext
        // below would throw.
        if (getContext() == null) return;
        MrCatzDownload download = intent.getParcelableExtra("download");
        String filename = intent.getExtras().getString("filename");
        boolean state = intent.getExtras().getBoolean("status");

        if (download.getProgress() == 100) {
          //download selesai
          hideBaseLoading(3, null);

          if (state) {
            fileNameDownload = filename;
            // Builds the storage path shown in the dialog from the application context and the
            // saved file name.
            String urlStorage = FileUtils.buildDestinationUrl(
              requireContext().getApplicationContext(), fileNameDownload);

            showConfirmDialog(2, "Success",
              "File telah tersimpan di " + urlStorage,
              getString(R.string.open), getString(R.string.closed),
              "success-download", true);
          }
        }
      }
    }
  };

  @Override public String getTitle() {
    return title;
  }
}
