/*
 * Base for paged lists: subclasses supply the view types, holders and binding for real rows, and
 * this class reserves null entries for the footer. Callers drive the footer with
 * setLoadingNextPage and setErrorNextPage, which both go through setFooter. The last message set
 * there is shared by every footer bind.
 */
package com.raldato.edumu.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.raldato.edumu.holder.ItemLoadingHolder;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged list. While a next page loads, or after it failed, a null entry at the end of items is
 * shown as the ItemLoadingHolder footer (spinner, or the error text that retries on tap).
 */
public abstract class BaseRecyclerViewLoadingAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Subclass view types must differ from -1, or their rows would get a footer holder.
     */
    private static final int TYPE_LOADING = -1;

    protected ArrayList<T> items = new ArrayList<>();
    private final ItemLoadingHolder.ItemViewLoadingListener loadingListener;
    private String errorMessage;

    public BaseRecyclerViewLoadingAdapter(ItemLoadingHolder.ItemViewLoadingListener listener) {
        this.loadingListener = listener;
    }

    protected abstract RecyclerView.ViewHolder onCreateViewHolderChild(ViewGroup parent, int viewType, LayoutInflater inflater);

    protected abstract void onBindViewHolderChild(RecyclerView.ViewHolder holder, int position, T model);

    protected abstract int getItemViewTypeChild(int position);

    @Override
    public int getItemViewType(int position) {
        // getItemViewTypeChild is asked only about non-null positions.
        return items.get(position) == null ? TYPE_LOADING : getItemViewTypeChild(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_LOADING) return new ItemLoadingHolder(inflater, parent, loadingListener);
        return onCreateViewHolderChild(parent, viewType, inflater);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemLoadingHolder) ((ItemLoadingHolder) holder).bindView(errorMessage);
        else onBindViewHolderChild(holder, position, items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public T getItem(int position) {
        return items.get(position);
    }

    /**
     * Appends after whatever is last; if the footer is showing, new rows land after the null, so
     * remove the footer first.
     */
    public void setItems(ArrayList<T> items) {
        int start = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void setItems(List<T> items) {
        // Copies into an ArrayList and reuses the overload above.
        setItems(new ArrayList<>(items));
    }

    public void addItem(T item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    public void removeItem(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * True for both the spinner and the error footer, since both are a trailing null.
     */
    public boolean isLoading() {
        return !items.isEmpty() && items.get(items.size() - 1) == null;
    }

    public void setLoadingNextPage(boolean show) {
        setFooter(show, null);
    }

    /**
     * A message shows the error footer; null removes it.
     */
    public void setErrorNextPage(String message) {
        setFooter(message != null, message);
    }

    private void setFooter(boolean show, String message) {
        // Stored before any notify, so the footer bound next shows the new message, or none for
        // the spinner.
        errorMessage = message;
        // Any current footer is removed first, so at most one trailing null exists. Example: 10
        // rows plus a footer is size 11; removing index 10 leaves size 10, and
        // notifyItemRemoved(10) names the old last position.
        if (isLoading()) {
            items.remove(items.size() - 1);
            notifyItemRemoved(items.size());
        }
        if (show) {
            // Re-adding at the end gives index 10 again, which is what notifyItemInserted reports.
            items.add(null);
            notifyItemInserted(items.size() - 1);
        }
    }
}
