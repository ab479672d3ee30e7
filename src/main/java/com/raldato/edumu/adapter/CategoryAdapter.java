/*
 * Lists Category items through BaseRecyclerViewAdapter with ItemCategoryHolder rows;
 * populateViewHolder passes each item to the holder's bindView and ignores the position.
 */
package com.raldato.edumu.adapter;

import com.raldato.edumu.base.BaseRecyclerViewAdapter;
import com.raldato.edumu.holder.content.ItemCategoryHolder;
import com.raldato.edumu.model.data.Category;

public class CategoryAdapter extends BaseRecyclerViewAdapter<Category, ItemCategoryHolder> {

    public CategoryAdapter() {
        super(ItemCategoryHolder.class);
    }

    @Override
    protected void populateViewHolder(ItemCategoryHolder viewHolder, Category item, int position) {
        viewHolder.bindView(item);
    }
}
