/*
 * Lists User items in the loading-aware base adapter. Every row is drawn by an ItemUserHolder and
 * filled through its bindView.
 */
package com.raldato.edumu.adapter.chat;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.raldato.edumu.base.BaseRecyclerViewLoadingAdapter;
import com.raldato.edumu.holder.ItemLoadingHolder;
import com.raldato.edumu.holder.chat.ItemUserHolder;
import com.raldato.edumu.model.data.User;

public class UserAdapter extends BaseRecyclerViewLoadingAdapter<User> {

    public UserAdapter(ItemLoadingHolder.ItemViewLoadingListener listener) {
        super(listener);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderChild(ViewGroup parent, int viewType, LayoutInflater inflater) {
        return new ItemUserHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolderChild(RecyclerView.ViewHolder holder, int position, User item) {
        if (holder instanceof ItemUserHolder) {
            ((ItemUserHolder)holder).bindView(item);
        }
    }

    @Override
    protected int getItemViewTypeChild(int position) {
        // All User rows share the one fixed view type, so every row gets an ItemUserHolder. The
        // instanceof check in the bind step ignores holders of any other class.
        return 1;
    }
}
