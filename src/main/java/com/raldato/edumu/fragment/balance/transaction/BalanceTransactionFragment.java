/*
 * Always shows the error state with a fixed placeholder message instead of content. onViewCreated
 * calls loadData, which reports a plain Throwable. getErrorMessage then maps any error to the same
 * text.
 */
package com.raldato.edumu.fragment.balance.transaction;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.raldato.edumu.R;
import com.raldato.edumu.base.BaseMvpFragment;

public class BalanceTransactionFragment extends BaseMvpFragment<RelativeLayout, BalanceTransactionContract.View, BalanceTransactionPresenter> implements BalanceTransactionContract.View {

    @Override
    public BalanceTransactionPresenter createPresenter() {
        return new BalanceTransactionPresenter(getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData(false);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // A bare Throwable is enough because getErrorMessage below never looks at it.
        showError(new Throwable(), false);
    }

    @Override
    protected String getErrorMessage(Throwable e, boolean pullToRefresh) {
        // Both arguments are ignored, so every error on this screen shows this text.
        return "Cooming Soon";
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_balance_transaction;
    }
}
