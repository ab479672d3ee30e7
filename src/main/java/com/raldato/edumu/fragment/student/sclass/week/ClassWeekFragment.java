/*
 * Shows the week's timetable. Each time the view is created, it sets up a vertical list with a new
 * ClassWeekAdapter and asks the presenter to load. The presenter hands the response back through
 * setData, which either fills the list or shows the server's text in emptyView.
 */
package com.raldato.edumu.fragment.student.sclass.week;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.raldato.edumu.R;
import com.raldato.edumu.adapter.sclass.ClassWeekAdapter;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.model.ApiResponse;

/**
 * Lists the week's timetable as one card per day, each with that day's lessons.
 */
public class ClassWeekFragment extends BaseMvpFragment<RelativeLayout, ClassWeekContract.View, ClassWeekPresenter>
        implements ClassWeekContract.View {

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
    /**
     * Recreated in onViewCreated, so a rebuilt view starts with an empty adapter.
     */
    private ClassWeekAdapter adapter;

    @Override
    public ClassWeekPresenter createPresenter() {
        return new ClassWeekPresenter(getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        adapter = new ClassWeekAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        // Loads right away, after the adapter is attached, so setData always finds it set.
        loadData(false);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // pullToRefresh is ignored; every load goes through the same presenter call.
        presenter.loadData();
    }

    @Override
    public void setData(ApiResponse data) {
        // A false status hides the list and shows data.getText() instead, leaving any old rows in
        // the adapter.
        if (data.getStatus()) {
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
            // setItems appends, so a reload clears first.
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
