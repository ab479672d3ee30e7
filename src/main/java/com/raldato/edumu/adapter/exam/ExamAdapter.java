/*
 * Lists Exam items in a recycler view: the base adapter is given the ItemExamHolder class, and
 * each bind passes that row's Exam to its holder.
 */
package com.raldato.edumu.adapter.exam;

import com.raldato.edumu.base.BaseRecyclerViewAdapter;
import com.raldato.edumu.holder.exam.ItemExamHolder;
import com.raldato.edumu.model.data.Exam;

public class ExamAdapter extends BaseRecyclerViewAdapter<Exam, ItemExamHolder> {

    public ExamAdapter() {
        super(ItemExamHolder.class);
    }

    @Override
    protected void populateViewHolder(ItemExamHolder viewHolder, Exam item, int position) {
      viewHolder.bindView(item);
    }
}
