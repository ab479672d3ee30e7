/*
 * Presents the transfer screen, and on a scan event it moves to the transfer account page after a
 * short delay.
 */
package com.raldato.edumu.fragment.balance.transfer;

import android.content.Context;
import android.os.Handler;

import com.raldato.edumu.base.BasePresenter;
import com.raldato.edumu.fragment.balance.profile.TransferAccountFragment;
import com.raldato.edumu.model.eventbus.EventScan;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TransferPresenter extends BasePresenter<TransferContract.View> implements TransferContract.Presenter {

    public TransferPresenter(Context context) {
        super(context);
        isEventBus = true;
    }




    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventScan(EventScan event) {
        // new Handler() binds to the calling thread's looper, and ThreadMode.MAIN makes that the
        // main thread, so the 300 ms delayed step runs there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The view may have gone during the delay, so navigation happens only if it is
                // still attached.
                if (isViewAttached()) getView().getMListener().gotoPage(new TransferAccountFragment(), false, null);
            }
        }, 300);
        // setelah scaan akan ke transfer account frag
    }

}
