/*
 * Shows a list of MenuDrawer items in a RecyclerView. The ItemMenuDrawerHolder class goes to the
 * base adapter, and each item is handed unchanged to the holder's bindView.
 */
package com.raldato.edumu.adapter;

import com.raldato.edumu.base.BaseRecyclerViewAdapter;
import com.raldato.edumu.holder.ItemMenuDrawerHolder;
import com.raldato.edumu.model.other.MenuDrawer;

public class MenuDrawerAdapter extends BaseRecyclerViewAdapter<MenuDrawer, ItemMenuDrawerHolder> {

    public MenuDrawerAdapter() {
        super(ItemMenuDrawerHolder.class);
    }

    @Override
    protected void populateViewHolder(ItemMenuDrawerHolder viewHolder, MenuDrawer model,final int position) {
        // The position is not used; all per-row display is left to the holder.
        viewHolder.bindView(model);
    }
}
