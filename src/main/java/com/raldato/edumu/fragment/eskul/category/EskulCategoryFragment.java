/*
 * Shows a swipe-refreshable vertical list of categories and opens that category's content list
 * when a row is tapped. onViewCreated sets up the adapter and click handling, then asks the
 * presenter for the first load. Results come back through setData, which either replaces the
 * adapter's rows or hides the list and shows the response text. The tapped row's category id and
 * name become the list fragment's arguments.
 */
package com.raldato.edumu.fragment.eskul.category;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.raldato.edumu.R;
import com.raldato.edumu.adapter.CategoryAdapter;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.fragment.eskul.list.EksulListFragmentFragment;
import com.raldato.edumu.fragment.eskul.list.EksulListFragmentFragmentBuilder;
import com.raldato.edumu.listener.OnChangeToolbar;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.utils.ItemClickSupport;

public class EskulCategoryFragment extends BaseMvpFragment<SwipeRefreshLayout, EskulCategoryContract.View, EskulCategoryPresenter> implements EskulCategoryContract.View, OnChangeToolbar {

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

    private CategoryAdapter adapter;

    @Override
    public EskulCategoryPresenter createPresenter() {
        return new EskulCategoryPresenter(getContext());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_with_recyclerview_refresh;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new CategoryAdapter();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);
        // Nested scrolling is switched off both on the view and through ViewCompat, so the list
        // keeps its scroll to itself inside an enclosing scrolling parent.
        ViewCompat.setNestedScrollingEnabled(recyclerView,false);
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener((recyclerView1, position, v) -> {
            Integer catId = adapter.getItem(position).getCatId();
            // The navigation tag appends the category id to the list class's simple name, e.g. id
            // 7 gives "EksulListFragmentFragment7", so each category gets a distinct tag.
            mListener.gotoPage(
                    new EksulListFragmentFragmentBuilder(catId,adapter.getItem(position).getCatName()).build(),
                    false,
                    EksulListFragmentFragment.class.getSimpleName()+catId);
        });

        // The first load passes false, so the presenter records it as an initial load rather than
        // a refresh.
        loadData(false);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        presenter.loadData(pullToRefresh);
    }

    @Override
    public void setData(ApiResponse data) {
        // Old rows are dropped before either branch runs, so a failed response also leaves the
        // list empty rather than showing stale categories.
        if (adapter.getItemCount() > 0) {
            adapter.clear();
        }
        if(data.getStatus()){
            this.adapter.setItems(data.getData().getCategories());
            recyclerView.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            // On a failed status the server's text replaces the list, and the recycler is hidden.
            emptyView.setText(data.getText());
        }
    }

    @Override
    public String getTitle() {
        // The toolbar title comes from a fixed string resource, whatever data was loaded.
        return getContext().getString(R.string.text_menu_extra_mu);
    }
}
