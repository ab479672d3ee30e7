/*
 * Shows a swipe-refreshable list of assignments for one mapelId and opens an assignment's detail
 * page on tap. Once the view is created it sets up the adapter and list, then asks the presenter
 * to load. The result arrives in setData, which either fills the adapter or shows the response
 * text in the empty view. The parent fragment can push a new mapelId through updateData, which
 * reloads only when the id has changed.
 */
package com.raldato.edumu.fragment.student.assignment.course;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.raldato.edumu.R;
import com.raldato.edumu.adapter.ItemAssignmentCurrentHeaderAdapter;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.fragment.student.assignment.detail.AssignmentDetailFragment;
import com.raldato.edumu.fragment.student.assignment.detail.AssignmentDetailFragmentBuilder;
import com.raldato.edumu.fragment.student.assignment.parent.AssignmentFragment;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.model.data.Tugas;
import com.raldato.edumu.utils.DividerItemDecoration;

public class AssignmentCourseFragment extends BaseMvpFragment<SwipeRefreshLayout,
        AssignmentCourseContract.View,
        AssignmentCoursePresenter> implements AssignmentCourseContract.View,
        ItemAssignmentCurrentHeaderAdapter.Listener {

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

    /**
     * Package-visible so the builder's injectArguments can assign it; every load request sends it
     * as the filter.
     */
    String mapelId;

    private ItemAssignmentCurrentHeaderAdapter adapter;

    private static final String TAG = "AssignmentCourseFragment";

    @Override
    public AssignmentCoursePresenter createPresenter() {
        return new AssignmentCoursePresenter(getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Initialize Adapter
        adapter = new ItemAssignmentCurrentHeaderAdapter(this);

        // Set RecyclerView Properties
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // Runs only after the adapter is attached, since setData writes into the adapter; false
        // asks for a first load rather than a refresh.
        loadData(false);
    }

    @Override
    public void loadData(boolean isRefresh) {
        presenter.loadData(mapelId, isRefresh);
    }

    @Override
    public void setData(ApiResponse data) {
        if (data.getStatus()) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);

            // Empties any earlier results before the new list is set; an adapter that is already
            // empty is left alone.
            if (adapter.getItemCount() > 0) adapter.clear();

            adapter.setItems(data.getData().getFilterMapel());
        } else {
            // A false status hides the list and shows the response text in the empty view instead.
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText(data.getText());
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_with_recyclerview_refresh;
    }

    public void updateData() {
        AssignmentFragment parentFragment = ((AssignmentFragment) getParentFragment());
        String newMapelId = parentFragment.getMapelId();

        // Example: if the parent still reports the same id, nothing happens; if it changed from
        // "3" to "5", the field is updated first so that loadData sends "5".
        if (!mapelId.equals(newMapelId)) {
            mapelId = newMapelId;
            loadData(false);
        }
    }

    @Override
    public void onItemClick(final Tugas tugas) {
        // The tag joins the detail class name and the task id, e.g. "AssignmentDetailFragment-42"
        // for id 42, so each task's detail page gets its own tag.
        String tag = AssignmentDetailFragment.class.getSimpleName() + "-" + tugas.getTugasId();
        mListener.gotoPage(
                new AssignmentDetailFragmentBuilder(tugas.getTugasId()).build(),
                false,
                tag
        );
    }

}
