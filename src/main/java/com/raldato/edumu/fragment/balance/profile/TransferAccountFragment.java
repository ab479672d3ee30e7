/*
 * Shows a transfer screen with a balance, a two-row detail list, an amount field and a pay button.
 * onViewCreated sets up the list with a vertical layout and dividers and fills it with two fixed
 * label-value rows. It then calls loadData, which goes straight to the content state. Clicking pay
 * opens a dialog through the base fragment's showConfirmDialog.
 */
package com.raldato.edumu.fragment.balance.profile;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldato.edumu.R;
import com.raldato.edumu.adapter.DataTitleAdapter;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.model.other.DataTitle;
import com.raldato.edumu.utils.DividerItemDecoration;
import com.rengwuxian.materialedittext.MaterialEditText;

public class TransferAccountFragment extends BaseMvpFragment<RelativeLayout, TransferAccountContract.View, TransferAccountPresenter> implements TransferAccountContract.View {

    @BindView(R.id.tvBalanceLabel)
    TextView tvBalanceLabel;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.rvProfile)
    RecyclerView rvProfile;
    @BindView(R.id.etAmount)
    MaterialEditText etAmount;
    @BindView(R.id.btnPay)
    Button btnPay;
    @BindView(R.id.layAction)
    LinearLayout layAction;
    @BindView(R.id.contentView)
    RelativeLayout contentView;
    @BindView(R.id.errorView)
    TextView errorView;
    @BindView(R.id.loadingView)
    ProgressBar loadingView;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_transfer_account;
    }

    @Override
    public TransferAccountPresenter createPresenter() { return new TransferAccountPresenter(getContext()); }

    @Override
    public void onViewCreated(final View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter is local and new on each view creation, so the rows added below are not
        // duplicated when the view is recreated.
        final DataTitleAdapter dataTitleAdapter = new DataTitleAdapter();

        // Tells the list that its own size does not depend on adapter contents, so item changes do
        // not force the list to re-measure itself.
        rvProfile.setHasFixedSize(true);
        rvProfile.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvProfile.addItemDecoration(new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL));
        // Nested scrolling is turned off both directly and through ViewCompat, so the list does
        // not take part in nested scrolling with its parent.
        rvProfile.setNestedScrollingEnabled(false);
        ViewCompat.setNestedScrollingEnabled(rvProfile, false);
        rvProfile.setAdapter(dataTitleAdapter);

        // Rows appear in the order they are added: the phone row first, then the name row, whose
        // label comes from a string resource.
        dataTitleAdapter.addItem(new DataTitle("No. Hp", "0812345678910"));
        dataTitleAdapter.addItem(new DataTitle(getString(R.string.name), "Koperasi Sekolah"));

        // Called after the list is filled, so the content state appears with both rows already
        // present.
        loadData(false);
    }

    /**
     * Both refresh modes only show content; nothing is fetched, so the error view is never shown
     * from here.
     */
    @Override
    public void loadData(boolean pullToRefresh) {
        showContent();
    }

    @OnClick(R.id.btnPay)
    public void onViewClicked() {
        // Every tap shows the same dialog with fixed arguments, whatever the amount field holds.
        showConfirmDialog(0, "Coming Soon", "", "OK", null, "aa", true);
    }

}
