/*
 * Shows a searchable, paged contact list and opens a conversation when a contact is tapped. Setup
 * waits until the fragment is both visible and has its views: setMenuVisibility or onViewCreated
 * calls setUpFirst, which builds the adapter and scroll listener and then asks for page 1. The
 * presenter answers through setData, which either appends a further page (loading type 4) or
 * replaces the list and switches between list and empty view. The loadNextPage flag, cleared when
 * a page holds fewer than 10 users, gates scroll-triggered loads, and isLoad records that setup
 * has run.
 */
package com.raldato.edumu.fragment.message.contact;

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

import com.raldato.edumu.IntentStarter;
import com.raldato.edumu.R;
import com.raldato.edumu.adapter.chat.UserAdapter;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.holder.ItemLoadingHolder;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.model.data.User;
import com.raldato.edumu.utils.EndlessRecyclerOnScrollListener;
import com.raldato.edumu.utils.GeneralErrorMessage;
import com.raldato.edumu.utils.ItemClickSupport;
import com.raldato.edumu.utils.Logs;

public class ContactListFragment extends BaseMvpFragment<SwipeRefreshLayout, ContactListContract.View, ContactListPresenter>
        implements ContactListContract.View, ItemLoadingHolder.ItemViewLoadingListener {

    private static final String TAG = "ContactListFragment";
    private UserAdapter adapter;
    private EndlessRecyclerOnScrollListener scrollListener;
    /**
     * True while more pages may exist; loadData sets it and setData clears it on a short or empty
     * page.
     */
    private boolean loadNextPage;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.emptyView) TextView emptyView;
    @BindView(R.id.contentView) SwipeRefreshLayout contentView;
    @BindView(R.id.errorView) TextView errorView;
    @BindView(R.id.loadingView) ProgressBar loadingView;
    @BindView(R.id.container) FrameLayout container;

    /**
     * Filled by ContactListFragmentBuilder.injectArguments and sent with every request made from
     * this fragment.
     */
    String level;
    /**
     * Current search text; it may be replaced by the builder's argument, and performSearch updates
     * it.
     */
    String querySearch = "";

    /**
     * Set by setUpFirst, so setup is not repeated and performSearch knows whether it may load.
     */
    private boolean isLoad = false;
    /**
     * Last value passed to setMenuVisibility, read by onViewCreated.
     */
    private boolean isVisibility = false;
    /**
     * Set by each loadData; performSearch uses it to force a load even when the text is unchanged.
     */
    private boolean loadFirts = false;

    @Override
    public ContactListPresenter createPresenter() {
        return new ContactListPresenter(getContext());
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Visibility may be reported before the view exists; when it already was, setup runs here,
        // because setUpFirst needs the bound recyclerView.
        if (isVisibility) {
            Logs.d(TAG, "onViewCreated ==> ");
            setUpFirst();
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        isVisibility = menuVisible;
        // getContext() != null keeps setup from running before the fragment is attached, and
        // !isLoad stops a second setup each time the page becomes visible again.
        if (menuVisible && getContext() != null && !isLoad) {
            Logs.d(TAG, "setMenuVisibility ==> ");
            setUpFirst();
        }
    }

    /**
     * isLoad is set first so later visibility changes and performSearch treat setup as done;
     * loadData is called last because it needs scrollListener to exist.
     */
    private void setUpFirst() {
        isLoad = true;
        adapter = new UserAdapter(this);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(final RecyclerView recyclerView, final int position, final android.view.View v) {
                (new Handler()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (adapter.getItemCount() > position && position >= 0) {
                            User user = adapter.getItem(position);
                            if (user != null) {
                                IntentStarter.showConversation(getContext(), user.getUserNama(), user.getUserFoto(), String.valueOf(user.getUserId()), null);
                            }
                        }
                    }
                }, 200);
            }
        });

        // A page is requested only when the adapter is not already loading and the last page was
        // full; currentPage is the listener's count, for example 2 after the first page.
        scrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage, int totalItemsCount) {
                if (!adapter.isLoading() && loadNextPage) {
                    presenter.loadData(false, querySearch, currentPage, level);
                }
            }
        };

        recyclerView.addOnScrollListener(scrollListener);

        loadData(false);
    }

    @Override
    public void loadData(boolean fromRefresh) {
        // Restarts from page 1: cancelRequest hides both loading indicators, paging is re-enabled
        // and the listener's page count is reset before the presenter is asked.
        loadFirts = true;
        presenter.cancelRequest();
        loadNextPage = true;
        scrollListener.resetState();
        presenter.loadData(fromRefresh, querySearch, 1, level);
    }

    @Override
    public void setData(ApiResponse data) {
        // A missing data object, or a user list shorter than 10 (say 7 users), means no further
        // page, so onLoadMore stops requesting.
        if (data.getData() == null) {
            loadNextPage = false;
        }
        if (data.getData() != null && data.getData().getUsers() != null) {
            if (data.getData().getUsers().size() < 10) {
                loadNextPage = false;
            }
        }
        // type 4: next page appended at the bottom
        if (data.getTypeLoading() == 4) {
            // Appended pages are added only on success; on failure the current items stay and no
            // empty view is shown.
            if (data.getStatus()) {
                adapter.setItems(data.getData().getUsers());
            }
        } else {
            // Every other loading type (1 or 2 from the presenter) replaces the list, so old items
            // are cleared and the scroll listener reset before the new ones are set.
            if (adapter != null && adapter.getItemCount() > 0) {
                adapter.clear();
                scrollListener.resetState();
            }

            if (data.getStatus()) {
                recyclerView.setVisibility(android.view.View.VISIBLE);
                emptyView.setVisibility(android.view.View.GONE);
                adapter.setItems(data.getData().getUsers());
            } else {
                recyclerView.setVisibility(android.view.View.GONE);
                emptyView.setVisibility(android.view.View.VISIBLE);
                emptyView.setText(data.getText());
            }
        }
    }

    public void performSearch(String text) {
        // After setup, a load runs when the text differs from querySearch or loadFirts is still
        // false; the same text twice does nothing.
        if ((!querySearch.equals(text) || !loadFirts) && isLoad) {
            Logs.d(TAG, "performSearch ==> ");
            querySearch = text;
            loadData(false);
        }

        // Before setup only the text is stored, so the first load from setUpFirst uses it.
        if (!isLoad) {
            querySearch = text;
        }
    }

    @Override
    public void onRetryNextPage() {
        // Removes the retry message from the adapter and asks again for the listener's current
        // page, as left by backToPreviousPage in showErrorNextPage.
        adapter.setErrorNextPage(null);
        presenter.loadData(false, querySearch, scrollListener.getCurrentPage(), level);
    }

    @Override
    public void showLoadingNextPage(boolean show) {
        adapter.setLoadingNextPage(show);
    }

    @Override
    public void showErrorNextPage(Throwable e) {
        // Shows the error as a toast, puts a "Tap to retry" entry in the adapter and steps the
        // scroll listener back one page, so the failed page can be requested again through
        // onRetryNextPage.
        Toast.makeText(getContext(), GeneralErrorMessage.get(getContext(), true, e), Toast.LENGTH_SHORT).show();
        adapter.setErrorNextPage("Tap to retry");
        scrollListener.backToPreviousPage();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_with_recyclerview_refresh;
    }
}
