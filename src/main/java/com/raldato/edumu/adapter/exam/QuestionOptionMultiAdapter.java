/*
 * Binds ExamQuestionOption rows to ItemQuestionOptionMultiHolder, giving every holder the same
 * listener and the isResult flag set at construction.
 */
package com.raldato.edumu.adapter.exam;

import com.raldato.edumu.base.BaseRecyclerViewAdapter;
import com.raldato.edumu.holder.exam.ItemQuestionOptionMultiHolder;
import com.raldato.edumu.model.data.ExamQuestionOption;

public class QuestionOptionMultiAdapter extends BaseRecyclerViewAdapter<ExamQuestionOption, ItemQuestionOptionMultiHolder> {

    private final Listener listener;
    /**
     * Final and shared by all rows, so every option is bound with the same value.
     */
    private final boolean isResult;

    public QuestionOptionMultiAdapter(Listener listener, boolean isResult) {
        super(ItemQuestionOptionMultiHolder.class);
        this.listener = listener;
        this.isResult = isResult;
    }

    @Override
    protected void populateViewHolder(ItemQuestionOptionMultiHolder viewHolder, ExamQuestionOption item, int position) {
        viewHolder.bindView(item, listener, isResult);
    }

    public interface Listener {
        /**
         * Unlike QuestionOptionAdapter.Listener, this callback reports only the row position, with
         * no selected value string.
         */
        void onSelected(int position);
    }
}
