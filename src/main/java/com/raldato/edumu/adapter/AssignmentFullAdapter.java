/*
 * Shows Tugas items through BaseRecyclerViewLoadingAdapter, reusing the ItemAssignmentHolder that
 * AssignmentAdapter uses but adding the base class's loading support. The hooks below create that
 * holder, bind a Tugas to it, and report view type 1 for every position.
 */
package com.raldato.edumu.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.raldato.edumu.base.BaseRecyclerViewLoadingAdapter;
import com.raldato.edumu.holder.ItemAssignmentHolder;
import com.raldato.edumu.holder.ItemLoadingHolder;
import com.raldato.edumu.model.data.Tugas;

public class AssignmentFullAdapter extends BaseRecyclerViewLoadingAdapter<Tugas>{

    public AssignmentFullAdapter(ItemLoadingHolder.ItemViewLoadingListener listener) {
        super(listener);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderChild(ViewGroup parent, int viewType, LayoutInflater inflater) {
        // viewType is not consulted; every row made here is an ItemAssignmentHolder.
        return new ItemAssignmentHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolderChild(RecyclerView.ViewHolder holder, int position, Tugas model) {
        // Holders of any other class are skipped rather than cast.
        if(holder instanceof ItemAssignmentHolder){
            ((ItemAssignmentHolder)holder).bindView(model);
        }
    }

    @Override
    protected int getItemViewTypeChild(int position) {
        return 1;
    }
}
