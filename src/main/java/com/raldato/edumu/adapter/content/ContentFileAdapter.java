/*
 * Passes the ItemContentFileHolder class to the plain base adapter. populateViewHolder then hands
 * each ContentFile to that holder's bindView.
 */
package com.raldato.edumu.adapter.content;

import com.raldato.edumu.base.BaseRecyclerViewAdapter;
import com.raldato.edumu.holder.content.ItemContentFileHolder;
import com.raldato.edumu.model.data.ContentFile;

public class ContentFileAdapter extends BaseRecyclerViewAdapter<ContentFile, ItemContentFileHolder> {

    public ContentFileAdapter() {
        super(ItemContentFileHolder.class);
    }

    @Override
    protected void populateViewHolder(ItemContentFileHolder viewHolder, ContentFile item, int position) {
        viewHolder.bindView(item);
    }
}
