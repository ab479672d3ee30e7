/*
 * Shows the e-money menu screen: a scrollable set of six tappable rows, each of which opens
 * another balance page or the scanner. The layout is bound through view-binding annotations. After
 * the view is created, loadData is called once, and it switches straight to the content state
 * because nothing is fetched. Navigation goes through the base fragment's mListener.gotoPage,
 * except the scan row, which hands off to IntentStarter.showScanner. The toolbar title comes from
 * getTitle through the OnChangeToolbar interface.
 */
package com.raldato.edumu.fragment.balance.main;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldato.edumu.IntentStarter;
import com.raldato.edumu.R;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.fragment.balance.recived.BalanceReceiveFragment;
import com.raldato.edumu.fragment.balance.topup.add.TopUpAddFragment;
import com.raldato.edumu.fragment.balance.transaction.BalanceTransactionFragment;
import com.raldato.edumu.fragment.balance.transfer.TransferFragment;
import com.raldato.edumu.fragment.balance.withdraw.WithdrawFragment;
import com.raldato.edumu.listener.OnChangeToolbar;

/**
 * Acts as its own contract view and as the source of the toolbar title.
 */
public class BalanceMainFragment extends BaseMvpFragment<RelativeLayout, BalanceMainContract.View, BalanceMainPresenter> implements BalanceMainContract.View, OnChangeToolbar {

    @BindView(R.id.contentView)
    NestedScrollView contentView;
    @BindView(R.id.errorView)
    TextView errorView;
    @BindView(R.id.loadingView)
    ProgressBar loadingView;
    @BindView(R.id.layTopUp)
    LinearLayout layTopUp;
    @BindView(R.id.layTransfer)
    LinearLayout layTransfer;
    @BindView(R.id.layScan)
    LinearLayout layScan;
    @BindView(R.id.layReceive)
    LinearLayout layReceive;
    @BindView(R.id.layTransaction)
    LinearLayout layTransaction;
    @BindView(R.id.layWithdraw)
    LinearLayout layWithdraw;

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_balance_main;
    }

    @Override
    public BalanceMainPresenter createPresenter() { return new BalanceMainPresenter(getContext()); }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Passes false because this is the first load, not a user-triggered refresh.
        loadData(false);
    }

    /**
     * Ignores pullToRefresh: both values lead straight to showContent, so this class never shows
     * the loading or error views itself.
     */
    @Override
    public void loadData(boolean pullToRefresh) {
        showContent();
    }

    /**
     * One handler serves all six rows, so the ID list here must match the cases below; a listed ID
     * with no case is bound but does nothing when clicked.
     */
    @OnClick({R.id.layTopUp, R.id.layTransfer, R.id.layScan, R.id.layReceive, R.id.layTransaction, R.id.layWithdraw})
    public void onViewClicked(View view) {
        // Each tap builds a fresh fragment instance for the target page; an ID with no matching
        // case falls through the switch and nothing happens.
        switch (view.getId()) {
            case R.id.layTopUp:
                mListener.gotoPage(new TopUpAddFragment(), false, null);
                break;
            case R.id.layTransfer:
                mListener.gotoPage(new TransferFragment(), false, null);
                break;
            case R.id.layScan:
                // Scan starts the scanner through IntentStarter instead of gotoPage, so no
                // fragment is pushed from here.
                IntentStarter.showScanner(getContext());
                break;
            case R.id.layReceive:
                mListener.gotoPage(new BalanceReceiveFragment(), false, null);
                break;
            case R.id.layTransaction:
                mListener.gotoPage(new BalanceTransactionFragment(), false, null);
                break;
            case R.id.layWithdraw:
                mListener.gotoPage(new WithdrawFragment(), false, null);
                break;
        }
    }

    @Override
    public String getTitle() {
        // Returned as the toolbar title; it is a fixed literal, not a string resource, so it is
        // not translated.
        return "e-Money";
    }
}
