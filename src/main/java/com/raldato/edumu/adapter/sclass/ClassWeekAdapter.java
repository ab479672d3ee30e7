/*
 * Adapter that shows Jadwal rows with ItemClassWeekHolder. The constructor gives the base adapter
 * the holder type, and each row's binding is left entirely to the holder's bindView.
 */
package com.raldato.edumu.adapter.sclass;

import com.raldato.edumu.base.BaseRecyclerViewAdapter;
import com.raldato.edumu.holder.sclass.ItemClassWeekHolder;
import com.raldato.edumu.model.data.Jadwal;

public class ClassWeekAdapter extends BaseRecyclerViewAdapter<Jadwal, ItemClassWeekHolder> {

    public  ClassWeekAdapter(){
        super(ItemClassWeekHolder.class);
    }

    @Override
    protected void populateViewHolder(ItemClassWeekHolder viewHolder, Jadwal item, int position) {
        viewHolder.bindView(item);
    }
}
