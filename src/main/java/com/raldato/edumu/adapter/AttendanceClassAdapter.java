/*
 * Lists AttendanceClass items through BaseRecyclerViewAdapter using ItemAttendanceClassHolder
 * rows, where populateViewHolder passes each model to bindView with no listener or position.
 */
package com.raldato.edumu.adapter;

import com.raldato.edumu.base.BaseRecyclerViewAdapter;
import com.raldato.edumu.holder.ItemAttendanceClassHolder;
import com.raldato.edumu.model.data.AttendanceClass;

public class AttendanceClassAdapter extends BaseRecyclerViewAdapter<AttendanceClass, ItemAttendanceClassHolder> {

    public AttendanceClassAdapter() {
        super(ItemAttendanceClassHolder.class);
    }

    @Override
    protected void populateViewHolder(ItemAttendanceClassHolder viewHolder, AttendanceClass model, int position) {
        viewHolder.bindView(model);
    }
}
