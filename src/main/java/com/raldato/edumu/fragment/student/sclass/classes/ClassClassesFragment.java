/*
 * Lists the student's classes in a vertical list with dividers. onViewCreated sets up the list and
 * its adapter, then asks the presenter to load. setData takes the response and either fills the
 * adapter from data.getData().getJadwals() or hides the list and shows the response text in the
 * empty view. The adapter has to exist before loading starts, because setData uses it.
 */
package com.raldato.edumu.fragment.student.sclass.classes;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.raldato.edumu.R;
import com.raldato.edumu.adapter.sclass.ClassClassesAdapter;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.utils.DividerItemDecoration;

public class ClassClassesFragment extends BaseMvpFragment<RelativeLayout, ClassClassesContract.View, ClassClassesPresenter> implements ClassClassesContract.View {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.emptyView)
    TextView emptyView;
    @BindView(R.id.contentView)
    RelativeLayout contentView;
    @BindView(R.id.errorView)
    TextView errorView;
    @BindView(R.id.loadingView)
    ProgressBar loadingView;

    private ClassClassesAdapter adapter;

    @Override
    public ClassClassesPresenter createPresenter() {
        return new ClassClassesPresenter(getContext());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_with_recyclerview;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Created before loadData so that a response always finds an adapter to fill.
        adapter = new ClassClassesAdapter();
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);

        loadData(false);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // pullToRefresh is ignored, so every load goes through the presenter in the same way.
        presenter.loadData();
    }

    @Override
    public void setData(ApiResponse data) {
        // A false status counts as an empty result: the list is hidden and the server's own text
        // is shown instead of a fixed message.
        if (data.getStatus()) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);

            // Items from an earlier load are cleared first, so a reload does not keep stale rows
            // before setItems runs.
            if (adapter.getItemCount() > 0) {
                adapter.clear();
            }
            adapter.setItems(data.getData().getJadwals());
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText(data.getText());
        }
    }
}
