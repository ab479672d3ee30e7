/*
 * Reuses SimpleAdapter's lists, filtering and positions and only swaps the row holder for one that
 * renders the name as HTML.
 */
package com.raldato.edumu.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.raldato.edumu.holder.ItemSimpleWebViewHolder;

/**
 * SimpleAdapter whose rows render the names as HTML.
 */
public class SimpleWebViewAdapter extends SimpleAdapter {

    /**
     * Both overrides must change together; binding casts to the holder type created here.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemSimpleWebViewHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemSimpleWebViewHolder) holder).bindView(getItem(position), false);
    }
}
