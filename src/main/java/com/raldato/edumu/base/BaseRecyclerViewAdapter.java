/*
 * Generic adapter with one view type: the subclass passes its holder class to the constructor and
 * fills each row in populateViewHolder. This class owns the only backing list and reports each
 * change to RecyclerView with the narrowest notify call it has.
 */
package com.raldato.edumu.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-type list. Rows are built by reflection through the holder's public
 * (LayoutInflater, ViewGroup) constructor. setItems appends; resetItems replaces.
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final Class<VH> holderClass;
    private final List<T> list = new ArrayList<>();

    protected BaseRecyclerViewAdapter(Class<VH> holderClass) {
        this.holderClass = holderClass;
    }

    protected abstract void populateViewHolder(VH viewHolder, T item, int position);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        try {
            // The holder needs a public constructor taking exactly (LayoutInflater, ViewGroup); if
            // it is missing or throws, the reflection error is rethrown as an unchecked
            // RuntimeException. viewType is not used.
            return holderClass.getConstructor(LayoutInflater.class, ViewGroup.class)
                    .newInstance(LayoutInflater.from(parent.getContext()), parent);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        populateViewHolder(holder, list.get(position), position);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public T getItem(int position) {
        return list.get(position);
    }

    /**
     * Returns the live list; changes made through it send no notification.
     */
    public List<T> getList() {
        return list;
    }

    public void addItem(T item) {
        list.add(item);
        notifyItemInserted(list.size() - 1);
    }

    public void setItems(List<T> items) {
        int start = list.size();
        list.addAll(items);
        // Example: 3 rows plus 2 new ones gives start 3 and count 2, so positions 3 and 4 are
        // announced.
        notifyItemRangeInserted(start, items.size());
    }

    public void resetItems(List<T> items) {
        list.clear();
        list.addAll(items);
        notifyDataSetChanged();
    }

    public void removeItem(int position) {
        list.remove(position);
        notifyItemRemoved(position);
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }
}
