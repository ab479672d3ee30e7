/*
 * RecyclerView adapter for a list of Jadwal items. It hands ItemClassClassesHolder's class to the
 * base adapter, and for each row the holder binds the Jadwal itself.
 */
package com.raldato.edumu.adapter.sclass;

import com.raldato.edumu.base.BaseRecyclerViewAdapter;
import com.raldato.edumu.holder.sclass.ItemClassClassesHolder;
import com.raldato.edumu.model.data.Jadwal;

public class ClassClassesAdapter extends BaseRecyclerViewAdapter<Jadwal, ItemClassClassesHolder> {
    public ClassClassesAdapter() {
        super(ItemClassClassesHolder.class);
    }

    @Override
    protected void populateViewHolder(ItemClassClassesHolder viewHolder, Jadwal model, int position) {
        viewHolder.bindView(model);
    }
}
