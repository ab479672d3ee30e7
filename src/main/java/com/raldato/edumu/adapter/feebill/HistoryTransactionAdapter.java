/*
 * Lists PaymentTransaction rows on the loading adapter base, which takes the loading listener. The
 * click listener is not given when a holder is created; it reaches a holder only through bindView,
 * so a holder has it only after its first bind.
 */
package com.raldato.edumu.adapter.feebill;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.raldato.edumu.base.BaseRecyclerViewLoadingAdapter;
import com.raldato.edumu.holder.ItemLoadingHolder;
import com.raldato.edumu.holder.feebill.ItemHistoryTransactionHolder;
import com.raldato.edumu.model.data.PaymentTransaction;

public class HistoryTransactionAdapter extends BaseRecyclerViewLoadingAdapter<PaymentTransaction> {

    final Listener listener;

    public HistoryTransactionAdapter(ItemLoadingHolder.ItemViewLoadingListener loadingListener, Listener listener) {
        super(loadingListener);
        this.listener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderChild(ViewGroup parent, int viewType, LayoutInflater inflater) {
        return new ItemHistoryTransactionHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolderChild(RecyclerView.ViewHolder holder, int position, PaymentTransaction model) {
        // A holder of any other type is skipped and gets no listener.
        if (holder instanceof ItemHistoryTransactionHolder)
            ((ItemHistoryTransactionHolder) holder).bindView(model, listener);
    }

    @Override
    protected int getItemViewTypeChild(int position) {
        // All data rows share this single type, and holder creation ignores viewType.
        return 1;
    }

    public interface Listener {
        void onItemClick(PaymentTransaction item, int position);
    }
}
