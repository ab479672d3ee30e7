/*
 * Shows a paged, vertically scrolling list of the exams a student follows for one category type,
 * with pull-to-refresh and tap-to-retry on a failed page. onViewCreated wires the adapter and an
 * endless scroll listener, then asks for page 1. The presenter answers through setData, and the
 * reply's loading type decides whether the results replace the list or extend it. The loadNextPage
 * flag gates further scroll loads: each first-page request sets it, and a short or empty reply
 * clears it. Tapping an exam opens either the start screen or the score screen, depending on its
 * entry status.
 */
package com.raldato.edumu.fragment.student.exam.followed;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.raldato.edumu.R;
import com.raldato.edumu.adapter.exam.ExamCategoryAdapter;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.fragment.student.exam.score.ExamScoreFragmentBuilder;
import com.raldato.edumu.fragment.student.exam.start.StartExamFragment;
import com.raldato.edumu.fragment.student.exam.start.StartExamFragmentBuilder;
import com.raldato.edumu.holder.ItemLoadingHolder;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.model.data.Exam;
import com.raldato.edumu.utils.DividerItemDecoration;
import com.raldato.edumu.utils.EndlessRecyclerOnScrollListener;
import com.raldato.edumu.utils.GeneralErrorMessage;

public class ExamFollowedFragment extends BaseMvpFragment<SwipeRefreshLayout, ExamFollowedContract.View, ExamFollowedPresenter> implements ExamFollowedContract.View, ItemLoadingHolder.ItemViewLoadingListener, ExamCategoryAdapter.Listener {

    /**
     * A reply with fewer categories than this is treated as the last page. For example, 3 items
     * stop paging, while exactly 4 let one more page be requested.
     */
    public static final int PAGINATION_LIMIT = 4;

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

    private ExamCategoryAdapter adapter;

    /**
     * True from each page-1 request until a reply has no data or fewer than PAGINATION_LIMIT
     * categories. onLoadMore does nothing while it is false.
     */
    private boolean loadNextPage;
    private EndlessRecyclerOnScrollListener scrollListener;

    /**
     * Package-private so ExamFollowedFragmentBuilder.injectArguments can assign it. It is passed
     * unchanged with every page request and to the start-exam screen.
     */
    String examCatType;

    @NonNull
    @Override
    public ExamFollowedPresenter createPresenter() {
        return new ExamFollowedPresenter(getContext());
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new ExamCategoryAdapter(this, this);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        scrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // Skips the scroll trigger while the adapter reports a load in progress, or once a
                // last page has been seen, so overlapping requests are not sent.
                if (!adapter.isLoading() && loadNextPage) {
                    presenter.loadData(page, false, examCatType);
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
        loadData(false);
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_with_recyclerview_refresh;
    }

    @Override
    public void setData(ApiResponse data) {
        if (data.getData() == null) {
            loadNextPage = false;
        }
        // A null body or a short category list ends paging before anything is rendered. This holds
        // even when the reply is a next page.
        if (data.getData() != null && data.getData().getExamCategory() != null && data.getData().getExamCategory().size() < PAGINATION_LIMIT)
            loadNextPage = false;

        // type 4: next page appended to the list
        if (data.getTypeLoading() == 4) {

            // A failed next-page reply changes nothing here; the list and the empty view stay as
            // they were.
            if (data.getStatus()) {
                adapter.setItems(data.getData().getExamCategory());

            }
        } else {
            // Any load other than a next page starts the list over. Existing rows are dropped and
            // the scroll listener's state is reset, so paging restarts from the new first page.
            if (adapter != null && adapter.getItemCount() > 0) {
                adapter.clear();
                scrollListener.resetState();
            }

            if (data.getStatus()) {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                adapter.setItems(data.getData().getExamCategory());

            } else {
                // On a failed first load or refresh, the list is hidden and the server's text
                // fills emptyView.
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                emptyView.setText(data.getText());
            }
        }
    }

    @Override
    public void loadData(boolean refresh) {
        // Re-enables paging before asking for page 1, because an earlier short reply may have
        // cleared the flag.
        loadNextPage = true;
        presenter.loadData(1, refresh, examCatType);
    }

    @Override
    public void onRetryNextPage() {
        // Removes the retry row, then re-requests the page number the scroll listener currently
        // reports.
        adapter.setErrorNextPage(null);
        presenter.loadData(scrollListener.getCurrentPage(), false, examCatType);
    }

    @Override
    public void showLoadingNextPage(boolean loading) {
        adapter.setLoadingNextPage(loading);

    }

    @Override
    public void showErrorNextPage(Throwable throwable) {
        Toast.makeText(getContext(), GeneralErrorMessage.get(getContext(), true, throwable), Toast.LENGTH_SHORT).show();
        adapter.setErrorNextPage("Tap to retry");
        // Rolls the scroll listener's page back after a failed page. onRetryNextPage and later
        // scrolls both take their page number from this listener.
        scrollListener.backToPreviousPage();

    }

    @Override
    public void onItemClick(Exam item, int adapterPosition) {
        // A position of -1 (RecyclerView.NO_POSITION) means the row is no longer bound, so the tap
        // is ignored.
        if (adapterPosition > -1) {
            // The same tag, built from the exam id, is used whichever screen opens.
            String TAG = StartExamFragment.class.getSimpleName() + item.getExamId();
            // An entry status of "not_start" or "process" opens the start screen for this category
            // type; any other status opens the score screen.
            if (item.getEntryStatus().equals("not_start") || item.getEntryStatus().equals("process")) {
                mListener.gotoPage(new StartExamFragmentBuilder(examCatType, item.getExamId()).build(), false, TAG);
            } else {
                // The category name comes from the adapter row at the tapped position rather than
                // from item itself.
                mListener.gotoPage(new ExamScoreFragmentBuilder(item, adapter.getItem(adapterPosition).getExamCatName()).build(), false, TAG);
            }
        }
    }
}
