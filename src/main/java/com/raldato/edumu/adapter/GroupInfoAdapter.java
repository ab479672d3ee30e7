/*
 * Lists GroupInfo items through BaseRecyclerViewAdapter with ItemGroupInfoHolder rows;
 * populateViewHolder hands each item to the holder's bindView.
 */
package com.raldato.edumu.adapter;

import com.raldato.edumu.base.BaseRecyclerViewAdapter;
import com.raldato.edumu.holder.ItemGroupInfoHolder;
import com.raldato.edumu.model.data.GroupInfo;

public class GroupInfoAdapter extends BaseRecyclerViewAdapter<GroupInfo, ItemGroupInfoHolder> {

    public GroupInfoAdapter() {
        super(ItemGroupInfoHolder.class);
    }

    @Override
    protected void populateViewHolder(ItemGroupInfoHolder viewHolder, GroupInfo item, int position) {
        viewHolder.bindView(item);
    }
}
