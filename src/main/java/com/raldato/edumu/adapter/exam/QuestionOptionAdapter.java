/*
 * Lists the options of a question; every holder gets its option, one shared listener and the
 * isResult flag fixed at construction.
 */
package com.raldato.edumu.adapter.exam;

import com.raldato.edumu.base.BaseRecyclerViewAdapter;
import com.raldato.edumu.holder.exam.ItemQuesttionOptionHolder;
import com.raldato.edumu.model.data.ExamQuestionOption;

public class QuestionOptionAdapter extends BaseRecyclerViewAdapter<ExamQuestionOption, ItemQuesttionOptionHolder> {

    private final Listener listener;
    /**
     * Fixed at construction and passed unchanged to every row, so changing it needs a new adapter.
     */
    private final boolean isResult;

    public QuestionOptionAdapter(Listener listener, boolean isResult) {
        super(ItemQuesttionOptionHolder.class);
        this.listener = listener;
        this.isResult = isResult;
    }

    @Override
    protected void populateViewHolder(ItemQuesttionOptionHolder viewHolder, ExamQuestionOption item, int position) {
        viewHolder.bindView(item, listener, isResult);
    }

    public interface Listener {
        /**
         * Reports the option's position together with the selected value as a String.
         */
        void onSelected(int position, String selected);
    }
}
