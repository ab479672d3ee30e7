/*
 * Shows the transfer screen inside a RelativeLayout content view, with its presenter built from
 * the current context. Loading fetches nothing and switches straight to the content state once the
 * view exists. The scan button opens the scanner. The submit text moves to the transfer account
 * page through the shared navigation listener, and a scan event received by the presenter leads to
 * the same page.
 */
package com.raldato.edumu.fragment.balance.transfer;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldato.edumu.IntentStarter;
import com.raldato.edumu.R;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.fragment.balance.profile.TransferAccountFragment;
import com.raldato.edumu.listener.OnChangeToolbar;
import com.rengwuxian.materialedittext.MaterialEditText;

public class TransferFragment extends BaseMvpFragment<RelativeLayout, TransferContract.View, TransferPresenter> implements TransferContract.View, OnChangeToolbar {


    @BindView(R.id.tvBalanceLabel)
    TextView tvBalanceLabel;
    @BindView(R.id.tvBalance)
    TextView tvBalance;
    @BindView(R.id.etAmount)
    MaterialEditText etAmount;
    @BindView(R.id.btnScan)
    Button btnScan;
    @BindView(R.id.tvSubmit)
    TextView tvSubmit;

    @BindView(R.id.contentView)
    RelativeLayout contentView;
    @BindView(R.id.errorView)
    TextView errorView;
    @BindView(R.id.loadingView)
    ProgressBar loadingView;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_transfer;
    }

    @Override
    public TransferPresenter createPresenter() {
        return new TransferPresenter(getContext());
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs right after the base setup, so the content view is shown as soon as the fragment's
        // view exists.
        loadData(false);
    }

    @Override
    public void loadData(boolean isPullToRefresh) {
        // Whatever isPullToRefresh holds, nothing is loaded and the content view is shown at once.
        showContent();
    }

    @Override
    public String getTitle() {
        return "Transfer";
    }


    @OnClick({R.id.btnScan, R.id.tvSubmit})
    public void onViewClicked(View view) {
        // Both bound clicks arrive here and the view id picks the action; any other id falls
        // through the switch and does nothing.
        switch (view.getId()) {
            case R.id.btnScan:
                IntentStarter.showScanner(getContext());
                break;
            case R.id.tvSubmit:
                // menuFrom fragment trs ke TransferAccountFragment
                mListener.gotoPage(new TransferAccountFragment(), false, null);
                break;
        }
    }

}
