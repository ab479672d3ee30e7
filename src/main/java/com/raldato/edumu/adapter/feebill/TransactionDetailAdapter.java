/*
 * Shows TransPaymentDetail rows by giving the base adapter the ItemTransactionDetailHolder class
 * and forwarding each item to that holder on bind, with no listener.
 */
package com.raldato.edumu.adapter.feebill;

import com.raldato.edumu.base.BaseRecyclerViewAdapter;
import com.raldato.edumu.holder.feebill.ItemTransactionDetailHolder;
import com.raldato.edumu.model.data.TransPaymentDetail;

public class TransactionDetailAdapter extends BaseRecyclerViewAdapter<TransPaymentDetail, ItemTransactionDetailHolder> {

    public TransactionDetailAdapter() {
        super(ItemTransactionDetailHolder.class);
    }

    @Override
    protected void populateViewHolder(ItemTransactionDetailHolder viewHolder, TransPaymentDetail item, int position) {
        viewHolder.bindView(item);
    }
}
