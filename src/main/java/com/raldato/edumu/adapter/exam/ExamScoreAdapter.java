/*
 * Lists ExamScoreStatistic entries; the base adapter is given the ItemExamScoreHolder class, and
 * each bind just forwards the row's statistic to that holder.
 */
package com.raldato.edumu.adapter.exam;

import com.raldato.edumu.base.BaseRecyclerViewAdapter;
import com.raldato.edumu.holder.exam.ItemExamScoreHolder;
import com.raldato.edumu.model.data.ExamScoreStatistic;

public class ExamScoreAdapter extends BaseRecyclerViewAdapter<ExamScoreStatistic, ItemExamScoreHolder> {

    public ExamScoreAdapter() {
        super(ItemExamScoreHolder.class);
    }

    @Override
    protected void populateViewHolder(ItemExamScoreHolder viewHolder, ExamScoreStatistic item, int position) {
        viewHolder.bindView(item);
    }
}
