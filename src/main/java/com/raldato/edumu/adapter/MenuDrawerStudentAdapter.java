/*
 * Shows User records in a RecyclerView through ItemMenuDrawerStudentHolder. The holder class is
 * given to the base adapter, and each row's User goes straight to bindView.
 */
package com.raldato.edumu.adapter;

import com.raldato.edumu.base.BaseRecyclerViewAdapter;
import com.raldato.edumu.holder.ItemMenuDrawerStudentHolder;
import com.raldato.edumu.model.data.User;

public class MenuDrawerStudentAdapter extends BaseRecyclerViewAdapter<User, ItemMenuDrawerStudentHolder> {

    public MenuDrawerStudentAdapter() {
        super(ItemMenuDrawerStudentHolder.class);
    }

    @Override
    protected void populateViewHolder(ItemMenuDrawerStudentHolder viewHolder, User model, int position) {
        // No per-position logic here; the holder alone decides what each row shows.
        viewHolder.bindView(model);
    }

}
