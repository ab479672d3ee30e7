/*
 * Shows Vc items on top of the loading-aware base adapter, using ItemVcHolder rows. The loading
 * listener goes to the base constructor, while the Listener given here goes to every bound row.
 * Row taps and copy actions are meant to reach that Listener.
 */
package com.raldato.edumu.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.raldato.edumu.base.BaseRecyclerViewLoadingAdapter;
import com.raldato.edumu.holder.ItemLoadingHolder;
import com.raldato.edumu.holder.ItemVcHolder;
import com.raldato.edumu.model.data.Vc;

public class VcAdapter extends BaseRecyclerViewLoadingAdapter<Vc> {

    /**
     * Shared by all rows; it is handed to each holder on bind.
     */
    private final Listener listener;

    public VcAdapter(ItemLoadingHolder.ItemViewLoadingListener loadingListener, Listener listener) {
        super(loadingListener);
        this.listener = listener;
    }

    @Override
    protected int getItemViewTypeChild(int position) {
        // Every content position uses the single view type 1.
        return 1;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderChild(ViewGroup viewGroup, int viewType, LayoutInflater inflater) {
        return new ItemVcHolder(inflater, viewGroup);
    }

    @Override
    protected void onBindViewHolderChild(RecyclerView.ViewHolder viewHolder, int position, Vc model) {
        // Other holder types are skipped, so the cast below cannot fail.
        if (viewHolder instanceof ItemVcHolder) {
            ((ItemVcHolder) viewHolder).bindView(model, listener);
        }
    }

    /**
     * Callbacks that receive the tapped Vc and its position.
     */
    public interface Listener {
        void onItemClick(Vc vc, int pos);

        void onItemCopyClick(Vc vc, int pos);
    }
}
