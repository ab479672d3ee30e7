/*
 * Shows a swipe-refreshable list of Tugas items that AssignmentCompletePresenter fetches for the
 * current mapelId. onViewCreated sets up the RecyclerView and adapter, then requests a normal
 * load. The response comes back through setData, which either fills the adapter or hides the list
 * and shows the response text in emptyView. Tapping a row opens a detail page for that row's
 * tugasId. updateData reloads only when the parent AssignmentFragment's mapelId differs from this
 * fragment's.
 */
package com.raldato.edumu.fragment.student.assignment.complete;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.raldato.edumu.R;
import com.raldato.edumu.adapter.AssignmentAdapter;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.fragment.student.assignment.detail.AssignmentDetailFragment;
import com.raldato.edumu.fragment.student.assignment.detail.AssignmentDetailFragmentBuilder;
import com.raldato.edumu.fragment.student.assignment.parent.AssignmentFragment;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.model.data.Tugas;
import com.raldato.edumu.utils.DividerItemDecoration;
import com.raldato.edumu.utils.ItemClickSupport;

public class AssignmentCompleteFragment extends BaseMvpFragment<SwipeRefreshLayout, AssignmentCompleteContract.View, AssignmentCompletePresenter>
        implements AssignmentCompleteContract.View {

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
     * Package-private so AssignmentCompleteFragmentBuilder.injectArguments can fill it from the
     * arguments; each load sends it as mapel_id.
     */
    String mapelId;

    private AssignmentAdapter adapter;

    @Override
    public AssignmentCompletePresenter createPresenter() {
        return new AssignmentCompletePresenter(getContext());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_with_recyclerview_refresh;
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Created before loadData and before the click listener is set, since setData and the
        // listener both use the adapter.
        adapter = new AssignmentAdapter();

        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayout.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        // Initial load with isRefresh false, which the presenter turns into typeLoad 1.
        loadData(false);

        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, android.view.View v) {
                // The tag is the detail class name, a dash and the tugasId, for example
                // AssignmentDetailFragment-42, giving each assignment its own page tag.
                String tag = AssignmentDetailFragment.class.getSimpleName()+"-"+adapter.getItem(position).getTugasId();
                mListener.gotoPage(new AssignmentDetailFragmentBuilder(adapter.getItem(position).getTugasId()).build(), false, tag);
            }
        });

    }

    @Override
    public void loadData(boolean isRefresh) {
        presenter.loadData(mapelId, isRefresh);
    }

    @Override
    public void setData(ApiResponse response) {
        // A false status takes the else branch: the list is hidden and the server-provided text is
        // shown in emptyView.
        if(response.getStatus()){
            recyclerView.setVisibility(android.view.View.VISIBLE);
            emptyView.setVisibility(android.view.View.GONE);
            // Drops rows from any earlier load before the new list is set.
            if(adapter.getItemCount() > 0) adapter.clear();
            adapter.setItems(response.getData().getTugas());
        }else{
            recyclerView.setVisibility(android.view.View.GONE);
            emptyView.setVisibility(android.view.View.VISIBLE);
            emptyView.setText(response.getText());
        }
    }

    /**
     * Casts getParentFragment, so the parent must be an AssignmentFragment. If the parent reports
     * "3" and mapelId is already "3", nothing happens. If it reports "5", mapelId becomes "5" and
     * a normal load runs.
     */
    public void updateData(){
        String idMapel = ((AssignmentFragment)getParentFragment()).getMapelId();
        if(!mapelId.equals(idMapel)){
            mapelId = idMapel;
            loadData(false);
        }
    }

}
