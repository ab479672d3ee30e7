/*
 * Lists TugasAnswerFile items in ItemAssignmentUploadFileHolder rows and gives every row the same
 * Listener, so a row can report a clear request by its position.
 */
package com.raldato.edumu.adapter;

import com.raldato.edumu.base.BaseRecyclerViewAdapter;
import com.raldato.edumu.holder.ItemAssignmentUploadFileHolder;
import com.raldato.edumu.model.data.TugasAnswerFile;

public class AssignmentAnswerFileAdapter extends BaseRecyclerViewAdapter<TugasAnswerFile,ItemAssignmentUploadFileHolder> {

    /**
     * Set once in the constructor and shared by all rows.
     */
    final Listener listener;

    public AssignmentAnswerFileAdapter(Listener listener) {
        super(ItemAssignmentUploadFileHolder.class);
        this.listener = listener;
    }

    @Override
    protected void populateViewHolder(ItemAssignmentUploadFileHolder viewHolder, TugasAnswerFile model, int position) {
        viewHolder.bindView(model, listener);
    }

    public interface Listener{
        /**
         * Implemented by whoever creates the adapter; the adapter itself only forwards the
         * listener to each holder.
         */
        void onClearClick(int position);
    }
}
