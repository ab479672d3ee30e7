/*
 * Adapter that binds each Jadwal to an ItemClassWeekMapelHolder. The base adapter receives the
 * holder class, and the row position is ignored, so the item alone decides what a row shows.
 */
package com.raldato.edumu.adapter.sclass;

import com.raldato.edumu.base.BaseRecyclerViewAdapter;
import com.raldato.edumu.holder.sclass.ItemClassWeekMapelHolder;
import com.raldato.edumu.model.data.Jadwal;

public class ClassWeekMapelAdapter extends BaseRecyclerViewAdapter<Jadwal, ItemClassWeekMapelHolder> {


    public ClassWeekMapelAdapter() {
        super(ItemClassWeekMapelHolder.class);
    }

    @Override
    protected void populateViewHolder(ItemClassWeekMapelHolder viewHolder, Jadwal item, int position) {

        viewHolder.bindView(item);
    }
}
