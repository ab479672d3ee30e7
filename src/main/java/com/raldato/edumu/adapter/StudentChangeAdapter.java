/*
 * Shows User records with ItemStudentChangeHolder. The base adapter receives the holder class, and
 * each model is handed to bindView.
 */
package com.raldato.edumu.adapter;

import com.raldato.edumu.base.BaseRecyclerViewAdapter;
import com.raldato.edumu.holder.ItemStudentChangeHolder;
import com.raldato.edumu.model.data.User;

public class StudentChangeAdapter extends BaseRecyclerViewAdapter<User, ItemStudentChangeHolder> {


    public StudentChangeAdapter() {
        super(ItemStudentChangeHolder.class);
    }

    @Override
    protected void populateViewHolder(ItemStudentChangeHolder viewHolder, User model, int position) {
        // Binding ignores the position and depends only on the User model.
        viewHolder.bindView(model);
    }
}
