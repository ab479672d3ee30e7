/*
 * Lists Tugas items through BaseRecyclerViewAdapter, which receives the ItemAssignmentHolder class
 * in the constructor; populateViewHolder then passes each item unchanged to the holder's bindView.
 */
package com.raldato.edumu.adapter;

import com.raldato.edumu.base.BaseRecyclerViewAdapter;
import com.raldato.edumu.holder.ItemAssignmentHolder;
import com.raldato.edumu.model.data.Tugas;

public class AssignmentAdapter extends BaseRecyclerViewAdapter<Tugas, ItemAssignmentHolder> {

    public AssignmentAdapter() {
        super(ItemAssignmentHolder.class);
    }

    @Override
    protected void populateViewHolder(ItemAssignmentHolder viewHolder, Tugas model, int position) {
        viewHolder.bindView(model);
    }
}
