/*
 * Shows a paged list of parenting content with swipe refresh. The presenter fetches one page per
 * request. setData treats a type loading of 4 as an extra page to append; any other value as a
 * first load or refresh that replaces the list. Scrolling near the end asks for the next page
 * until the item count reaches the total reported by the first page. A tap on an item opens the
 * detail fragment under the parenting title. A failed extra page shows a retry row and moves the
 * scroll counter back.
 */
package com.raldato.edumu.fragment.content.parenting.list;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.raldato.edumu.R;
import com.raldato.edumu.adapter.content.ContentParentingAdapter;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.fragment.content.parenting.detail.ContentParentingDetailFragment;
import com.raldato.edumu.fragment.content.parenting.detail.ContentParentingDetailFragmentBuilder;
import com.raldato.edumu.holder.ItemLoadingHolder;
import com.raldato.edumu.listener.OnChangeToolbar;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.model.data.SchoolContent;
import com.raldato.edumu.utils.EndlessRecyclerOnScrollListener;
import com.raldato.edumu.utils.GeneralErrorMessage;
import com.raldato.edumu.utils.ItemClickSupport;

public class ContentParentingListFragment extends BaseMvpFragment<SwipeRefreshLayout, ContentParentingListContract.View, ContentParentingListPresenter>
    implements ContentParentingListContract.View, ItemLoadingHolder.ItemViewLoadingListener, OnChangeToolbar {

    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.emptyView) TextView emptyView;
    @BindView(R.id.contentView) SwipeRefreshLayout contentView;
    @BindView(R.id.errorView)
    TextView errorView;
    @BindView(R.id.loadingView)
    ProgressBar loadingView;
    @BindView(R.id.container)
    FrameLayout container;

    private ContentParentingAdapter adapter;
    private EndlessRecyclerOnScrollListener scrollListener;
    /**
     * Total count from the last successful first-page response; it stays 0 until then, so
     * onLoadMore never requests more before that first success.
     */
    private int maxCountItems;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_with_recyclerview_refresh;
    }

    @Override
    public ContentParentingListPresenter createPresenter() {
        return new ContentParentingListPresenter(getContext());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAnalyticListener.createEvent("page_parenting");
        // The fragment is passed as the adapter's loading listener, so the retry row calls back
        // into onRetryNextPage.
        adapter = new ContentParentingAdapter(this, false);
        LinearLayoutManager mLinLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(mLinLayoutManager);
        recyclerView.setAdapter(adapter);

        ItemClickSupport.addTo(recyclerView)
                .setOnItemClickListener((recyclerView1, position, v) -> {
                    // The slug joins the detail class name and the content id; for content id 12
                    // it is "ContentParentingDetailFragment-12".
                    String mSlug = ContentParentingDetailFragment.class.getSimpleName() + "-" + adapter.getItem(position).getContentId();
                    // Passing the parenting menu string as the title sends the detail fragment
                    // into its parenting branch, with the play icon and the video tap.
                    mListener.gotoPage(new ContentParentingDetailFragmentBuilder(adapter.getItem(position), getString(R.string.text_menu_content_parenting)).build(), false, mSlug);
                });

        scrollListener = new EndlessRecyclerOnScrollListener(mLinLayoutManager) {
            @Override
            public void onLoadMore(int current_page, int totalItemsCount) {
                // No request is made while the adapter is already loading. For example, with
                // maxCountItems 25, a count of 20 requests the next page and a count of 25 stops.
                if (!adapter.isLoading() && adapter.getItemCount() < maxCountItems)
                    presenter.loadData(current_page, false);
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
        loadData(false);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // The scroll counter is reset before page 1 is requested, so the next onLoadMore counts up
        // from the start.
        scrollListener.resetState();
        presenter.loadData(1, pullToRefresh);
    }

    @Override
    public void setData(ApiResponse data) {
        /**
         * data.getTypeLoading() bernilai 4 saat memuat halaman berikutnya
         */
        if (data.getTypeLoading() == 4) {
            // A failed extra page leaves the current list as it is; its error reaches
            // showErrorNextPage instead.
            if (data.getStatus()) {
                adapter.setItems(data.getData().getSchoolContents());
            }
        } else {
            // On a first load or refresh, the old items are cleared and the scroll state is reset
            // before the new page is set.
            if (adapter != null && adapter.getItemCount() > 0) {
                adapter.clear();
                scrollListener.resetState();
            }
            if (data.getStatus()) {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                // Only this branch updates the total, so appended pages never change the limit
                // used by onLoadMore.
                maxCountItems = data.getTotal();
                adapter.setItems(data.getData().getSchoolContents());
            } else {
                // A response with a false status hides the list and shows the response text in the
                // empty view.
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setText(data.getText());
            }
        }
    }

    @Override
    public void onRetryNextPage() {
        // The error row is cleared before the same page is requested again.
        adapter.setErrorNextPage(null);
        // showErrorNextPage calls backToPreviousPage before the user can tap retry, and this call
        // then reads the page number from the listener.
        presenter.loadData(scrollListener.getCurrentPage(), false);
    }

    @Override
    public void showLoadingNextPage(boolean visible) {
        adapter.setLoadingNextPage(visible);
    }

    @Override
    public void showErrorNextPage(Throwable t) {
        Toast.makeText(getContext(), GeneralErrorMessage.get(getContext(), true, t), Toast.LENGTH_SHORT).show();
        // This text is shown in the adapter's error row; tapping the row leads to onRetryNextPage.
        adapter.setErrorNextPage("Tap to retry");
        scrollListener.backToPreviousPage();
    }

    @Override
    public String getTitle() {
        // The toolbar title is fixed to the parenting menu string, whatever was loaded.
        return getString(R.string.text_menu_content_parenting);
    }
}
