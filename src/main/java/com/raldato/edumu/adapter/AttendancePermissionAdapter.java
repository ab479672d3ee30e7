/*
 * Shows Izin items through BaseRecyclerViewLoadingAdapter by providing its hooks: each created row
 * is an ItemAttendancePermissionHolder, each bind passes the Izin to that holder, and every
 * position reports view type 1. The loading listener goes directly to the base class.
 */
package com.raldato.edumu.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.raldato.edumu.base.BaseRecyclerViewLoadingAdapter;
import com.raldato.edumu.holder.ItemAttendancePermissionHolder;
import com.raldato.edumu.holder.ItemLoadingHolder;
import com.raldato.edumu.model.data.Izin;

public class AttendancePermissionAdapter extends BaseRecyclerViewLoadingAdapter<Izin> {

    public AttendancePermissionAdapter(ItemLoadingHolder.ItemViewLoadingListener listener) {
        super(listener);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderChild(ViewGroup parent, int viewType, LayoutInflater inflater) {
        return new ItemAttendancePermissionHolder(inflater, parent);
    }

    @Override
    protected void onBindViewHolderChild(RecyclerView.ViewHolder holder, int position, Izin model) {
        // Any holder of another class is left unbound instead of failing on the cast.
        if(holder instanceof ItemAttendancePermissionHolder){
            ((ItemAttendancePermissionHolder)holder).bindView(model);
        }
    }

    @Override
    protected int getItemViewTypeChild(int position) {
        return 1;
    }
}
