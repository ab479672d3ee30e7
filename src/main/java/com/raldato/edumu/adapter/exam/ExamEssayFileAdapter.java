/*
 * Lists the answer files of an essay answer; each row is bound with its file and one shared
 * listener, whose onClearClick reports the row position.
 */
package com.raldato.edumu.adapter.exam;

import com.raldato.edumu.base.BaseRecyclerViewAdapter;
import com.raldato.edumu.holder.exam.ItemExamEssayFileHolder;
import com.raldato.edumu.model.data.ExamAnswerFile;

public class ExamEssayFileAdapter extends BaseRecyclerViewAdapter<ExamAnswerFile, ItemExamEssayFileHolder> {

    private final ExamEssayFileAdapter.Listener listener;

    public ExamEssayFileAdapter(Listener listener) {
        super(ItemExamEssayFileHolder.class);
        this.listener = listener;
    }

    @Override
    protected void populateViewHolder(ItemExamEssayFileHolder viewHolder, ExamAnswerFile model, int position) {
        viewHolder.bindView(model, listener);
    }

    public interface Listener {
        /**
         * Receives the adapter position of the row whose clear control was used.
         */
        void onClearClick(int position);
    }
}
