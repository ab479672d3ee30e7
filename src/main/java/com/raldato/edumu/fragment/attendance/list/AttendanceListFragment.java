/*
 * Shows a paged list of attendance records filtered by type, date type and date, and opens a
 * detail page when a record is tapped. onViewCreated wires the list, click handling and an
 * endless-scroll listener, then asks the presenter for page 1. Responses come back through
 * setData, where first-page results reset the list and pass attendance state to the parent
 * fragment. The scroll listener's page counter is shared by onLoadMore, onRetryNextPage and
 * showErrorNextPage, so paging errors can be retried from the same page.
 */
package com.raldato.edumu.fragment.attendance.list;

import android.os.Bundle;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.raldato.edumu.R;
import com.raldato.edumu.adapter.AttendanceAdapter;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.fragment.attendance.AttendanceItemFragment;
import com.raldato.edumu.fragment.attendance.detail.AttendanceDetailFragment;
import com.raldato.edumu.fragment.attendance.detail.AttendanceDetailFragmentBuilder;
import com.raldato.edumu.holder.ItemLoadingHolder;
import com.raldato.edumu.model.ApiData;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.model.data.Presensi;
import com.raldato.edumu.utils.EndlessRecyclerOnScrollListener;
import com.raldato.edumu.utils.GeneralErrorMessage;
import com.raldato.edumu.utils.ItemClickSupport;
import com.raldato.edumu.utils.SpacesItemDecoration;

public class AttendanceListFragment
        extends BaseMvpFragment<RelativeLayout, AttendanceListContract.View, AttendanceListPresenter>
        implements AttendanceListContract.View, ItemLoadingHolder.ItemViewLoadingListener {

    /**
     * Filter values sent to the presenter on every load; package-private so
     * AttendanceListFragmentBuilder.injectArguments can assign them from the fragment arguments.
     */
    String type;

    String typeDate;

    String date;

    private AttendanceAdapter adapter;

    private EndlessRecyclerOnScrollListener scrollListener;
    private static final String TAG = "AttendanceListFragment";
    /**
     * Total record count from the last successful first-page response; it stays 0 until one
     * arrives, and until then onLoadMore requests nothing.
     */
    private int maxCountItems;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.contentView)
    RelativeLayout contentView;
    @BindView(R.id.errorView)
    TextView errorView;
    @BindView(R.id.loadingView)
    ProgressBar loadingView;
    @BindView(R.id.emptyView)
    TextView emptyView;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_with_recyclerview;
    }

    @Override
    public AttendanceListPresenter createPresenter() {
        return new AttendanceListPresenter(getContext());
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new AttendanceAdapter(this);
        recyclerView.setHasFixedSize(true);
        final LinearLayoutManager linearLayout = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayout);
        recyclerView.addItemDecoration(new SpacesItemDecoration(18, 1));
        recyclerView.setAdapter(adapter);
        ItemClickSupport.addTo(recyclerView)
                .setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView, int position, android.view.View v) {
                        // The detail page gets the record id as a string, and the tag joins the
                        // detail class name with that id, so id 42 gives
                        // AttendanceDetailFragment42 and each record's page is told apart.
                        mListener.gotoPage(
                                new AttendanceDetailFragmentBuilder()
                                        .attendanceId(String.valueOf(adapter.getItem(position).getPresensiId()))
                                        .build(),
                                false,
                                AttendanceDetailFragment.class.getSimpleName() + adapter.getItem(position).getPresensiId()
                        );
                    }
                });

        scrollListener = new EndlessRecyclerOnScrollListener(linearLayout) {
            @Override
            public void onLoadMore(int currentPage, int totalCount) {
                // Skips the request while a page is in flight or once every record is loaded; with
                // maxCountItems 25 and 20 items the page is fetched, but at 25 nothing happens.
                if (!adapter.isLoading() && adapter.getItemCount() < maxCountItems)
                    presenter.loadData(currentPage, false, type,typeDate,date);
            }
        };
        recyclerView.addOnScrollListener(scrollListener);

        loadData(false);

    }

    @Override
    public void setData(ApiResponse data) {
        // Type 4 is what the presenter assigns to requests for page 2 onward, so these responses
        // hand items to the adapter without clearing it, touching the empty view or updating the
        // parent.
        if(data.getTypeLoading() == 4) {
            if (data.getStatus())
                adapter.setItems(data.getData().getPresensis());
        }
        else{
            // Any other load type starts over from page 1, so old items are dropped and the scroll
            // listener's page count is reset; otherwise the next scroll would ask for a page after
            // the old last one.
            if(adapter!=null && adapter.getItemCount() > 0) {
                adapter.clear();
                scrollListener.resetState();
            }

            Fragment parentFragment = getParentFragment();
            // Pass the attendance state from the response to the parent fragment
            if (parentFragment instanceof AttendanceItemFragment) {

                ApiData apiDataResponse = data.getData();

                ((AttendanceItemFragment) parentFragment).stateActionAttendance(
                        apiDataResponse.getPrakerin(),
                        apiDataResponse.getAttendanceIn(),
                        apiDataResponse.getAttendanceOut(),
                        apiDataResponse.getDefaulAddress(),
                        apiDataResponse.getDefaultLat(),
                        apiDataResponse.getDefaultLng(),
                        apiDataResponse.getDistanceTolerance(),
                        apiDataResponse.getWithoutDistance(),
                        apiDataResponse.getCanPermission());
            }
            if (data.getStatus()) {
                recyclerView.setVisibility(android.view.View.VISIBLE);
                emptyView.setVisibility(android.view.View.GONE);
                maxCountItems = data.getTotal();
                adapter.setItems(data.getData().getPresensis());
            } else {
                recyclerView.setVisibility(android.view.View.GONE);
                emptyView.setVisibility(android.view.View.VISIBLE);
                // On failure the server's text is shown as the empty-state message in place of the
                // list.
                emptyView.setText(data.getText());
            }
        }
    }

    @Override
    public void loadData(boolean refresh) {
        // Always restarts at page 1; refresh only changes the load type the presenter assigns, 2
        // instead of 1.
        presenter.loadData(1, refresh, type,typeDate,date);
    }

    @Override
    public void onRetryNextPage() {
        // Clears the retry message before re-requesting the page the scroll listener currently
        // points at.
        adapter.setErrorNextPage(null);
        presenter.loadData(scrollListener.getCurrentPage(), false, type,typeDate,date);
    }

    @Override
    public void showLoadingNextPage(boolean active) {
        adapter.setLoadingNextPage(active);
    }

    @Override
    public void showErrorNextPage(Throwable e) {
        Toast.makeText(getContext(),
                GeneralErrorMessage.get(getContext(),true ,e),
                Toast.LENGTH_SHORT).show();
        adapter.setErrorNextPage("Tap to retry");
        // Steps the page counter back so the failed page, not the one after it, is requested again
        // by onRetryNextPage or further scrolling.
        scrollListener.backToPreviousPage();
    }
}
