/*
 * Lists TugasFile items in ItemAssigmentFileHolder rows and passes each row the same Listener,
 * through which a row can ask for a file URL to be downloaded.
 */
package com.raldato.edumu.adapter;

import com.raldato.edumu.base.BaseRecyclerViewAdapter;
import com.raldato.edumu.holder.ItemAssigmentFileHolder;
import com.raldato.edumu.model.data.TugasFile;

public class AssignmentFileAdapter extends BaseRecyclerViewAdapter<TugasFile, ItemAssigmentFileHolder> {

    /**
     * One final listener, set in the constructor and shared by every row.
     */
    final Listener listener;

    public AssignmentFileAdapter(Listener listener) {
        super(ItemAssigmentFileHolder.class);
        this.listener = listener;
    }

    @Override
    protected void populateViewHolder(ItemAssigmentFileHolder viewHolder, TugasFile model, int position) {
        viewHolder.bindView(model, listener);
    }

    public interface Listener{
        /**
         * The boolean lets the caller ask for the downloaded document to be opened as well.
         */
        void downloadFile(String url, boolean openDocument);
    }
}
