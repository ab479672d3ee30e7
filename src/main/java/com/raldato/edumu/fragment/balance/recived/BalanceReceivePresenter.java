/*
 * Created by BalanceReceiveFragment; it only hands the context to BasePresenter and adds no
 * behavior of its own.
 */
package com.raldato.edumu.fragment.balance.recived;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;

public class BalanceReceivePresenter extends BasePresenter<BalanceReceiveContract.View> implements BalanceReceiveContract.Presenter {
    public BalanceReceivePresenter(Context context) {
        super(context);
    }
}
