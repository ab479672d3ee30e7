/*
 * Shows Notification items on top of the loading-aware base adapter, supplying only the child
 * hooks. Each hook creates, types or binds ItemNotificationHolder rows; the loading listener goes
 * to the base constructor.
 */
package com.raldato.edumu.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.raldato.edumu.base.BaseRecyclerViewLoadingAdapter;
import com.raldato.edumu.holder.ItemLoadingHolder;
import com.raldato.edumu.holder.ItemNotificationHolder;
import com.raldato.edumu.model.data.Notification;

public class NotificationAdapter extends BaseRecyclerViewLoadingAdapter<Notification> {

    public NotificationAdapter(ItemLoadingHolder.ItemViewLoadingListener listener) {
        super(listener);
    }

    @Override
    protected int getItemViewTypeChild(int position) {
        // Every content position reports the same view type, 1, so only one kind of notification
        // row exists.
        return 1;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderChild(ViewGroup viewGroup, int viewType,LayoutInflater inflater) {
        return new ItemNotificationHolder(inflater,viewGroup);
    }

    @Override
    protected void onBindViewHolderChild(RecyclerView.ViewHolder viewHolder, int position, Notification model) {
        // Any holder that is not an ItemNotificationHolder is left untouched, so the cast can
        // never throw here.
        if(viewHolder instanceof ItemNotificationHolder) {
            ((ItemNotificationHolder) viewHolder).bindView(model);
        }
    }
}
