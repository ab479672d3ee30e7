/*
 * Lists Content items in the loading-aware base adapter. Every row is drawn by an
 * ItemContentHolder and filled through its bindView.
 */
package com.raldato.edumu.adapter.content;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.raldato.edumu.base.BaseRecyclerViewLoadingAdapter;
import com.raldato.edumu.holder.ItemLoadingHolder;
import com.raldato.edumu.holder.content.ItemContentHolder;
import com.raldato.edumu.model.data.Content;

public class ContentAdapter extends BaseRecyclerViewLoadingAdapter<Content> {


    public ContentAdapter(ItemLoadingHolder.ItemViewLoadingListener listener) {
        super(listener);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderChild(ViewGroup parent, int viewType, LayoutInflater inflater) {
        return new ItemContentHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolderChild(RecyclerView.ViewHolder holder, int position, Content item) {
        if (holder instanceof ItemContentHolder) {
            ((ItemContentHolder)holder).bindView(item);
        }
    }

    @Override
    protected int getItemViewTypeChild(int position) {
        // All Content rows share the one fixed view type, so every row gets an ItemContentHolder.
        // The instanceof check in the bind step ignores holders of any other class.
        return 1;
    }
}
