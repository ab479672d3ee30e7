/*
 * Shows Presensi items through BaseRecyclerViewLoadingAdapter by filling in its hooks: rows are
 * built as ItemAttendanceHolder, each bind hands the Presensi to that holder, and the view type is
 * the constant 1. The listener is passed to the base constructor unchanged.
 */
package com.raldato.edumu.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.raldato.edumu.base.BaseRecyclerViewLoadingAdapter;
import com.raldato.edumu.holder.ItemAttendanceHolder;
import com.raldato.edumu.holder.ItemLoadingHolder;
import com.raldato.edumu.model.data.Presensi;

public class AttendanceAdapter extends BaseRecyclerViewLoadingAdapter<Presensi> {

    public AttendanceAdapter(ItemLoadingHolder.ItemViewLoadingListener listener) {
        super(listener);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderChild(ViewGroup parent, int viewType, LayoutInflater inflater) {
        return new ItemAttendanceHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolderChild(RecyclerView.ViewHolder holder, int position, Presensi model) {
        // Binding only happens when the holder really is an ItemAttendanceHolder.
        if(holder instanceof ItemAttendanceHolder){
            ((ItemAttendanceHolder)holder).bindView(model);
        }
    }

    @Override
    protected int getItemViewTypeChild(int position) {
        return 1;
    }
}
