package com.raldato.edumu.fragment.balance.topup.add;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;

/**
 * Created by TopUpAddFragment; it hands the context to BasePresenter and adds no behavior of its
 * own.
 */
public class TopUpAddPresenter extends BasePresenter<TopUpAddContract.View> implements TopUpAddContract.Presenter {
    public TopUpAddPresenter(Context context) {
        super(context);
    }
}
