/*
 * Lists DataSppDetailDate entries: the base adapter gets the ItemSppTransDetailDateHolder class,
 * and each row's entry goes straight to that holder's bindView.
 */
package com.raldato.edumu.adapter.feebill;

import com.raldato.edumu.base.BaseRecyclerViewAdapter;
import com.raldato.edumu.holder.feebill.ItemSppTransDetailDateHolder;
import com.raldato.edumu.model.other.DataSppDetailDate;

public class SppTransDetailDateAdapter extends BaseRecyclerViewAdapter<DataSppDetailDate, ItemSppTransDetailDateHolder> {

    public SppTransDetailDateAdapter() {
        super(ItemSppTransDetailDateHolder.class);
    }

    @Override
    protected void populateViewHolder(ItemSppTransDetailDateHolder viewHolder, DataSppDetailDate item, int position) {
        viewHolder.bindView(item);
    }
}
