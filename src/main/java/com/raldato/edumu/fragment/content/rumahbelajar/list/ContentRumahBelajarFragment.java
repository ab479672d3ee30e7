/*
 * Shows a paged, refreshable list of content items and opens the detail fragment for a tapped
 * item. onViewCreated logs the analytics event, wires the adapter, click handler and endless
 * scroll listener, then requests page 1. The presenter answers through setData, which either
 * replaces the list or appends a further page. The scroll listener, maxCountItems and the
 * adapter's loading and error footers together decide when the next page is fetched and how a
 * failed page is retried.
 */
package com.raldato.edumu.fragment.content.rumahbelajar.list;

import android.os.Bundle;
import android.os.Handler;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.raldato.edumu.R;
import com.raldato.edumu.adapter.content.ContentParentingAdapter;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.fragment.content.rumahbelajar.detail.ContentRumahBelajarDetailFragment;
import com.raldato.edumu.fragment.content.rumahbelajar.detail.ContentRumahBelajarDetailFragmentBuilder;
import com.raldato.edumu.holder.ItemLoadingHolder;
import com.raldato.edumu.listener.OnChangeToolbar;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.model.data.SchoolContent;
import com.raldato.edumu.utils.EndlessRecyclerOnScrollListener;
import com.raldato.edumu.utils.GeneralErrorMessage;
import com.raldato.edumu.utils.ItemClickSupport;
import com.raldato.edumu.utils.Str;

public class ContentRumahBelajarFragment extends BaseMvpFragment<RelativeLayout, ContentRumahBelajarContract.View, ContentRumahBelajarPresenter> implements ContentRumahBelajarContract.View, ItemLoadingHolder.ItemViewLoadingListener, OnChangeToolbar {

    /**
     * Filled from the arguments by the builder's injectArguments; type is passed to the presenter
     * and to each opened detail fragment.
     */
    String catAlias;
    String title;
    String type;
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

    private ContentParentingAdapter adapter;
    /**
     * Total item count from the last successful full (non-append) load; it stays 0 until then,
     * which keeps onLoadMore from requesting any page.
     */
    private int maxCountItems;
    private EndlessRecyclerOnScrollListener scrollListener;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_with_recyclerview_refresh;
    }

    @Override
    public ContentRumahBelajarPresenter createPresenter() {
        return new ContentRumahBelajarPresenter(getContext());
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if(type.equals("rumah_belajar")){
            mAnalyticListener.createEvent("page_rumah_belajar");
        }else if(type.equals("british_council")){
            mAnalyticListener.createEvent("page_british_council");
        }
        adapter = new ContentParentingAdapter(this, true);

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, final int position, android.view.View v) {
                // The item is read from the adapter when the runnable runs, 200 ms after the tap,
                // not at the moment of the tap.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The page id is the detail class name plus the content id; for example,
                        // content id 42 gives ContentRumahBelajarDetailFragment-42. The item's
                        // name becomes the detail title, and its description is loaded as the URL.
                        String id = ContentRumahBelajarDetailFragment.class.getSimpleName()+"-"+adapter.getItem(position).getContentId();
                       mListener.gotoPage(
                                new ContentRumahBelajarDetailFragmentBuilder(
                                        adapter.getItem(position).getContentName(),
                                        type,
                                        adapter.getItem(position).getContentDesc()).build(), false, id);
                    }
                }, 200);
            }
        });

        scrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // A page is requested only when no load is pending and fewer items are shown than
                // the total: with maxCountItems 25 and 20 items the listener's page is fetched,
                // while at 25 items nothing happens.
                if(!adapter.isLoading() && adapter.getItemCount() < maxCountItems){
                    presenter.loadData(page, catAlias, false, type);
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);

        loadData(false);
    }

    @Override
    public void loadData(boolean showProgress) {
        // Resetting first makes the listener count pages from the start again, matching the page 1
        // request.
        scrollListener.resetState();
        presenter.loadData(1, catAlias, showProgress, type);
    }

    @Override
    public void setData(ApiResponse result) {
        // 4: next page was loaded, append instead of replacing
        if(result.getTypeLoading() == 4){
            // A failed append leaves the current items and maxCountItems untouched.
            if(result.getStatus()){
                adapter.setItems(result.getData().getSchoolContents());
            }
        }else{
            // A full load empties the adapter and resets paging before refilling, so refreshed
            // rows replace the old ones instead of following them.
            if(adapter != null && adapter.getItemCount() > 0){adapter.clear();scrollListener.resetState();}
            if(result.getStatus()){
                recyclerView.setVisibility(android.view.View.VISIBLE);
                emptyView.setVisibility(android.view.View.GONE);
                maxCountItems = result.getTotal();
                adapter.setItems(result.getData().getSchoolContents());
            }else{
                recyclerView.setVisibility(android.view.View.GONE);
                emptyView.setVisibility(android.view.View.VISIBLE);
                // On a failed full load the list is hidden and the response text is shown in the
                // empty view.
                emptyView.setText(result.getText());
            }
        }
    }

    @Override
    public void onRetryNextPage() {
        // Passing null removes the retry text set by showErrorNextPage, and then the page the
        // scroll listener currently holds is requested again.
        adapter.setErrorNextPage(null);
        presenter.loadData(scrollListener.getCurrentPage(), catAlias, false, type);
    }

    @Override
    public void showLoadingNextPage(boolean status) {
        adapter.setLoadingNextPage(status);
    }

    @Override
    public void showErrorNextPage(Throwable error) {
        // The toast shows the general error text, the footer gets a retry prompt handled by
        // onRetryNextPage, and the listener's page is stepped back through backToPreviousPage.
        Toast.makeText(getContext(), GeneralErrorMessage.get(getContext(), true, error), Toast.LENGTH_SHORT).show();
        adapter.setErrorNextPage("Tap to retry");
        scrollListener.backToPreviousPage();
    }

    @Override
    public String getTitle() {
        return Str.getText(title, null);
    }

}
