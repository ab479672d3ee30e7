/*
 * Displays one Spp record as a row: month and year form a single label, and the status text is
 * coloured by its status code.
 */
package com.raldato.edumu.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldato.edumu.R;
import com.raldato.edumu.model.data.Spp;

public class ItemFeeBillHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvDate) TextView tvDate;
    @BindView(R.id.tvStatus) TextView tvStatus;

    public ItemFeeBillHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_fee_bill, parent, false));
    }

    public ItemFeeBillHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void bindView(Spp item) {
        // Month and year are joined with one space, and the StringBuilder goes straight to
        // setText, which accepts any CharSequence.
        tvDate.setText(new StringBuilder(item.getSppMonth()).append(" ").append(item.getSppYear()));
        tvStatus.setText(item.getSppStatusVal());

        // Code "0" turns the status orange and any other value turns it green. Because both
        // branches set a colour, a reused row never keeps the previous one. A null code throws.
        if (item.getSppStatus().equals("0")) {
            tvStatus.setTextColor(
                    itemView.getContext().getResources().getColor(R.color.md_orange_500));
        }else {
            tvStatus.setTextColor(
                    itemView.getContext().getResources().getColor(R.color.md_green_500));
        }
    }
}
