/*
 * Lists Dm items in the loading-aware base adapter. Every row is drawn by an ItemChatHolder and
 * filled through its bindView.
 */
package com.raldato.edumu.adapter.chat;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.raldato.edumu.base.BaseRecyclerViewLoadingAdapter;
import com.raldato.edumu.holder.ItemLoadingHolder;
import com.raldato.edumu.holder.chat.ItemChatHolder;
import com.raldato.edumu.model.data.Dm;

public class ChatAdapter extends BaseRecyclerViewLoadingAdapter<Dm> {

    public ChatAdapter(ItemLoadingHolder.ItemViewLoadingListener listener) {
        super(listener);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderChild(ViewGroup parent, int viewType, LayoutInflater inflater) {
        return new ItemChatHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolderChild(RecyclerView.ViewHolder holder, int position, Dm item) {
        if (holder instanceof ItemChatHolder) {
            ((ItemChatHolder)holder).bindView(item);
        }
    }

    @Override
    protected int getItemViewTypeChild(int position) {
        // All Dm rows share the one fixed view type, so every row gets an ItemChatHolder. The
        // instanceof check in the bind step ignores holders of any other class.
        return 1;
    }
}
