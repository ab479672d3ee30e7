/*
 * Lists Finance entries for one bill position, passing every holder that position and the
 * isConfirm flag, which is the same for the whole list.
 */
package com.raldato.edumu.adapter.feebill;

import com.raldato.edumu.base.BaseRecyclerViewAdapter;
import com.raldato.edumu.holder.feebill.ItemPayBillMonthHolder;
import com.raldato.edumu.model.data.Finance;

public class PayBillMonthAdapter extends BaseRecyclerViewAdapter<Finance, ItemPayBillMonthHolder> {

    /**
     * The constructor overwrites both fields, so -1 and false are only initial values.
     */
    private int positionTagihan = -1;
    private boolean isConfirm = false;

    public PayBillMonthAdapter(int positionTagihan, boolean isConfirm) {
        super(ItemPayBillMonthHolder.class);
        this.positionTagihan = positionTagihan;
        this.isConfirm = isConfirm;
    }

    @Override
    protected void populateViewHolder(ItemPayBillMonthHolder viewHolder, Finance item, int position) {
        viewHolder.bindView(item, positionTagihan, isConfirm);
    }

}
