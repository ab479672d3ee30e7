/*
 * Lists Spp items through BaseRecyclerViewAdapter in ItemFeeBillHolder rows, passing each item to
 * bindView without using the position.
 */
package com.raldato.edumu.adapter;

import com.raldato.edumu.base.BaseRecyclerViewAdapter;
import com.raldato.edumu.holder.ItemFeeBillHolder;
import com.raldato.edumu.model.data.Spp;

public class FeeBillAdapter extends BaseRecyclerViewAdapter<Spp, ItemFeeBillHolder> {

    public FeeBillAdapter() {
        super(ItemFeeBillHolder.class);
    }

    @Override
    protected void populateViewHolder(ItemFeeBillHolder viewHolder, Spp item, int position) {
        viewHolder.bindView(item);
    }
}
