/*
 * Lists the student's payment transactions in a paged RecyclerView. The first page loads at offset
 * 0 on view creation. Scrolling near the end asks the presenter for the next page, at an offset
 * equal to the adapter's item count, as long as the adapter is not loading and the last page was
 * full. setData either adds a later page or replaces the list, and a tap on a row opens a detail
 * page for that payment code.
 */
package com.raldato.edumu.fragment.feebill.history.transaction;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.raldato.edumu.R;
import com.raldato.edumu.adapter.feebill.HistoryTransactionAdapter;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.fragment.feebill.history.detail.HistoryTransactionDetailFragment;
import com.raldato.edumu.fragment.feebill.history.detail.HistoryTransactionDetailFragmentBuilder;
import com.raldato.edumu.holder.ItemLoadingHolder;
import com.raldato.edumu.listener.OnChangeToolbar;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.model.data.PaymentTransaction;
import com.raldato.edumu.utils.EndlessRecyclerOnScrollListener;
import com.raldato.edumu.utils.GeneralErrorMessage;
import com.raldato.edumu.utils.Str;

public class HistoryTransactionFragment
    extends BaseMvpFragment<RelativeLayout, HistoryTransactionContract.View, HistoryTransactionPresenter>
    implements HistoryTransactionContract.View, HistoryTransactionAdapter.Listener, ItemLoadingHolder.ItemViewLoadingListener, OnChangeToolbar {

    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.emptyView) TextView emptyView;
    @BindView(R.id.contentView) RelativeLayout contentView;
    @BindView(R.id.errorView) TextView errorView;
    @BindView(R.id.loadingView) ProgressBar loadingView;
    @BindView(R.id.layContainer) FrameLayout layContainer;

    private HistoryTransactionAdapter adapter;
    /**
     * True until a response has no data or fewer than 10 transactions; loadData resets it so that
     * a refresh resumes paging.
     */
    private boolean loadNextPage;

    private EndlessRecyclerOnScrollListener scrollListener;


    @Override protected int getLayoutRes() {
        return R.layout.fragment_with_recyclerview;
    }

    @Override public HistoryTransactionPresenter createPresenter() {
        return new HistoryTransactionPresenter(getContext());
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        layContainer.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.md_grey_200));
        adapter = new HistoryTransactionAdapter(this, this);
        recyclerView.setHasFixedSize(true);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        scrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override public void onLoadMore(int current_page, int totalItemCount) {
                // Keeps a second request from starting while one is in flight, and stops paging
                // after the last short page.
                if (!adapter.isLoading() && loadNextPage) {
                    presenter.loadData(false, adapter.getItemCount());
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
        loadData(false);
    }

    @Override public void loadData(boolean refresh) {
        // Set before the request so that a refresh after reaching the end allows paging again.
        loadNextPage = true;
        presenter.loadData(refresh, 0);
    }

    @Override public void setData(ApiResponse data) {
        if (data.getData() == null) {
            loadNextPage = false;
        }

        if (data.getData() != null) {
            if (data.getData().getPaymentTransactions() != null) {
                // The page size is the 10 the presenter sends as limit: after 10 items the next
                // offset is 10, and a reply of 7 items ends paging.
                if (data.getData().getPaymentTransactions().size() < 10) {
                    loadNextPage = false;
                }
            }
        }

        // A typeLoading of 4 matches the presenter's nonzero-offset case, so the items go to the
        // adapter without clearing it, and a failed page changes nothing here.
        if (data.getTypeLoading() == 4) {
            if (data.getStatus()) {
                adapter.setItems(data.getData().getPaymentTransactions());
            }
        } else {

            // Any other load first clears the old items and resets the scroll listener so that its
            // page count restarts from the new first page.
            if (adapter != null) {
                if (adapter.getItemCount() > 0) {
                    adapter.clear();
                    scrollListener.resetState();
                }
            }

            if (data.getStatus()) {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                adapter.setItems(data.getData().getPaymentTransactions());
            } else {
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setText(data.getText());
            }
        }
    }

    @Override public String getTitle() {
        return "RIWAYAT TRANSAKSI";
    }

    @Override public void onItemClick(PaymentTransaction item, int position) {
        String paymentCode = Str.getText(item.getPaymentCode(), "null");
        // The tag joins the detail class name and the payment code, so each transaction gets its
        // own tag.
        String tag = HistoryTransactionDetailFragment.class.getSimpleName() + "-" + paymentCode;
        mListener.gotoPage(new HistoryTransactionDetailFragmentBuilder(paymentCode).build(), false, tag);
    }

    @Override public void onRetryNextPage() {
        // Clears the retry row and requests the same offset again.
        adapter.setErrorNextPage(null);
        presenter.loadData(false, adapter.getItemCount());
    }

    @Override public void showLoadingNextPage(final boolean show) {
        adapter.setLoadingNextPage(show);
    }

    @Override public void showErrorNextPage(final Throwable throwable) {
        Toast.makeText(getContext(), GeneralErrorMessage.get(getContext(), true, throwable), Toast.LENGTH_SHORT).show();
        adapter.setErrorNextPage("Tap to retry");
        // Moves the scroll listener back one page so that a later scroll can trigger the failed
        // page again.
        scrollListener.backToPreviousPage();
    }
}
