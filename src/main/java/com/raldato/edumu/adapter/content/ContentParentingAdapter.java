/*
 * Lists SchoolContent items in the loading-aware base adapter using ItemContentParentingHolder
 * rows. A flag fixed at construction is passed to every bind.
 */
package com.raldato.edumu.adapter.content;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.raldato.edumu.base.BaseRecyclerViewLoadingAdapter;
import com.raldato.edumu.holder.ItemLoadingHolder;
import com.raldato.edumu.holder.content.ItemContentParentingHolder;
import com.raldato.edumu.model.data.SchoolContent;

public class ContentParentingAdapter extends BaseRecyclerViewLoadingAdapter<SchoolContent> {

    /**
     * Set once in the constructor and forwarded unchanged to each holder's bindView. How it
     * affects the row is decided inside the holder.
     */
    private boolean isRumahBelajar;

    public ContentParentingAdapter(ItemLoadingHolder.ItemViewLoadingListener listener, boolean isRumahBelajar) {
        super(listener);

        this.isRumahBelajar = isRumahBelajar;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderChild(ViewGroup parent, int viewType, LayoutInflater inflater) {
        return new ItemContentParentingHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolderChild(RecyclerView.ViewHolder holder, int position, SchoolContent item) {
        if (holder instanceof ItemContentParentingHolder) {
            ((ItemContentParentingHolder)holder).bindView(item, isRumahBelajar);
        }
    }

    @Override
    protected int getItemViewTypeChild(int position) {
        // All rows share the one fixed view type, so every row gets an ItemContentParentingHolder.
        // Holders of any other class are ignored when binding.
        return 1;
    }
}
