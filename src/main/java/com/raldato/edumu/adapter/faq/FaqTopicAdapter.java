/*
 * Lists FaqTopic rows on the loading adapter base, which takes the loading listener. Holders are
 * built without any click listener and are bound with the topic alone.
 */
package com.raldato.edumu.adapter.faq;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.raldato.edumu.base.BaseRecyclerViewLoadingAdapter;
import com.raldato.edumu.holder.ItemLoadingHolder;
import com.raldato.edumu.holder.faq.ItemFaqTopicHolder;
import com.raldato.edumu.model.data.FaqTopic;

public class FaqTopicAdapter extends BaseRecyclerViewLoadingAdapter<FaqTopic> {

    public FaqTopicAdapter(ItemLoadingHolder.ItemViewLoadingListener itemViewLoadingListener) {
        super(itemViewLoadingListener);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderChild(ViewGroup parent, int viewType, LayoutInflater inflater) {
        return new ItemFaqTopicHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolderChild(RecyclerView.ViewHolder holder, int position, FaqTopic model) {
        // Any other holder type is skipped here and stays unbound.
        if (holder instanceof ItemFaqTopicHolder)
            ((ItemFaqTopicHolder) holder).bindView(model);
    }

    @Override
    protected int getItemViewTypeChild(int position) {
        // One constant type for all data rows; onCreateViewHolderChild ignores viewType.
        return 1;
    }
}
