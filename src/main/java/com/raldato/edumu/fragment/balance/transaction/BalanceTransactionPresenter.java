/*
 * Created by BalanceTransactionFragment; it hands the context to BasePresenter and adds nothing of
 * its own.
 */
package com.raldato.edumu.fragment.balance.transaction;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;

public class BalanceTransactionPresenter extends BasePresenter<BalanceTransactionContract.View> implements BalanceTransactionContract.Presenter {
    public BalanceTransactionPresenter(Context context) {
        super(context);
    }
}
