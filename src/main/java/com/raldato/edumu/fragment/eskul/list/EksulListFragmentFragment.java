/*
 * Shows a paged, swipe-refreshable list of content items for one category; its id and title come
 * from fragment arguments. onViewCreated logs an analytics event and sets up the adapter, a
 * delayed tap-to-detail handler and an endless-scroll listener, then requests page one. setData
 * treats next-page responses (load type 4) differently from first-page ones. A first-page response
 * clears the list, resets paging and stores the server total that caps further page requests.
 * Next-page loading and errors come back through the ItemLoadingHolder callbacks, which show a
 * loading row or a retry row.
 */
package com.raldato.edumu.fragment.eskul.list;

import android.os.Bundle;
import android.os.Handler;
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

public class EksulListFragmentFragment extends BaseMvpFragment<SwipeRefreshLayout, EksulListFragmentContract.View, EksulListFragmentPresenter> implements EksulListFragmentContract.View, OnChangeToolbar, ItemLoadingHolder.ItemViewLoadingListener {

    /**
     * Set from the "title" argument and returned by getTitle.
     */
    String title;

    /**
     * Category id sent as cat_id with every page request, both initial and next-page.
     */
    Integer id;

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
    private EndlessRecyclerOnScrollListener scrollListener;
    /**
     * Server total from the last successful first-page response. It stays zero until one arrives,
     * which keeps onLoadMore from requesting any further page.
     */
    private int maxCountItems;

    @Override
    public EksulListFragmentPresenter createPresenter() {
        return new EksulListFragmentPresenter(getContext());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_with_recyclerview_refresh;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mAnalyticListener.createEvent("page_eskul");

        adapter = new ContentParentingAdapter(this ,true);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, final int position, View v) {
                // The detail page opens 200 ms after the tap. The item is read from the adapter at
                // that moment, using the position captured when the tap happened.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The tag joins the detail class name and content id with a hyphen, e.g.
                        // id 42 gives "ContentParentingDetailFragment-42".
                        String tag = ContentParentingDetailFragment.class.getSimpleName() + "-"+adapter.getItem(position).getContentId();
                        mListener.gotoPage(new ContentParentingDetailFragmentBuilder(adapter.getItem(position), getString(R.string.text_menu_extra_mu)).build(), false, tag);
                    }
                }, 200L);
            }
        });

        scrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int currentPage, int totalItemsCount) {
                // A further page is requested only when no load is running and fewer items are
                // shown than the total. E.g. with a total of 25, 20 items still fetch the next
                // page but 25 do not.
                if (!adapter.isLoading()) {
                    if (adapter.getItemCount() < maxCountItems) {
                        presenter.loadData(currentPage,id, false);
                    }
                }
            }
        };

        recyclerView.addOnScrollListener(scrollListener);

        loadData(false);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // The scroll listener's state is reset before page 1 is requested, so its paging starts
        // over on a refresh.
        scrollListener.resetState();
        presenter.loadData(1,id,pullToRefresh);
    }

    @Override
    public void setData(ApiResponse data) {
        // 4 = next page, appended to the existing items
        if (data.getTypeLoading() == 4){
            // A next-page response with a failed status is dropped, and the rows already shown
            // stay as they are.
            if(data.getStatus()){
                this.adapter.setItems(data.getData().getSchoolContents());
            }
        } else {
            // Any response other than type 4 replaces the list: old rows are cleared and the
            // scroll listener is reset.
            if (adapter != null) {
                if (adapter.getItemCount() > 0) {
                    adapter.clear();
                    scrollListener.resetState();
                }
            }
            if(data.getStatus()){
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                // maxCountItems is updated only here, so only a successful first-page response
                // changes the paging limit.
                maxCountItems = data.getTotal();
                this.adapter.setItems(data.getData().getSchoolContents());
            } else {
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setText(data.getText());
            }
        }

    }

    @Override
    public void onRetryNextPage() {
        adapter.setErrorNextPage(null);
        // Clears the retry row, then asks again for the page the scroll listener currently holds.
        presenter.loadData(scrollListener.getCurrentPage(),id,false);
    }

    @Override
    public void showLoadingNextPage(boolean value) {
        adapter.setLoadingNextPage(value);
    }

    @Override
    public void showErrorNextPage(Throwable e) {
        Toast.makeText(getContext(), GeneralErrorMessage.get(getContext(), true, e), Toast.LENGTH_SHORT).show();
        adapter.setErrorNextPage("Tap to retry");
        // Steps the scroll listener back a page after the failure, before any retry reads its
        // current page.
        scrollListener.backToPreviousPage();
    }

    @Override
    public String getTitle() {
        // Returns the title passed in the fragment arguments, not a fixed string.
        return title;
    }
}
