/*
 * Matches VcAdapter but builds ItemVcEndHolder rows for each Vc item. The loading listener goes to
 * the base adapter, and this adapter's own Listener reaches every bound row. It declares its own
 * Listener interface with the same two callbacks, which is a separate type from
 * VcAdapter.Listener.
 */
package com.raldato.edumu.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.raldato.edumu.base.BaseRecyclerViewLoadingAdapter;
import com.raldato.edumu.holder.ItemLoadingHolder;
import com.raldato.edumu.holder.ItemVcEndHolder;
import com.raldato.edumu.model.data.Vc;

public class VcEndAdapter extends BaseRecyclerViewLoadingAdapter<Vc> {

    /**
     * Kept for the adapter's lifetime and passed to each holder when it is bound.
     */
    private final Listener listener;

    public VcEndAdapter(ItemLoadingHolder.ItemViewLoadingListener loadingListener, Listener listener) {
        super(loadingListener);
        this.listener = listener;
    }

    @Override
    protected int getItemViewTypeChild(int position) {
        // All content rows share view type 1, so onCreateViewHolderChild always builds the same
        // holder.
        return 1;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderChild(ViewGroup viewGroup, int viewType, LayoutInflater inflater) {
        return new ItemVcEndHolder(inflater, viewGroup);
    }

    @Override
    protected void onBindViewHolderChild(RecyclerView.ViewHolder viewHolder, int position, Vc model) {
        // Holders of other types are ignored rather than cast.
        if (viewHolder instanceof ItemVcEndHolder) {
            ((ItemVcEndHolder) viewHolder).bindView(model, listener);
        }
    }

    /**
     * Receives the clicked Vc with its position, for either a plain tap or a copy action.
     */
    public interface Listener {
        void onItemClick(Vc vc, int pos);

        void onItemCopyClick(Vc vc, int pos);
    }
}
