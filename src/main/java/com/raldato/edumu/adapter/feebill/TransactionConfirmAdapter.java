/*
 * Lists PaymentTransConfirm rows, binding each with a shared listener whose only callback receives
 * an image URL string.
 */
package com.raldato.edumu.adapter.feebill;

import com.raldato.edumu.base.BaseRecyclerViewAdapter;
import com.raldato.edumu.holder.feebill.ItemTransactionConfirmHolder;
import com.raldato.edumu.model.data.PaymentTransConfirm;

public class TransactionConfirmAdapter extends BaseRecyclerViewAdapter<PaymentTransConfirm, ItemTransactionConfirmHolder> {

    final Listener listener;

    public TransactionConfirmAdapter(Listener listener) {
        super(ItemTransactionConfirmHolder.class);
        this.listener = listener;
    }

    @Override
    protected void populateViewHolder(ItemTransactionConfirmHolder viewHolder, PaymentTransConfirm item, int position) {
        viewHolder.bindView(item, listener);
    }

    public interface Listener {
        /**
         * Receives a URL string rather than the item or its position, so the caller learns only
         * which image was chosen.
         */
        void onClickImage(String url);
    }
}
