/*
 * Shows a paged, pull-to-refresh list of Vc records that VcEndPresenter fetches. onViewCreated
 * wires the adapter and an endless-scroll listener, then loadData resets the paging state and asks
 * for offset 0. Each later scroll to the end asks for the next page at offset fetchedItems, while
 * loadNextPage stays true. setData takes each "load" response and keeps only items whose status is
 * "1". It either passes a next page to the adapter without clearing it, or clears and refills the
 * list, or shows the empty view with the server text. Tapping an item opens its link in a browser,
 * and the copy action puts the link on the clipboard.
 */
package com.raldato.edumu.fragment.vc_main.vc_end;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.raldato.edumu.adapter.VcEndAdapter;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.holder.ItemLoadingHolder;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.model.data.Vc;
import com.raldato.edumu.utils.EndlessRecyclerOnScrollListener;
import com.raldato.edumu.utils.GeneralErrorMessage;

import java.util.ArrayList;
import java.util.List;

public class VcEndFragment extends BaseMvpFragment<SwipeRefreshLayout, VcEndContract.View,
        VcEndPresenter> implements VcEndContract.View, ItemLoadingHolder.ItemViewLoadingListener,
        VcEndAdapter.Listener {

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
    /**
     * Created in onViewCreated; it also renders the loading and retry row for the next page.
     */
    private VcEndAdapter adapter;
    private EndlessRecyclerOnScrollListener scrollListener;
    /**
     * True until a response signals the last page. Only loadData sets it back to true.
     */
    private boolean loadNextPage;
    /**
     * Counts every item the server returned, including items later filtered out by status. This
     * keeps the next offset aligned with the server's position.
     */
    private int fetchedItems;

    public VcEndFragment() {
    }

    @Override
    public VcEndPresenter createPresenter() {
        return new VcEndPresenter(getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new VcEndAdapter(this, this);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        // Must be created before loadData runs, because loadData calls resetState on it.
        scrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage, int totalItemsCount) {
                // Skips the request while a page is already loading or after the last page. This
                // prevents duplicate requests for the same offset.
                if (!adapter.isLoading() && loadNextPage) {
                    presenter.loadData(false, countItems());
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);

        loadData(false);
    }

    /**
     * The number of server items fetched so far is used as the next offset. For example, 20
     * items fetched requests offset 20.
     */
    private int countItems() {
        return fetchedItems;
    }

    /**
     * Starts paging from scratch. The scroll listener is reset so it can fire again, and offset 0
     * makes the presenter choose type 1, or type 2 when pulled.
     */
    @Override
    public void loadData(boolean pullToRefresh) {
        scrollListener.resetState();
        loadNextPage = true;
        fetchedItems = 0;
        presenter.loadData(pullToRefresh, 0);
    }

    /**
     * The shown list is filtered first, but the paging decisions below use the raw server count.
     * For example, 10 items with 3 not in status "1" show 7 rows, yet fetchedItems grows by 10.
     */
    @Override
    public void setData(ApiResponse data) {
        List<Vc> vcList = new ArrayList<>();
        if (data.getData() != null && data.getData().getVcs() != null && !data.getData().getVcs().isEmpty()) {
            for (Vc vc : data.getData().getVcs()) {
                if (vc.getVcStatus().equals("1")) {
                    vcList.add(vc);
                }
            }
        }
        // Only responses with act "load" are handled. Any other act leaves the list unchanged.
        switch (data.getAct()) {
            case "load":
                // A response with no data ends paging.
                if (data.getData() == null) {
                    loadNextPage = false;
                }
                if (data.getData() != null && data.getData().getVcs() != null)

                    if (data.getData() != null && data.getData().getVcs() != null) {
                        // A page smaller than the presenter's limit of 10 is the last one. For
                        // example, 7 items sets loadNextPage to false, so scrolling stops asking
                        // for more.
                        if (data.getData().getVcs().size() < 10) {
                            loadNextPage = false;
                        }
                    }

                // Type 4 is what the presenter sets for any nonzero offset, so this branch handles
                // a next page. A failed page leaves fetchedItems unchanged here.
                if (data.getTypeLoading() == 4) {
                    if (data.getStatus() && data.getData() != null && data.getData().getVcs() != null) {
                        fetchedItems += data.getData().getVcs().size();
                        adapter.setItems(vcList);
                    }
                } else {
                    // Before a first load or refresh replaces the list, old rows are cleared and
                    // the scroll state is reset, so counts from the previous list do not carry
                    // over.
                    if (adapter != null && adapter.getItemCount() > 0) {
                        adapter.clear();
                        scrollListener.resetState();
                    }
                    if (data.getStatus() && data.getData() != null && data.getData().getVcs() != null) {
                        // This is assigned rather than added, because this branch always holds the
                        // page at offset 0.
                        fetchedItems = data.getData().getVcs().size();
                        recyclerView.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                        adapter.setItems(vcList);
                    } else {
                        // On failure or missing data, the list is hidden and the server's text is
                        // shown instead.
                        recyclerView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                        emptyView.setText(data.getText());
                    }
                }
        }
    }

    @Override
    public void onRetryNextPage() {
        // Clears the retry row, then asks again at the same offset. fetchedItems was not advanced
        // by the failed page, so that offset is still the right one.
        adapter.setErrorNextPage(null);
        presenter.loadData(false, countItems());
    }

    @Override
    public void showLoadingNextPage(boolean show) {
        adapter.setLoadingNextPage(show);
    }

    @Override
    public void showErrorNextPage(Throwable error) {
        Toast.makeText(getContext(), GeneralErrorMessage.get(getContext(), true, error), Toast.LENGTH_SHORT).show();
        // Turns the adapter's next-page row into a retry row, which leads to onRetryNextPage.
        adapter.setErrorNextPage("Tap to retry");
        scrollListener.backToPreviousPage();
    }

    @Override
    public void onItemClick(Vc vc, int position) {
        String url = vc.getVcLink();
        if (!url.startsWith("http://") && !url.startsWith("https://"))
            url = "http://" + url;

        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }

    @Override
    public void onItemCopyClick(Vc vc, int position) {
        String url = vc.getVcLink();
        if (!url.startsWith("http://") && !url.startsWith("https://"))
            url = "http://" + url;

        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // Uses the link both as the clip label and as its text. The copy handler prefixes the
        // scheme the same way the click handler does.
        ClipData clip = ClipData.newPlainText(url, url);
        clipboard.setPrimaryClip(clip);

        showLightError("Link Berhasil Disalin");
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_with_recyclerview_refresh;
    }
}
