/*
 * Lists today's schedule entries and opens the detail screen for a tapped entry. onViewCreated
 * sets up a vertical list with dividers, asks the presenter to load, and registers the click
 * handler. The response later arrives in setData, which either fills the adapter or shows the
 * response text in the empty view. A tapped entry is turned back into JSON with Gson and handed to
 * ClassDetailFragmentBuilder, which is how the detail screen receives it.
 */
package com.raldato.edumu.fragment.student.sclass.today;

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
import com.raldato.edumu.fragment.student.sclass.detail.ClassDetailFragmentBuilder;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.utils.DividerItemDecoration;
import com.raldato.edumu.utils.ItemClickSupport;
import com.google.gson.Gson;

public class ClassTodayFragment extends BaseMvpFragment<RelativeLayout, ClassTodayContract.View, ClassTodayPresenter>
        implements ClassTodayContract.View {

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
    public ClassTodayPresenter createPresenter() {
        return new ClassTodayPresenter(getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter must exist before setAdapter and before any click, because the click handler
        // reads items from it.
        adapter = new ClassClassesAdapter();
        recyclerView.setHasFixedSize(true);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        loadData(false);

        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // The entry is passed as JSON because the builder only accepts a string;
                // ClassDetailFragment parses it back into a Jadwal.
                String jsonString = new Gson().toJson(adapter.getItem(position));
                mListener.gotoPage(new ClassDetailFragmentBuilder(jsonString).build(), false, null);
            }
        });
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // pullToRefresh is not passed on; every call asks the presenter for a fresh load.
        presenter.loadData();
    }

    @Override
    public void setData(ApiResponse data) {
        if (data.getStatus()) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            // Old rows are cleared first, before the new schedule list is handed over.
            if (adapter.getItemCount() > 0)
                adapter.clear();

            adapter.setItems(data.getData().getJadwals());
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText(data.getText());
        }
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_with_recyclerview;
    }
}
