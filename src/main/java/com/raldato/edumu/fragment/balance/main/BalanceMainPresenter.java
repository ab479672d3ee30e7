package com.raldato.edumu.fragment.balance.main;

import android.content.Context;
import android.os.Handler;

import com.raldato.edumu.base.BasePresenter;
import com.raldato.edumu.fragment.balance.profile.TransferAccountFragment;
import com.raldato.edumu.model.eventbus.EventScan;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BalanceMainPresenter extends BasePresenter<BalanceMainContract.View> implements BalanceMainContract.Presenter{

    public BalanceMainPresenter(Context context) {
        super(context);
        isEventBus = true;
    }

    /**
     * Delivered on the main thread. It waits 300 ms before opening the transfer page and then
     * calls getView(), skipping the page change if no view is attached when the delay ends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventScan(final EventScan eventScan) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                BalanceMainContract.View view = getView();
                if (view == null) {
                    return;
                }
                view.getMListener().gotoPage(new TransferAccountFragment(), false, null);
            }
        }, 300);
    }
}
