/*
 * Lists ChannelPayment entries nested under one parent row, binding each with the parent's
 * listener type and the fixed parent index.
 */
package com.raldato.edumu.adapter.feebill;

import com.raldato.edumu.base.BaseRecyclerViewAdapter;
import com.raldato.edumu.holder.feebill.ItemChannelPaymentChildHolder;
import com.raldato.edumu.model.data.ChannelPayment;

public class ChannelPaymentChildAdapter extends BaseRecyclerViewAdapter<ChannelPayment, ItemChannelPaymentChildHolder> {

    final ChannelPaymentAdapter.Listener listener;
    /**
     * Index of the parent row this list belongs to; it goes to every child holder so a selection
     * can be tied back to that parent.
     */
    final int positionParent;

    public ChannelPaymentChildAdapter(ChannelPaymentAdapter.Listener listener, int positionParent) {
        super(ItemChannelPaymentChildHolder.class);
        this.listener = listener;
        this.positionParent = positionParent;
    }

    @Override
    protected void populateViewHolder(ItemChannelPaymentChildHolder viewHolder, ChannelPayment item, int position) {
        viewHolder.bindView(item, listener, positionParent);
    }
}
