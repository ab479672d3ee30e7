/*
 * Shows a paged list of announcements and opens a detail page when one is tapped. On view creation
 * it wires up the adapter, the endless-scroll listener and the click handler, then requests page
 * 1. The presenter later calls back into setData, showLoadingNextPage or showErrorNextPage. The
 * loadNextPage flag, written by loadData and setData and read by the scroll listener, stops
 * further page requests once an empty or short page arrives. A failed next page moves the scroll
 * listener back a page and leaves a retry row, and onRetryNextPage requests the listener's current
 * page again.
 */
package com.raldato.edumu.fragment.announcement.list;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.raldato.edumu.R;
import com.raldato.edumu.adapter.AnnouncementAdapter;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.fragment.content.detail.DetailContentFragment;
import com.raldato.edumu.fragment.content.detail.DetailContentFragmentBuilder;
import com.raldato.edumu.holder.ItemLoadingHolder;
import com.raldato.edumu.listener.OnChangeToolbar;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.model.data.Content;
import com.raldato.edumu.utils.DividerItemDecoration;
import com.raldato.edumu.utils.EndlessRecyclerOnScrollListener;
import com.raldato.edumu.utils.GeneralErrorMessage;
import com.raldato.edumu.utils.ItemClickSupport;

public class ListAnnouncementFragment extends BaseMvpFragment<RelativeLayout, ListAnnouncementContract.View, ListAnnouncementPresenter>
  implements ListAnnouncementContract.View, ItemLoadingHolder.ItemViewLoadingListener, OnChangeToolbar
{
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.emptyView)
  TextView emptyView;
  @BindView(R.id.contentView)
  RelativeLayout contentView;
  @BindView(R.id.errorView)
  TextView errorView;
  @BindView(R.id.loadingView)
  ProgressBar loadingView;
  private EndlessRecyclerOnScrollListener scrollListener;
  /**
   * True while more pages may exist; loadData sets it and setData clears it after a short or empty
   * page.
   */
  private boolean loadNextPage;
  private AnnouncementAdapter adapter;

  @Override
  public ListAnnouncementPresenter createPresenter() {
    return new ListAnnouncementPresenter(getContext());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    mAnalyticListener.createEvent("page_pengumuman");

    adapter = new AnnouncementAdapter(this);

    recyclerView.setHasFixedSize(true);
    RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
    recyclerView.setLayoutManager(layoutManager);
    recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), RecyclerView.VERTICAL));
    recyclerView.setAdapter(adapter);

    // The listener supplies the page number; a request is skipped while the adapter already shows
    // its loading row, or after the last page.
    scrollListener = new EndlessRecyclerOnScrollListener((LinearLayoutManager) layoutManager) {
      @Override
      public void onLoadMore(int page, int totalItemsCount) {
        if (adapter.isLoading()) {
          return;
        }
        if (loadNextPage) {
          presenter.loadData(page, false);
        }
      }
    };

    ItemClickSupport.addTo(recyclerView)
      .setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
        @Override
        public void onItemClicked(RecyclerView recyclerView, int position, View v) {
          // The tag joins the class name and content id, so content 42 gives
          // "DetailContentFragment-42".
          String tagPembelajaran = DetailContentFragment.class.getSimpleName() + "-" + adapter.getItem(position).getContentId();
          mListener.gotoPage(
            new DetailContentFragmentBuilder().content_id(adapter.getItem(position).getContentId()).build(),
            false,
            tagPembelajaran
          );
        }
      });

    recyclerView.addOnScrollListener(scrollListener);

    loadData(false);
  }

  @Override
  public void loadData(boolean pullToRefresh) {
    // Paging is re-enabled before a fresh first-page load, because an earlier short page may have
    // switched it off.
    loadNextPage = true;
    presenter.loadData(1, pullToRefresh);
  }

  @Override
  public void setData(ApiResponse apiResponse) {
    if (apiResponse.getData() == null) {
      loadNextPage = false;
    }

    if (apiResponse.getData() != null) {
      // A page with fewer than 10 items counts as the last one: 7 items stops further loads, while
      // exactly 10 keeps paging on.
      if (apiResponse.getData().getContent() != null && apiResponse.getData().getContent().size() < 10) {
        loadNextPage = false;
      }
    }

    // 4 = next page load
    if (apiResponse.getTypeLoading() == 4) {
      // A failed next-page response leaves the current items untouched.
      if (apiResponse.getStatus()) {
        adapter.setItems(apiResponse.getData().getContent());
      }
    } else {
      // Any other load type replaces the list, so the old items are cleared and the scroll
      // listener's page count is reset to start over.
      if (adapter != null && adapter.getItemCount() > 0) {
        adapter.clear();
        scrollListener.resetState();
      }

      if (apiResponse.getStatus()) {
        recyclerView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        adapter.setItems(apiResponse.getData().getContent());
      } else {
        // On failure the list is hidden and the response text is shown in the empty view instead.
        recyclerView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        emptyView.setText(apiResponse.getText());
      }
    }
  }

  @Override
  public String getTitle() {
    return getString(R.string.text_sub_menu_announcement);
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.fragment_with_recyclerview;
  }

  @Override
  public void onRetryNextPage() {
    // The retry row is cleared first, then the scroll listener's current page is requested again,
    // with no check of loadNextPage.
    adapter.setErrorNextPage(null);
    presenter.loadData(scrollListener.getCurrentPage(), false);
  }

  @Override
  public void showLoadingNextPage(boolean pullToRefresh) {
    adapter.setLoadingNextPage(pullToRefresh);
  }

  @Override
  public void showErrorNextPage(Throwable error) {
    // The error is shown as a toast and a retry prompt is placed in the adapter's footer row. The
    // scroll listener is stepped back a page so that the page can be requested again.
    String errorText = GeneralErrorMessage.get(getContext(), true, error);
    Toast.makeText(getContext(), errorText, Toast.LENGTH_SHORT).show();
    adapter.setErrorNextPage("Tap to retry");
    scrollListener.backToPreviousPage();
  }
}
