/*
 * Shows SppTransactionDetail rows; the base adapter is given the ItemSppDetailHolder class, and
 * each bind forwards the detail item to its holder as it is.
 */
package com.raldato.edumu.adapter.feebill;

import com.raldato.edumu.base.BaseRecyclerViewAdapter;
import com.raldato.edumu.holder.feebill.ItemSppDetailHolder;
import com.raldato.edumu.model.data.SppTransactionDetail;

public class SppDetailAdapter extends BaseRecyclerViewAdapter<SppTransactionDetail, ItemSppDetailHolder> {

    public SppDetailAdapter() {
        super(ItemSppDetailHolder.class);
    }

    @Override
    protected void populateViewHolder(ItemSppDetailHolder viewHolder, SppTransactionDetail item, int position) {
        viewHolder.bindView(item);
    }
}
