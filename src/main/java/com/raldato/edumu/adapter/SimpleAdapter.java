/*
 * RecyclerView adapter over two lists. items holds every row added, and shown holds the rows
 * currently displayed; getItemCount, getItem and binding all read shown. filter rebuilds shown
 * from items by a case-insensitive substring match on the name.
 */
package com.raldato.edumu.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.raldato.edumu.holder.ItemSimpleHolder;
import com.raldato.edumu.model.other.SimpleList;
import com.raldato.edumu.utils.Str;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain-text list of SimpleList names. filter narrows the shown rows by name; getItem and
 * positions refer to the shown rows.
 */
public class SimpleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Full data set; only addAll and clear change it, and filter reads from it.
     */
    private final List<SimpleList> items = new ArrayList<>();
    /**
     * Displayed rows; adapter positions index into this list, not into items.
     */
    private final List<SimpleList> shown = new ArrayList<>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemSimpleHolder(LayoutInflater.from(parent.getContext()), parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ItemSimpleHolder) holder).bindView(getItem(position), false);
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    public SimpleList getItem(int position) {
        return shown.get(position);
    }

    /**
     * New rows go straight into shown without the current query, so they appear even while a
     * filter is active.
     */
    public void addAll(List<? extends SimpleList> list) {
        items.addAll(list);
        shown.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        items.clear();
        shown.clear();
        notifyDataSetChanged();
    }

    /**
     * Lowercases both sides, so "Ab" matches "Kabar"; an empty query matches every row because
     * every string contains "".
     */
    public void filter(CharSequence query) {
        shown.clear();
        String q = query.toString().toLowerCase();
        for (SimpleList item : items) {
            if (Str.getText(item.getName(), "").toLowerCase().contains(q)) shown.add(item);
        }
        notifyDataSetChanged();
    }
}
