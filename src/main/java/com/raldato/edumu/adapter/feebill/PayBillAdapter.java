/*
 * Lists SppTagihan bills and binds each with the isConfirm flag, which the constructor sets for
 * the whole list.
 */
package com.raldato.edumu.adapter.feebill;

import com.raldato.edumu.base.BaseRecyclerViewAdapter;
import com.raldato.edumu.holder.feebill.ItemPayBillHolder;
import com.raldato.edumu.model.data.SppTagihan;

public class PayBillAdapter extends BaseRecyclerViewAdapter<SppTagihan, ItemPayBillHolder> {

    /**
     * The false initializer is always replaced by the constructor argument.
     */
    private boolean isConfirm = false;

    public PayBillAdapter(boolean isConfirm) {
        super(ItemPayBillHolder.class);
        this.isConfirm = isConfirm;
    }

    @Override
    protected void populateViewHolder(ItemPayBillHolder viewHolder, SppTagihan item, int position) {
        viewHolder.bindView(item, isConfirm);
    }
}
