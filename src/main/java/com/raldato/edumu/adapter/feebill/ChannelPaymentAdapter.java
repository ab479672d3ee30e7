/*
 * Lists ChannelPayment rows, giving each holder its row and a listener of the type that
 * ChannelPaymentChildAdapter also takes.
 */
package com.raldato.edumu.adapter.feebill;

import com.raldato.edumu.base.BaseRecyclerViewAdapter;
import com.raldato.edumu.holder.feebill.ItemChannelPaymentHolder;
import com.raldato.edumu.model.data.ChannelPayment;

public class ChannelPaymentAdapter extends BaseRecyclerViewAdapter<ChannelPayment, ItemChannelPaymentHolder> {

    final Listener listener;

    public ChannelPaymentAdapter(Listener listener) {
        super(ItemChannelPaymentHolder.class);
        this.listener = listener;
    }

    @Override
    protected void populateViewHolder(ItemChannelPaymentHolder viewHolder, ChannelPayment item, int position) {
        viewHolder.bindView(item, listener);
    }

    public interface Listener {
        /**
         * Reports a top-level row by its index.
         */
        void onItemSelected(int positionParent);
        /**
         * Reports a nested selection by the parent row index and the child's index within that
         * parent.
         */
        void onChildItemSelected(int positionParent, int positionChild);
    }
}
