/*
 * Lists options of a matching question, binding each with the shared listener and the
 * constructor's isResult flag. The listener has separate callbacks for selecting a row and
 * deleting one, each by position.
 */
package com.raldato.edumu.adapter.exam;

import com.raldato.edumu.base.BaseRecyclerViewAdapter;
import com.raldato.edumu.holder.exam.ItemQuestionOptionMatchHolder;
import com.raldato.edumu.model.data.ExamQuestionOption;

public class QuestionOptionMatchAdapter extends BaseRecyclerViewAdapter<ExamQuestionOption, ItemQuestionOptionMatchHolder> {

    private final Listener listener;
    /**
     * Same for every row and never changes after construction.
     */
    private final boolean isResult;

    public QuestionOptionMatchAdapter(Listener listener, boolean isResult) {
        super(ItemQuestionOptionMatchHolder.class);
        this.listener = listener;
        this.isResult = isResult;
    }

    @Override
    protected void populateViewHolder(ItemQuestionOptionMatchHolder viewHolder, ExamQuestionOption item, int position) {
        viewHolder.bindView(item, listener, isResult);
    }

    public interface Listener {
        void onSelected(int position);
        void onDelete(int position);
    }
}
