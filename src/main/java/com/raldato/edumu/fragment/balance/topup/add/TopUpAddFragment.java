/*
 * Fills a vertical list with banks parsed from the bank.json asset and lets the user mark one of
 * them by tapping. Each adapter item carries its own selected flag. positionSelected remembers
 * which index this fragment last marked, so the previous choice can be cleared when a new one is
 * tapped. After setup the fragment shows its content directly, and the presenter only receives the
 * context.
 */
package com.raldato.edumu.fragment.balance.topup.add;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldato.edumu.R;
import com.raldato.edumu.adapter.emoney.BankAdapter;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.model.data.Bank;
import com.raldato.edumu.utils.CommonUtilities;
import com.raldato.edumu.utils.DividerItemDecoration;
import com.raldato.edumu.utils.ItemClickSupport;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.util.ArrayList;

public class TopUpAddFragment extends BaseMvpFragment<RelativeLayout, TopUpAddContract.View, TopUpAddPresenter> implements TopUpAddContract.View {

    @BindView(R.id.tvBalanceLabel)
    TextView tvBalanceLabel;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.etAmount)
    MaterialEditText etAmount;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    @BindView(R.id.contentView)
    RelativeLayout contentView;
    @BindView(R.id.errorView)
    TextView errorView;
    @BindView(R.id.loadingView)
    ProgressBar loadingView;
    private BankAdapter adapter;
    /**
     * Holds -1 until the first tap; after that it is the index this fragment last marked as
     * selected.
     */
    private int positionSelected = -1;

    @Override
    public TopUpAddPresenter createPresenter() {
        return new TopUpAddPresenter(getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        adapter = new BankAdapter();
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // Nested scrolling is turned off both here and through ViewCompat below, so the list does
        // not scroll on its own inside its parent.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        ViewCompat.setNestedScrollingEnabled(recyclerView, false);

        recyclerView.setAdapter(adapter);
        // The asset is read as a single JSON string and parsed into the list below.
        String json = CommonUtilities.loadJSONFromAsset(getContext(), "bank.json");

        // The TypeToken is needed because ArrayList<Bank>'s element type is erased at runtime, and
        // Gson would otherwise not know to build Bank objects.
        ArrayList<Bank> items = new Gson().fromJson(json, new TypeToken<ArrayList<Bank>>(){}.getType());
        adapter.setItems(items);

        ItemClickSupport.addTo(recyclerView)
                .setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
                    @Override
                    public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                        // Single selection: clear the previously chosen bank before marking the new one
                        if(!adapter.getItem(position).isSelected()){
                            // The > -1 guard covers the first tap, when no earlier item exists to
                            // unmark. For example, tapping row 2 and then row 4 clears row 2
                            // before marking row 4.
                            if(positionSelected > -1) adapter.getItem(positionSelected).setSelected(false);
                            adapter.getItem(position).setSelected(true);
                            // A full refresh redraws both the unmarked row and the newly marked
                            // one.
                            adapter.notifyDataSetChanged();
                            // Updated only when the selection changes, so tapping the row that is
                            // already selected leaves everything as it is and never deselects it.
                            positionSelected = position;
                        }
                    }
                });

        loadData(false);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // The list comes from the local asset, so loading only needs to reveal the content.
        showContent();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_top_up_add;
    }

    @OnClick(R.id.tvSubmit)
    public void onViewClicked() {
    }
}
