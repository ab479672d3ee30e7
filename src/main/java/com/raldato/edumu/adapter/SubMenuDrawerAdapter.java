/*
 * Shows SubMenuDrawer entries with ItemSubMenuDrawerHolder. The holder class goes to the base
 * adapter, and each entry is handed unchanged to bindView.
 */
package com.raldato.edumu.adapter;

import com.raldato.edumu.base.BaseRecyclerViewAdapter;
import com.raldato.edumu.holder.ItemSubMenuDrawerHolder;
import com.raldato.edumu.model.other.SubMenuDrawer;

public class SubMenuDrawerAdapter extends BaseRecyclerViewAdapter<SubMenuDrawer, ItemSubMenuDrawerHolder> {

    public SubMenuDrawerAdapter() {
        super(ItemSubMenuDrawerHolder.class);
    }

    @Override
    protected void populateViewHolder(ItemSubMenuDrawerHolder viewHolder, SubMenuDrawer model, int position) {
        // The position argument is ignored; all row display lives in the holder.
        viewHolder.bindView(model);
    }

}
