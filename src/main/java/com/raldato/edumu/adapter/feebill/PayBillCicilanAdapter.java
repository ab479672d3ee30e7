/*
 * Lists SpCicilan entries that belong to one SppTagihan, binding each with that bill, its position
 * and the isConfirm flag.
 */
package com.raldato.edumu.adapter.feebill;

import com.raldato.edumu.base.BaseRecyclerViewAdapter;
import com.raldato.edumu.holder.feebill.ItemPayBillCicilanHolder;
import com.raldato.edumu.model.data.SpCicilan;
import com.raldato.edumu.model.data.SppTagihan;

public class PayBillCicilanAdapter extends BaseRecyclerViewAdapter<SpCicilan, ItemPayBillCicilanHolder> {

    private SppTagihan sppTagihan;
    /**
     * The -1 default never lasts, since the constructor always assigns the given position; the
     * same holds for isConfirm.
     */
    private int positionTagihan = -1;
    private boolean isConfirm = false;

    public PayBillCicilanAdapter(SppTagihan sppTagihan, int positionTagihan, boolean isConfirm) {
        super(ItemPayBillCicilanHolder.class);
        this.sppTagihan = sppTagihan;
        this.positionTagihan = positionTagihan;
        this.isConfirm = isConfirm;
    }

    @Override
    protected void populateViewHolder(ItemPayBillCicilanHolder viewHolder, SpCicilan item, int position) {
        // The same bill, position and flag go to every row; only item changes.
        viewHolder.bindView(item, sppTagihan, positionTagihan, isConfirm);
    }
}
