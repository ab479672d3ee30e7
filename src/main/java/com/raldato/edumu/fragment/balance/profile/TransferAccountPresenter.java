/*
 * Presenter for the transfer account screen; it adds nothing to BasePresenter beyond passing the
 * context to its constructor.
 */
package com.raldato.edumu.fragment.balance.profile;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;

public class TransferAccountPresenter extends BasePresenter<TransferAccountContract.View> implements TransferAccountContract.Presenter{
    public TransferAccountPresenter(Context context) {
        super(context);
    }
}
