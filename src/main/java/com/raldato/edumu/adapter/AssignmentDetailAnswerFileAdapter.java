/*
 * Lists TugasAnswerFile items through BaseRecyclerViewAdapter with ItemAssignmentAnswerFileHolder
 * rows; unlike AssignmentAnswerFileAdapter, rows get no listener, only the model.
 */
package com.raldato.edumu.adapter;

import com.raldato.edumu.base.BaseRecyclerViewAdapter;
import com.raldato.edumu.holder.ItemAssignmentAnswerFileHolder;
import com.raldato.edumu.model.data.TugasAnswerFile;

public class AssignmentDetailAnswerFileAdapter extends BaseRecyclerViewAdapter<TugasAnswerFile, ItemAssignmentAnswerFileHolder> {

    public AssignmentDetailAnswerFileAdapter() {
        super(ItemAssignmentAnswerFileHolder.class);
    }

    @Override
    protected void populateViewHolder(ItemAssignmentAnswerFileHolder viewHolder, TugasAnswerFile model, int position) {
        viewHolder.bindView(model);
    }
}
