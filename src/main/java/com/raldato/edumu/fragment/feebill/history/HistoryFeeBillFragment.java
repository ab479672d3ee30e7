/*
 * Shows a searchable, paged list of history subscriptions inside a NestedScrollView. A search from
 * the field's end icon or keyboard action stores the text and reloads from offset 0, while
 * scrolling to the bottom asks the presenter for the next page at the current item count.
 * Responses come back through setData, which replaces the list on a first load or refresh and adds
 * to it on a next-page load. Paging stops once a page returns fewer than ten items. Tapping a row
 * opens its transaction detail, and the pending badge opens the pending transactions page.
 */
package com.raldato.edumu.fragment.feebill.history;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldato.edumu.R;
import com.raldato.edumu.adapter.HistoryFeeBillAdapter;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.fragment.feebill.history.detail.HistoryTransactionDetailFragment;
import com.raldato.edumu.fragment.feebill.history.detail.HistoryTransactionDetailFragmentBuilder;
import com.raldato.edumu.fragment.feebill.history.transaction.HistoryTransactionFragment;
import com.raldato.edumu.holder.ItemLoadingHolder;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.model.data.HistorySubscription;
import com.raldato.edumu.utils.CommonUtilities;
import com.raldato.edumu.utils.GeneralErrorMessage;
import com.raldato.edumu.utils.ItemClickSupport;
import com.raldato.edumu.utils.Str;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class HistoryFeeBillFragment extends BaseMvpFragment<RelativeLayout, HistoryFeeBillContract.View, HistoryFeeBillPresenter>
        implements HistoryFeeBillContract.View,
        ItemLoadingHolder.ItemViewLoadingListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.emptyView)
    TextView emptyView;
    @BindView(R.id.contentView)
    NestedScrollView contentView;
    @BindView(R.id.errorView)
    TextView errorView;
    @BindView(R.id.loadingView)
    ProgressBar loadingView;
    @BindView(R.id.layFilterSearch)
    TextInputLayout layFilterSearch;
    @BindView(R.id.filterSearch)
    TextInputEditText filterSearch;
    @BindView(R.id.layPendingTransaction)
    LinearLayout layPendingTransaction;
    @BindView(R.id.tvPendingCount)
    TextView tvPendingCount;

    private HistoryFeeBillAdapter adapter;
    /**
     * True while more pages may exist; loadData sets it, setData clears it on a null or short
     * page, and the scroll listener reads it before asking for more.
     */
    private boolean loadNextPage;
    /**
     * Current search filter, empty for none; it is sent with every page request so later pages
     * keep the same filter.
     */
    private String querySearch = "";

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_history_fee_bill;
    }

    @Override
    public HistoryFeeBillPresenter createPresenter() {
        return new HistoryFeeBillPresenter(getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new HistoryFeeBillAdapter(this);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager lbManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(lbManager);
        recyclerView.setAdapter(adapter);
        // With nested scrolling off, the outer NestedScrollView does the scrolling, which is why
        // the end-of-list check below listens on contentView instead of the RecyclerView.
        recyclerView.setNestedScrollingEnabled(false);
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);

        layFilterSearch.setEndIconOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSearch();
            }
        });

        filterSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if(actionId == EditorInfo.IME_ACTION_SEARCH){
                    onSearch();
                }
                // Returning false leaves the action unconsumed, so the editor's default handling
                // still runs after the search.
                return false;
            }
        });

        contentView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                if (v.getChildAt(v.getChildCount() - 1) != null) {
                    // Fires only when scrolling down at the bottom: with a child 2000 px tall in
                    // an 800 px viewport, any downward scroll reaching scrollY 1200 or more
                    // qualifies.
                    if ((scrollY >= (v.getChildAt(v.getChildCount() - 1).getMeasuredHeight() - v.getMeasuredHeight())) && scrollY > oldScrollY) {
                        // Skips the request while the adapter reports loading or after the last
                        // page has arrived.
                        if (!adapter.isLoading() && loadNextPage) {
                            // The offset is the number of items shown, e.g. 10 after one full
                            // page, which the presenter maps to a next-page load.
                            presenter.loadData(false, adapter.getItemCount(), querySearch);
                        }
                    }
                }
            }
        });

        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                HistorySubscription selectedItem = adapter.getItem(position);

                String paymentCode = Str.getText(selectedItem.getPaymentCode(), "null");
                // The tag joins the detail class name and the payment code, so each payment code
                // gets its own page tag.
                String nextTag = HistoryTransactionDetailFragment.class.getSimpleName() + "-" + paymentCode;
                mListener.gotoPage(new HistoryTransactionDetailFragmentBuilder(paymentCode).build(), false, nextTag);
            }
        });

        // First load uses the initial empty search.
        loadData(false);
    }

    private void onSearch() {
        CommonUtilities.hideSoftKeyboard(getActivity());
        // Blank input clears the filter so the reload returns the unfiltered list.
        if (!TextUtils.isEmpty(filterSearch.getText())) {
            querySearch = String.valueOf(filterSearch.getText());
        } else {
            querySearch = "";
        }
        loadData(false);
    }

    @Override
    public void loadData(boolean isRefresh) {
        // Re-enables paging because a new search or refresh starts over at offset 0.
        loadNextPage = true;
        presenter.loadData(isRefresh, 0, querySearch);
    }

    @Override
    public void setData(ApiResponse data) {
        if (data.getData() == null) {
            loadNextPage = false;
        }

        // A page shorter than the limit of 10 is taken as the last one; e.g. 7 items stops further
        // scroll requests, while exactly 10 keeps paging on.
        if (data.getData() != null && data.getData().getHistorySubscriptions() != null && data.getData().getHistorySubscriptions().size() < 10) {
            loadNextPage = false;
        }

        // 4: next page loaded, append to the list
        if(data.getTypeLoading() == 4) {
            // A failed next-page response changes nothing in the list.
            if(data.getStatus()) {
                adapter.setItems(data.getData().getHistorySubscriptions());
            }
        } else {
            // First loads and refreshes replace the list, so old rows are cleared before the new
            // ones are set.
            if(adapter != null && adapter.getItemCount() > 0) {
                adapter.clear();
            }

            if(data.getStatus()) {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                adapter.setItems(data.getData().getHistorySubscriptions());
            } else {
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                // On failure the list is hidden and the response text is shown in its place.
                emptyView.setText(data.getText());
            }
        }

        // The badge shows only for a positive pending count; a null or zero count hides it.
        if (data.getData() != null && data.getData().getPendingCount() != null && data.getData().getPendingCount() > 0) {
            tvPendingCount.setVisibility(View.VISIBLE);
            tvPendingCount.setText(String.valueOf(data.getData().getPendingCount()));
        } else {
            tvPendingCount.setVisibility(View.GONE);
        }
    }

    @Override
    public void onRetryNextPage() {
        // Clears the error row before asking again from the current item count.
        adapter.setErrorNextPage(null);
        presenter.loadData(false, adapter.getItemCount(), querySearch);
    }

    @Override
    public void showLoadingNextPage(boolean isLoadNext) {
        adapter.setLoadingNextPage(isLoadNext);
    }

    @Override
    public void showErrorNextPage(Throwable error) {
        Toast.makeText(getContext(), GeneralErrorMessage.get(getContext(), true, error), Toast.LENGTH_SHORT).show();
        // Marks the adapter's next-page row with a retry label; onRetryNextPage clears it.
        adapter.setErrorNextPage("Tap to retry");
    }

    @OnClick({R.id.layPendingTransaction})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layPendingTransaction:
                // Opens the pending transactions page with no tag.
                mListener.gotoPage(new HistoryTransactionFragment(), false, null);
                break;
        }
    }
}
