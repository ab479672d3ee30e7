/*
 * Renders DataTitle items as exam instructions: the base adapter gets the
 * ItemExamInstructionHolder class, and each bind passes the item to its holder with no listener.
 */
package com.raldato.edumu.adapter.exam;

import com.raldato.edumu.base.BaseRecyclerViewAdapter;
import com.raldato.edumu.holder.exam.ItemExamInstructionHolder;
import com.raldato.edumu.model.other.DataTitle;

public class ExamInstructionAdapter extends BaseRecyclerViewAdapter<DataTitle, ItemExamInstructionHolder> {

    public ExamInstructionAdapter() {
        super(ItemExamInstructionHolder.class);
    }

    @Override
    protected void populateViewHolder(ItemExamInstructionHolder viewHolder, DataTitle item, int position) {
        viewHolder.bindView(item);
    }
}
