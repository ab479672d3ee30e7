/*
 * Lists the online class sessions whose status is "1", paging through the server ten rows at a
 * time. onViewCreated builds the list and an endless scroll listener, then requests offset 0.
 * Reaching the end of the list asks VcPresenter for the next page starting at fetchedItems.
 * setData either restarts the list or handles a next page, depending on the reported load type.
 * Tapping a session opens its link, and the copy action puts the link on the clipboard.
 */
package com.raldato.edumu.fragment.vc_main;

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
import com.raldato.edumu.adapter.VcAdapter;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.holder.ItemLoadingHolder;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.model.data.Vc;
import com.raldato.edumu.utils.EndlessRecyclerOnScrollListener;
import com.raldato.edumu.utils.GeneralErrorMessage;

import java.util.ArrayList;

public class VcFragment extends BaseMvpFragment<SwipeRefreshLayout, VcContract.View, VcPresenter> implements VcContract.View, ItemLoadingHolder.ItemViewLoadingListener, VcAdapter.Listener {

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
    private VcAdapter adapter;
    private EndlessRecyclerOnScrollListener scrollListener;
    /**
     * Cleared when a response has no data or fewer than ten sessions, which is the page size
     * VcPresenter requests. Until a fresh loadData sets it again, scrolling fetches nothing more.
     */
    private boolean loadNextPage;
    /**
     * Counts raw rows from the server, including rows the status filter hides, so the next offset
     * lines up with the server's paging.
     */
    private int fetchedItems;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_with_recyclerview_refresh;
    }

    @Override
    public VcPresenter createPresenter() {
        return new VcPresenter(getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new VcAdapter(this, this);

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        scrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {

            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Skipped while the adapter reports loading, or after a short page has ended
                // paging.
                if (!adapter.isLoading() && loadNextPage) {
                    presenter.loadData(false, countItems());
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
        loadData(false);
    }

    /**
     * The number of items fetched from the server so far, 0 before the first page, becomes the
     * next offset.
     */
    private int countItems() {
        return fetchedItems;
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // The scroll state and page flag are reset before offset 0 is requested, so a refresh can
        // page again after the list had ended.
        scrollListener.resetState();
        loadNextPage = true;
        presenter.loadData(pullToRefresh, 0);
    }

    @Override
    public void setData(ApiResponse data) {
        // Only sessions with status "1" are listed here
        ArrayList<Vc> vcs = new ArrayList<>();
        // Filtering runs before the action check, but the page-size checks below use the
        // unfiltered list.
        if (data.getData() != null && data.getData().getVcs() != null && !data.getData().getVcs().isEmpty()) {
            for (Vc vc : data.getData().getVcs()) {
                if (vc.getVcStatus().equals("1")) {
                    vcs.add(vc);
                }
            }
        }
        switch (data.getAct()) {
            case "load":
                if (data.getData() == null) {
                    loadNextPage = false;
                }
                if (data.getData() != null && data.getData().getVcs() != null) {
                    // For example, a page of 10 keeps paging on, while a page of 7 ends it,
                    // however many of the 7 pass the filter.
                    if (data.getData().getVcs().size() < 10) {
                        loadNextPage = false;
                    }
                }
                // Type 4 matches the typeLoad that VcPresenter sets for a nonzero offset, so this
                // branch handles a next page. For example, a first page of 10 rows with 3 shown
                // leaves fetchedItems at 10. A next page of 4 rows brings it to 14 and ends
                // paging.
                if (data.getTypeLoading() == 4) {
                    if (data.getStatus() && data.getData() != null && data.getData().getVcs() != null) {
                        fetchedItems += data.getData().getVcs().size();
                        adapter.setItems(vcs);
                    }
                } else {
                    // Any other type is a first load or a refresh, so the count and the list start
                    // over. A failed response or one without sessions shows the server's text in
                    // the empty view. A successful page whose sessions are all filtered out still
                    // shows the list, empty.
                    fetchedItems = 0;
                    if (adapter != null && adapter.getItemCount() > 0) {
                        adapter.clear();
                        scrollListener.resetState();
                    }
                    if (data.getStatus() && data.getData() != null && data.getData().getVcs() != null) {
                        recyclerView.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);
                        fetchedItems = data.getData().getVcs().size();
                        adapter.setItems(vcs);
                    } else {
                        recyclerView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                        emptyView.setText(data.getText());
                    }
                }
                break;
        }
    }

    @Override
    public void onRetryNextPage() {
        // The offset is unchanged, because fetchedItems only grows on a successful page, so the
        // retry asks for the same page again.
        adapter.setErrorNextPage(null);
        presenter.loadData(false, countItems());
    }

    @Override
    public void showLoadingNextPage(boolean show) {
        adapter.setLoadingNextPage(show);
    }

    @Override
    public void showErrorNextPage(Throwable throwable) {
        Toast.makeText(getContext(), GeneralErrorMessage.get(getContext(), true, throwable), Toast.LENGTH_SHORT).show();
        adapter.setErrorNextPage("Tap to retry");
        scrollListener.backToPreviousPage();
    }

    @Override
    public void onItemClick(Vc model, int adapterPosition) {
        String url = model.getVcLink();
        if (!url.startsWith("http://") && !url.startsWith("https://"))
            url = "http://" + url;
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }

    @Override
    public void onItemCopyClick(Vc model, int adapterPosition) {
        String url = model.getVcLink();
        if (!url.startsWith("http://") && !url.startsWith("https://"))
            url = "http://" + url;

        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // The link serves as both the clip's label and its text, and the confirmation is shown
        // through showLightError.
        ClipData clip = ClipData.newPlainText(url, url);
        clipboard.setPrimaryClip(clip);
        showLightError("Link Berhasil Disalin");
    }
}
