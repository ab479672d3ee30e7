/*
 * Shows HistorySubscription items through BaseRecyclerViewLoadingAdapter by supplying its hooks:
 * rows are built as ItemHistoryFeeBillHolder, each bind passes the HistorySubscription to that
 * holder, and every position reports view type 1. The listener goes straight to the base
 * constructor.
 */
package com.raldato.edumu.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.raldato.edumu.base.BaseRecyclerViewLoadingAdapter;
import com.raldato.edumu.holder.ItemLoadingHolder;
import com.raldato.edumu.holder.feebill.ItemHistoryFeeBillHolder;
import com.raldato.edumu.model.data.HistorySubscription;

public class HistoryFeeBillAdapter extends BaseRecyclerViewLoadingAdapter<HistorySubscription> {

    public HistoryFeeBillAdapter(ItemLoadingHolder.ItemViewLoadingListener listener) {
        super(listener);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderChild(ViewGroup parent, int viewType, LayoutInflater inflater) {
        // viewType is ignored, so this hook always builds the history holder.
        return new ItemHistoryFeeBillHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolderChild(RecyclerView.ViewHolder holder, int position, HistorySubscription model) {
        // Binding is skipped for any holder that is not an ItemHistoryFeeBillHolder.
        if(holder instanceof ItemHistoryFeeBillHolder){
            ((ItemHistoryFeeBillHolder)holder).bindView(model);
        }
    }

    @Override
    protected int getItemViewTypeChild(int position) {
        return 1;
    }
}
