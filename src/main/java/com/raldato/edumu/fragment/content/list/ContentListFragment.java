/*
 * Shows a paged, pull-to-refresh list of content items for one section and opens a detail page
 * when an item is tapped. onViewCreated builds the adapter, the click handler and an
 * endless-scroll listener, then asks the presenter for page 1. Replies come back through setData,
 * which appends when the loading type is 4 and otherwise replaces the list, records the reported
 * total or shows the response text in the empty view. The adapter, the scroll listener and
 * maxCountItems are shared by these methods, and the listener's state is reset on every first-page
 * request.
 */
package com.raldato.edumu.fragment.content.list;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.raldato.edumu.R;
import com.raldato.edumu.adapter.content.ContentAdapter;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.fragment.content.detail.DetailContentFragmentBuilder;
import com.raldato.edumu.fragment.content.parenting.detail.ContentParentingDetailFragment;
import com.raldato.edumu.holder.ItemLoadingHolder;
import com.raldato.edumu.listener.OnChangeToolbar;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.utils.EndlessRecyclerOnScrollListener;
import com.raldato.edumu.utils.GeneralErrorMessage;
import com.raldato.edumu.utils.ItemClickSupport;

public class ContentListFragment extends BaseMvpFragment<SwipeRefreshLayout,ContentListContract.View, ContentListPresenter> implements ContentListContract.View, ItemLoadingHolder.ItemViewLoadingListener,
        OnChangeToolbar {

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_with_recyclerview_refresh;
    }

    @Override
    public ContentListPresenter createPresenter() {
        return new ContentListPresenter(getContext());
    }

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

    private ContentAdapter adapter;
    private EndlessRecyclerOnScrollListener scrollListener;

    String section;
    String title;

    /**
     * Total reported by the last successful first-page or refresh reply; next pages are requested
     * only while the adapter holds fewer items. It starts at 0, so no next page is requested
     * before such a reply arrives.
     */
    private int maxCountItems;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The event name is "page_" followed by the section, so section must already be set when
        // the view is created.
        mAnalyticListener.createEvent("page_"+section);
        adapter = new ContentAdapter(this);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        ItemClickSupport.addTo(recyclerView)
                .setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView, int position, android.view.View v) {
                        // For a content id of 42 the tag reads
                        // "ContentParentingDetailFragment-42", which gives each item its own tag.
                        String tag= ContentParentingDetailFragment.class.getSimpleName()+"-"+adapter.getItem(position).getContentId();
                        mListener.gotoPage(new DetailContentFragmentBuilder().content_id(adapter.getItem(position).getContentId()).build(), false, tag);

                    }
                });
        scrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Skips a request while one is already loading or once the list is full: with a
                // total of 25 and 20 items shown, the next page is requested, but with 25 shown it
                // is not.
                if(!adapter.isLoading() && adapter.getItemCount() < maxCountItems) {
                    presenter.loadData(page, false, section);
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
        // false makes the presenter treat this as a first load (type 1), not as a pull to refresh.
        loadData(false);
    }

    @Override
    public void loadData(boolean isSwipe) {
        // Resets the listener together with the page-1 request so that paging starts over from the
        // first page.
        scrollListener.resetState();
        presenter.loadData(1, isSwipe, section);
    }

    @Override
    public void setData(ApiResponse data) {
        // 4: next page appended to the list
        if(data.getTypeLoading() == 4) {
            // A next-page reply with a false status leaves the list and the empty view as they
            // were.
            if(data.getStatus())
                adapter.setItems(data.getData().getContent());
        } else {
            // refresh & load
            if(adapter != null && adapter.getItemCount() > 0) {
                adapter.clear();
                scrollListener.resetState();
            }
            if(data.getStatus()) {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                // This is the only place maxCountItems changes, so a failed refresh keeps the
                // earlier total.
                maxCountItems = data.getTotal();
                adapter.setItems(data.getData().getContent());

            } else {
                recyclerView.setVisibility(View.GONE);
                // The empty view also shows the server's message when the status is false.
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setText(data.getText());
            }
        }
    }

    @Override
    public void onRetryNextPage() {
        // Clears the retry footer before the same page is requested again.
        adapter.setErrorNextPage(null);
        // If getCurrentPage returns 1 here, the presenter treats the request as a first load (type
        // 1), and setData then replaces the list instead of appending to it.
        presenter.loadData(scrollListener.getCurrentPage(), false, section);
    }

    @Override
    public void showLoadingNextPage(boolean isLoading) {
        adapter.setLoadingNextPage(isLoading);
    }

    @Override
    public void showErrorNextPage(Throwable error) {
        Toast.makeText(getContext(), GeneralErrorMessage.get(getContext(), true, error), Toast.LENGTH_SHORT).show();
        adapter.setErrorNextPage("Tap to retry");
        // The listener's backToPreviousPage is called here, and its getCurrentPage is what
        // onRetryNextPage requests later.
        scrollListener.backToPreviousPage();
    }

    @Override
    public String getTitle() {
        // Returns null when the builder set no title.
        return title;

    }
}
