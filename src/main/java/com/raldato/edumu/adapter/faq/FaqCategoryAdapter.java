/*
 * Shows FaqCategory rows: the base adapter is given the ItemFaqCategoryHolder class, and each bind
 * forwards the category to its holder with no listener.
 */
package com.raldato.edumu.adapter.faq;

import com.raldato.edumu.base.BaseRecyclerViewAdapter;
import com.raldato.edumu.holder.faq.ItemFaqCategoryHolder;
import com.raldato.edumu.model.data.FaqCategory;

public class FaqCategoryAdapter extends BaseRecyclerViewAdapter<FaqCategory, ItemFaqCategoryHolder> {

    public FaqCategoryAdapter() {
        super(ItemFaqCategoryHolder.class);
    }

    @Override
    protected void populateViewHolder(ItemFaqCategoryHolder viewHolder, FaqCategory model, int position) {
        viewHolder.bindView(model);
    }
}
