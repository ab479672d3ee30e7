/*
 * Shows permission records as a paged list with swipe refresh. Page 1 is requested when the view
 * is created or refreshed, and the scroll listener asks the presenter for later pages while
 * loadNextPage is true. setData either replaces the rows, for a first page or a refresh, or hands
 * a typeLoading 4 page to the adapter without clearing it. A page with fewer than 10 records, or
 * no data, clears loadNextPage so scrolling stops asking for more.
 */
package com.raldato.edumu.fragment.attendance.permission.list;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldato.edumu.R;
import com.raldato.edumu.adapter.AttendancePermissionAdapter;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.fragment.attendance.permission.add.AttendancePermissionAddFragment;
import com.raldato.edumu.fragment.attendance.permission.edit.AttendancePermissionEditFragment;
import com.raldato.edumu.holder.ItemLoadingHolder;
import com.raldato.edumu.listener.OnChangeToolbar;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.model.data.Izin;
import com.raldato.edumu.utils.DividerItemDecoration;
import com.raldato.edumu.utils.EndlessRecyclerOnScrollListener;
import com.raldato.edumu.utils.GeneralErrorMessage;
import com.raldato.edumu.utils.ItemClickSupport;
import com.raldato.edumu.utils.Logs;

public class AttendancePermissionListFragment extends BaseMvpFragment<SwipeRefreshLayout,
        AttendancePermissionListContract.View,
        AttendancePermissionListPresenter> implements
        AttendancePermissionListContract.View,
        OnChangeToolbar, ItemLoadingHolder.ItemViewLoadingListener {

    private static final String TAG = AttendancePermissionListFragment.class.getSimpleName();

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.emptyView)
    TextView emptyView;
    @BindView(R.id.btnAdd)
    Button btnAdd;
    @BindView(R.id.contentView)
    SwipeRefreshLayout contentView;
    @BindView(R.id.errorView)
    TextView errorView;
    @BindView(R.id.loadingView)
    ProgressBar loadingView;
    @BindView(R.id.container)
    FrameLayout container;

    /**
     * Created in onViewCreated, so it is null before the view exists.
     */
    private AttendancePermissionAdapter adapter;
    private EndlessRecyclerOnScrollListener scrollListener;
    /**
     * True while more pages may exist; set to true on every page-1 load and cleared by setData
     * when a short or empty page arrives.
     */
    private boolean loadNextPage;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_attendance_permission_list;
    }

    @Override
    public AttendancePermissionListPresenter createPresenter() {
        return new AttendancePermissionListPresenter(getContext());
    }

    @Override
    public String getTitle() {
        return "IZIN";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new AttendancePermissionAdapter(this);

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        recyclerView.setAdapter(adapter);
        // Page numbers come from this listener; resetState() and backToPreviousPage() below keep
        // its count in step with the rows the adapter holds.
        scrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page, int totalItemsCount) {
                // Skips the request while a page is already in flight or after the last page, so
                // fast scrolling does not ask for the same page again or for a page past the end.
                if (!adapter.isLoading() && loadNextPage) {
                    presenter.loadData(false, current_page);
                }
            }
        };
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                String id = AttendancePermissionEditFragment.class.getSimpleName() + adapter.getItem(position).getIzinId();
            }
        });
        recyclerView.addOnScrollListener(scrollListener);
        // The first load is not an auto refresh, so the presenter marks it typeLoad 1.
        loadData(false);
    }

    @Override
    public void loadData(boolean isAutoRefresh) {
        Logs.d(TAG, "refresh " + isAutoRefresh);
        // Reopens paging before fetching page 1, since an earlier short page may have turned it
        // off.
        loadNextPage = true;
        presenter.loadData(isAutoRefresh, 1);
    }


    @Override
    public void setData(ApiResponse data) {
        if (data.getData() == null) {
            loadNextPage = false;
        }

        if (data.getData() != null && data.getData().getIzin() != null) {
            // Fewer than 10 records ends paging: a page of 7 stops further requests, while a page
            // of exactly 10 leaves paging on, so the next scroll asks for one more page.
            if (data.getData().getIzin().size() < 10) {
                loadNextPage = false;
            }
        }

        // 4 = next page load
        if (data.getTypeLoading() == 4) {
            // A failed next page leaves the current rows untouched.
            if (data.getStatus()) {
                adapter.setItems(data.getData().getIzin());
            }
        } else {
            // Before a fresh first page is shown, the old rows are cleared and the scroll
            // listener's page count is reset, so that paging starts over from the top.
            if (adapter != null && adapter.getItemCount() > 0) {
                adapter.clear();
                scrollListener.resetState();
            }

            if (data.getStatus()) {
                recyclerView.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
                adapter.setItems(data.getData().getIzin());
            } else {
                recyclerView.setVisibility(View.GONE);
                emptyView.setVisibility(View.VISIBLE);
                // With status false the server's text is shown in place of the list.
                emptyView.setText(data.getText());
            }
        }
    }

    @Override
    public void onRetryNextPage() {
        adapter.setErrorNextPage(null);
        // Clears the error row, then asks again for the scroll listener's current page.
        presenter.loadData(false, scrollListener.getCurrentPage());
    }

    @Override
    public void showLoadingNextPage(boolean isLoading) {
        adapter.setLoadingNextPage(isLoading);
    }

    @Override
    public void showErrorNextPage(Throwable e) {
        Toast.makeText(getContext(), GeneralErrorMessage.get(getContext(), true, e), Toast.LENGTH_SHORT).show();
        adapter.setErrorNextPage("Tap to retry");
        // Steps the page counter back so it does not stay past a page that never loaded.
        scrollListener.backToPreviousPage();
    }


    @OnClick(R.id.btnAdd)
    public void onViewClicked() {
        // Opens a new add fragment through the host listener.
        mListener.gotoPage(new AttendancePermissionAddFragment(), false, null);
    }
}
