/*
 * Lists FilterMapel entries as ItemAssignmentCurrentHeaderHolder rows and gives every row the same
 * Listener. The callback carries a Tugas rather than the FilterMapel the row is bound to.
 */
package com.raldato.edumu.adapter;

import com.raldato.edumu.base.BaseRecyclerViewAdapter;
import com.raldato.edumu.holder.ItemAssignmentCurrentHeaderHolder;
import com.raldato.edumu.model.data.FilterMapel;
import com.raldato.edumu.model.data.Tugas;

public class ItemAssignmentCurrentHeaderAdapter extends BaseRecyclerViewAdapter<FilterMapel, ItemAssignmentCurrentHeaderHolder> {

    /**
     * Assigned only in the constructor and shared by all rows.
     */
    private Listener listener;

    public ItemAssignmentCurrentHeaderAdapter(Listener listener) {
        super(ItemAssignmentCurrentHeaderHolder.class);
        this.listener = listener;
    }

    @Override
    protected void populateViewHolder(ItemAssignmentCurrentHeaderHolder viewHolder, FilterMapel item, int position) {
        viewHolder.bindView(item, listener);
    }

    public interface Listener{
        /**
         * Implemented by the adapter's creator; this class only forwards the listener into each
         * holder's bindView.
         */
        void onItemClick(Tugas tugas);
    }

}
