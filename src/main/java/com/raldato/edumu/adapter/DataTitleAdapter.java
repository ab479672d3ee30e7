/*
 * Lists DataTitle items through BaseRecyclerViewAdapter with ItemDataTitleHolder rows, and
 * populateViewHolder passes each item to the holder's bindView without using the position.
 */
package com.raldato.edumu.adapter;

import com.raldato.edumu.base.BaseRecyclerViewAdapter;
import com.raldato.edumu.holder.ItemDataTitleHolder;
import com.raldato.edumu.model.other.DataTitle;

public class DataTitleAdapter extends BaseRecyclerViewAdapter<DataTitle, ItemDataTitleHolder> {

    public DataTitleAdapter() {
        super(ItemDataTitleHolder.class);
    }

    @Override
    protected void populateViewHolder(ItemDataTitleHolder viewHolder, DataTitle item, int position) {
        viewHolder.bindView(item);
    }
}
