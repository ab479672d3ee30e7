package com.raldato.edumu.fragment.balance.withdraw;

import android.widget.RelativeLayout;

import com.raldato.edumu.R;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.listener.OnChangeToolbar;

/**
 * e-Money withdraw page. No endpoint exists for it, so it shows the "coming soon" page.
 */
public class WithdrawFragment extends BaseMvpFragment<RelativeLayout, WithdrawContract.View, WithdrawPresenter>
        implements WithdrawContract.View, OnChangeToolbar {

    @Override
    public WithdrawPresenter createPresenter() {
        return new WithdrawPresenter(getContext());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_coming_soon;
    }

    @Override
    public String getTitle() {
        return "Tarik Saldo";
    }
}
