/*
 * Shows Content items through BaseRecyclerViewLoadingAdapter, which this class supplies with three
 * hooks: build an ItemAnnouncementHolder, bind a Content to it, and report the row's view type.
 * The loading listener is passed straight to the base constructor.
 */
package com.raldato.edumu.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.raldato.edumu.base.BaseRecyclerViewLoadingAdapter;
import com.raldato.edumu.holder.ItemAnnouncementHolder;
import com.raldato.edumu.holder.ItemLoadingHolder;
import com.raldato.edumu.model.data.Content;

public class AnnouncementAdapter extends BaseRecyclerViewLoadingAdapter<Content>{

    public AnnouncementAdapter(ItemLoadingHolder.ItemViewLoadingListener listener) {
        super(listener);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderChild(ViewGroup parent, int viewType, LayoutInflater inflater) {
        // The viewType argument is ignored, so every row created by this hook is an announcement
        // holder.
        return new ItemAnnouncementHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolderChild(RecyclerView.ViewHolder holder, int position, Content model) {
        // Any holder that is not an ItemAnnouncementHolder is left unbound.
        if(holder instanceof ItemAnnouncementHolder){
            ((ItemAnnouncementHolder)holder).bindView(model);
        }
    }

    @Override
    protected int getItemViewTypeChild(int position) {
        return 1;
    }
}
