/*
 * Shows the same MenuDrawer model as MenuDrawerAdapter but with ItemMenuHomeHolder. Each item is
 * passed unchanged to the holder's bindView.
 */
package com.raldato.edumu.adapter;

import com.raldato.edumu.base.BaseRecyclerViewAdapter;
import com.raldato.edumu.holder.ItemMenuHomeHolder;
import com.raldato.edumu.model.other.MenuDrawer;

public class MenuHomeAdapter extends BaseRecyclerViewAdapter<MenuDrawer, ItemMenuHomeHolder> {

    public MenuHomeAdapter() {
        super(ItemMenuHomeHolder.class);
    }

    @Override
    protected void populateViewHolder(ItemMenuHomeHolder viewHolder, MenuDrawer model, int position) {
        // The position argument is ignored.
        viewHolder.bindView(model);

    }
}
