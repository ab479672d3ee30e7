/*
 * Shows Favorite items through BaseRecyclerViewLoadingAdapter by filling in its hooks: every
 * created row is an ItemFavoriteHolder, each bind passes the Favorite to that holder, and the view
 * type is fixed at 1. The loading listener is handed to the base class.
 */
package com.raldato.edumu.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.raldato.edumu.base.BaseRecyclerViewLoadingAdapter;
import com.raldato.edumu.holder.ItemLoadingHolder;
import com.raldato.edumu.holder.favorite.ItemFavoriteHolder;
import com.raldato.edumu.model.data.Favorite;

public class FavoriteAdapter extends BaseRecyclerViewLoadingAdapter<Favorite> {

    public FavoriteAdapter(ItemLoadingHolder.ItemViewLoadingListener listener) {
        super(listener);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderChild(ViewGroup parent, int viewType, LayoutInflater inflater) {
        return new ItemFavoriteHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolderChild(RecyclerView.ViewHolder holder, int position, Favorite model) {
        // Holders of any other class are skipped rather than cast.
        if(holder instanceof ItemFavoriteHolder){
            ((ItemFavoriteHolder)holder).bindView(model);
        }
    }

    @Override
    protected int getItemViewTypeChild(int position) {
        return 1;
    }
}
