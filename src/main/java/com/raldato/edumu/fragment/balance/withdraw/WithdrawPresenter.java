/*
 * Presenter for the withdraw screen that passes its context to the base presenter and adds no
 * behaviour.
 */
package com.raldato.edumu.fragment.balance.withdraw;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;

public class WithdrawPresenter extends BasePresenter<WithdrawContract.View> implements WithdrawContract.Presenter {

    public WithdrawPresenter(Context context) {
        super(context);
    }
}
