/*
 * Shows a paged, searchable list of FAQ topics, optionally limited to one category, and opens a
 * topic's detail page on tap. onViewCreated restores any preset query, wires the list, search box
 * and scroll listener, then requests page 1. The presenter answers through setData. There, first
 * loads and refreshes replace the list and record the server total, and next-page results are
 * added only on success. catId and querySearch are shared state read by every request.
 */
package com.raldato.edumu.fragment.help.faq;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldato.edumu.R;
import com.raldato.edumu.adapter.faq.FaqTopicAdapter;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.fragment.help.faqdetail.HelpFaqTopicDetailFragment;
import com.raldato.edumu.fragment.help.faqdetail.HelpFaqTopicDetailFragmentBuilder;
import com.raldato.edumu.holder.ItemLoadingHolder;
import com.raldato.edumu.listener.OnChangeToolbar;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.model.data.FaqTopic;
import com.raldato.edumu.utils.CommonUtilities;
import com.raldato.edumu.utils.EndlessRecyclerOnScrollListener;
import com.raldato.edumu.utils.GeneralErrorMessage;
import com.raldato.edumu.utils.ItemClickSupport;

public class HelpFaqTopicFragment extends BaseMvpFragment<SwipeRefreshLayout,
        HelpFaqTopicContract.View,
        HelpFaqTopicPresenter>
        implements HelpFaqTopicContract.View, ItemLoadingHolder.ItemViewLoadingListener, OnChangeToolbar {

    /**
     * Both stay null unless set from the arguments or by a search; a null value leaves that filter
     * out of every request.
     */
    Integer catId;
    String querySearch;

    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.btnCloseSearch)
    FrameLayout btnCloseSearch;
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

    private FaqTopicAdapter adapter;
    private EndlessRecyclerOnScrollListener scrollListener;
    /**
     * Total from the last first-page or refresh response; onLoadMore stops requesting pages once
     * the adapter holds this many items.
     */
    private int maxCountItems;

    @Override
    public HelpFaqTopicPresenter createPresenter() {
        return new HelpFaqTopicPresenter(getContext());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_help_faq_topic;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A query passed in as an argument is shown with its clear button, so the first load below
        // already runs as a search.
        if (querySearch != null) {
            etSearch.setText(querySearch);
            btnCloseSearch.setVisibility(View.VISIBLE);
        }

        adapter = new FaqTopicAdapter(this);
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(llm);
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);

        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // The tag joins the detail class name and the topic id, so topic 7 gives
                // HelpFaqTopicDetailFragment7 and each topic gets its own tag.
                String tag = HelpFaqTopicDetailFragment.class.getSimpleName() + "" + adapter.getItem(position).getId();

                HelpFaqTopicDetailFragment f = new HelpFaqTopicDetailFragmentBuilder(adapter.getItem(position).getId()).build();
                mListener.gotoPage(f, false, tag);
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only toggles the clear button; typing alone never starts a search.
                if (TextUtils.isEmpty(charSequence)) {
                    btnCloseSearch.setVisibility(View.INVISIBLE);
                } else {
                    btnCloseSearch.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    performSearch();
                    return true;
                }
                return false;
            }
        });

        scrollListener = new EndlessRecyclerOnScrollListener(llm) {
            @Override
            public void onLoadMore(int current_page, int totalItemsCount) {
                // Skips the request while the adapter reports loading or already holds the server
                // total, e.g. 20 items of a total of 20.
                if (!adapter.isLoading() && adapter.getItemCount() < maxCountItems)
                    presenter.loadData(current_page, false, catId, querySearch);
            }
        };
        recyclerView.addOnScrollListener(scrollListener);

        loadData(false);
    }

    private void performSearch() {
        // Blank input is ignored, so submitting an empty box neither ends an active search nor
        // sends a request.
        if (TextUtils.isEmpty(etSearch.getText())) return;

        this.querySearch = etSearch.getText().toString();
        CommonUtilities.hideSoftKeyboard(getActivity());
        loadData(false);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Every call restarts at page 1, so the scroll listener's paging state is reset before the
        // request.
        scrollListener.resetState();
        presenter.loadData(1, pullToRefresh, catId, querySearch);
    }

    @Override
    public void setData(ApiResponse data) {
        // 4 = next page of results
        if (data.getTypeLoading() == 4) {

            // A next-page response with a false status leaves the list unchanged.
            if (data.getStatus()) {
                adapter.setItems(data.getData().getFaqTopics());
            }

        } else {

            // A first load or refresh replaces the list, so old items and the scroll state are
            // cleared before the new page is added.
            if (adapter != null && adapter.getItemCount() > 0) {
                adapter.clear();
                scrollListener.resetState();
            }

            if (data.getStatus()) {

                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);

                // Only page-1 responses set the total, so later pages cannot change the limit that
                // onLoadMore checks.
                maxCountItems = data.getTotal();

                adapter.setItems(data.getData().getFaqTopics());

            } else {

                // A false status hides the list and shows the server's text in the empty view.
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setText(data.getText());

            }
        }
    }

    @OnClick({R.id.btnCloseSearch})
    public void onViewClicked() {
        etSearch.setText("");
        btnCloseSearch.setVisibility(View.INVISIBLE);
        CommonUtilities.hideSoftKeyboard(getActivity());

        // With no active search the button only empties the box and nothing is reloaded.
        if (querySearch == null) {
            return;
        }

        querySearch = null;

        // Inside a category the unsearched category list is reloaded; without a category the
        // fragment goes back instead of loading anything.
        if (catId != null) {
            loadData(false);
        } else {
            mListener.back();
        }
    }

    @Override
    public void onRetryNextPage() {
        // Clears the retry marker, then requests the page the scroll listener now holds, the one
        // rolled back in showErrorNextPage.
        adapter.setErrorNextPage(null);
        presenter.loadData(scrollListener.getCurrentPage(), false, catId, querySearch);
    }

    @Override
    public void showLoadingNextPage(boolean show) {
        adapter.setLoadingNextPage(show);
    }

    @Override
    public void showErrorNextPage(Throwable e) {
        Toast.makeText(getContext(), GeneralErrorMessage.get(getContext(), true, e), Toast.LENGTH_SHORT).show();
        adapter.setErrorNextPage("Tap to retry");
        // Steps the scroll listener's page back so a later scroll or retry asks for the failed
        // page again.
        scrollListener.backToPreviousPage();
    }

    @Override
    public String getTitle() {
        return getString(R.string.text_menu_help_and_feedback);
    }
}
