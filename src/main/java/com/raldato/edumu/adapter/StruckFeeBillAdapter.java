/*
 * Shows DataTitle rows in a RecyclerView through ItemStruckFeeBillHolder. The holder class goes to
 * the base adapter, and each model is passed straight to bindView.
 */
package com.raldato.edumu.adapter;

import com.raldato.edumu.base.BaseRecyclerViewAdapter;
import com.raldato.edumu.holder.ItemStruckFeeBillHolder;
import com.raldato.edumu.model.other.DataTitle;

public class StruckFeeBillAdapter extends BaseRecyclerViewAdapter<DataTitle, ItemStruckFeeBillHolder> {


    public StruckFeeBillAdapter() {
        super(ItemStruckFeeBillHolder.class);
    }

    @Override
    protected void populateViewHolder(ItemStruckFeeBillHolder viewHolder, DataTitle model, int position) {
        // The position is not used; the holder alone renders the row.
        viewHolder.bindView(model);
    }

}
