/*
 * Shows one list screen inside a NestedScrollView. Once the view exists, onViewCreated sets up a
 * RecyclerView that does not scroll on its own and asks FeeAndBillPresenter for a first load. The
 * presenter posts to spp/list, and the response comes back through setData. setData fills the two
 * header texts and replaces the adapter's rows with the returned spp list. getTitle supplies the
 * toolbar text required by OnChangeToolbar.
 */
package com.raldato.edumu.fragment.feebill;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.raldato.edumu.R;
import com.raldato.edumu.adapter.FeeBillAdapter;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.listener.OnChangeToolbar;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.utils.DividerItemDecoration;
import com.raldato.edumu.utils.Str;

public class FeeAndBillFragment extends BaseMvpFragment<NestedScrollView, FeeAndBillContract.View, FeeAndBillPresenter> implements FeeAndBillContract.View, OnChangeToolbar {

  @BindView(R.id.tvHeader)
  TextView tvHeader;
  @BindView(R.id.tvSubHeader)
  TextView tvSubHeader;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  @BindView(R.id.contentView)
  NestedScrollView contentView;
  @BindView(R.id.errorView)
  TextView errorView;
  @BindView(R.id.loadingView)
  ProgressBar loadingView;

  private FeeBillAdapter adapter;

  @Override
  public FeeAndBillPresenter createPresenter() {
    return new FeeAndBillPresenter(getContext());
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    adapter = new FeeBillAdapter();
    // Nested scrolling is turned off both directly and through ViewCompat, so the enclosing
    // NestedScrollView scrolls the whole page instead of the list scrolling inside it.
    recyclerView.setHasFixedSize(true);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
    recyclerView.setAdapter(adapter);
    recyclerView.setNestedScrollingEnabled(false);
    ViewCompat.setNestedScrollingEnabled(recyclerView,false);

    // Passes false, so this counts as a first load, not a refresh. It runs after the adapter is
    // attached, so setData has a list to fill.
    loadData(false);
  }

  @Override
  public void loadData(boolean isRefresh) {
    presenter.loadData(isRefresh);
  }

  @Override
  public void setData(ApiResponse data) {
    // Header and subheader come from the response's text and method fields, each passed through
    // Str.getText with "" as the second argument.
    tvHeader.setText(Str.getText(data.getText(),""));
    tvSubHeader.setText(Str.getText(data.getMethod(),""));

    // Clearing first drops rows from an earlier response before the new list is set. The count
    // check skips clear when the adapter is still empty, as on the first load.
    if (adapter.getItemCount() > 0) {
      adapter.clear();
    }
    adapter.setItems(data.getData().getSppList());
  }

  @Override
  public String getTitle() {
    // Needs an attached Context, because the title is read from string resources.
    return getContext().getResources().getString(R.string.text_fee_and_bill);
  }
  @Override
  protected int getLayoutRes() {
    return R.layout.fragment_fee_and_bill;
  }

}
