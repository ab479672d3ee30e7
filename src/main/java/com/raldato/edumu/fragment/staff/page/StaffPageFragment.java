/*
 * Shows one level's staff as a paged list and holds back the first load until the fragment is both
 * visible and created. setMenuVisibility and onViewCreated can each call setUpFirst, which builds
 * the adapter and the endless scroll listener and requests page 1. The presenter returns each page
 * to setData, where a short or empty page stops further paging. Scrolling asks for later pages
 * through onLoadMore, and a failed next page can be retried from the adapter's error row.
 */
package com.raldato.edumu.fragment.staff.page;

import android.os.Bundle;
import android.view.View;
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
import com.raldato.edumu.adapter.chat.UserAdapter;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.holder.ItemLoadingHolder;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.utils.EndlessRecyclerOnScrollListener;
import com.raldato.edumu.utils.GeneralErrorMessage;
import com.raldato.edumu.utils.Logs;

public class StaffPageFragment extends BaseMvpFragment<RelativeLayout, StaffPageContract.View, StaffPagePresenter> implements StaffPageContract.View, ItemLoadingHolder.ItemViewLoadingListener {

    private static final String TAG = "StaffPageFragment";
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
     * Sent with every request; StaffPageFragmentBuilder.injectArguments fills it from the "level"
     * argument.
     */
    String level;

    private UserAdapter adapter;
    /**
     * loadNextPage allows more pages to be requested, isLoad marks that setUpFirst has run, and
     * isVisibility keeps the last setMenuVisibility value for onViewCreated.
     */
    private boolean loadNextPage, isLoad = false, isVisibility = false;
    private EndlessRecyclerOnScrollListener scrollListener;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_with_recyclerview_refresh;
    }

    @Override
    public StaffPagePresenter createPresenter() {
        return new StaffPagePresenter(getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // setMenuVisibility can arrive before the view exists; this branch picks up that earlier
        // visibility once the view is created.
        if (isVisibility) {
            Logs.d(TAG, "onViewCreated ==> ");
            setUpFirst();
        }
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);

        isVisibility = menuVisible;
        // getContext() is null before the fragment is attached, and isLoad stops a second setup
        // when the visibility turns on again.
        if (menuVisible && getContext() != null && !isLoad) {
            Logs.d(TAG, "setMenuVisibility ==> ");
            setUpFirst();
        }
    }

    private boolean loadFirts = false;

    private void setUpFirst() {
        isLoad = true;
        adapter = new UserAdapter(this);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        scrollListener = new EndlessRecyclerOnScrollListener(linearLayoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Skips the request while a page is still loading or after the last page has been
                // seen, so scrolling cannot start duplicate requests or ask past the end.
                if (!adapter.isLoading() && loadNextPage)
                    presenter.loadData(false, page, level);
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
        // This call must come after scrollListener is created above, because loadData resets it.
        loadData(false);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        loadFirts = true;
        loadNextPage = true;
        // Resets the scroll listener's paging state together with loadNextPage, so a first load or
        // refresh starts again from page 1.
        scrollListener.resetState();
        presenter.loadData(pullToRefresh, 1, level);
    }

    @Override
    public void setData(ApiResponse data) {

        // Paging stops on a missing data object or on a page shorter than 10: 10 users keep
        // loadNextPage true, while 9 users mark the last page.
        if (data.getData() == null)
            loadNextPage = false;

        // A page with fewer than 10 users is the last one
        if (data.getData() != null && data.getData().getUsers() != null && data.getData().getUsers().size() < 10)
            loadNextPage = false;

        // Type 4 is what StaffPagePresenter.loadData sets for any page other than 1. Those results
        // go to the adapter without clearing it, and a failed status leaves the list unchanged.
        if (data.getTypeLoading() == 4) {
            if (data.getStatus())
                adapter.setItems(data.getData().getUsers());
        } else {

            // For a first load or a refresh, old rows are cleared and paging is reset before the
            // new page is shown. A failed status swaps the list for emptyView with the response
            // text.
            if (adapter != null && adapter.getItemCount() > 0) {
                adapter.clear();
                scrollListener.resetState();
            }

            if (data.getStatus()) {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                adapter.setItems(data.getData().getUsers());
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
        // The retry asks for scrollListener.getCurrentPage(), which is the page count the listener
        // holds after showErrorNextPage called backToPreviousPage.
        presenter.loadData(false, scrollListener.getCurrentPage(), level);
    }

    @Override
    public void showLoadingNextPage(boolean show) {
        adapter.setLoadingNextPage(show);
    }

    @Override
    public void showErrorNextPage(Throwable e) {
        Toast.makeText(getContext(), GeneralErrorMessage.get(getContext(), true, e), Toast.LENGTH_SHORT).show();
        // Puts the error row text into the adapter; onRetryNextPage clears it with null before it
        // requests again.
        adapter.setErrorNextPage("Tap to retry");
        // Moves the listener's page count back, so the page that getCurrentPage later reports is
        // the one that failed.
        scrollListener.backToPreviousPage();
    }

}
