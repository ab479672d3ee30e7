/*
 * Shows one dated entry of a fee-bill detail list: a label, a timestamp shown day-first, and an
 * optional note. Both constructors end in ButterKnife.bind, so the view fields are set before
 * bindView runs.
 */
package com.raldato.edumu.holder.feebill;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldato.edumu.R;
import com.raldato.edumu.model.other.DataSppDetailDate;
import com.raldato.edumu.utils.CommonUtilities;

public class ItemSppTransDetailDateHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvLabel)
    TextView tvLabel;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.tvNote)
    TextView tvNote;

    public ItemSppTransDetailDateHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_spp_trans_detail_date, parent, false));
    }

    public ItemSppTransDetailDateHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindView(DataSppDetailDate model) {
        tvLabel.setText(model.getLabel());
        // The value is parsed with the year-first 24-hour pattern and shown as day-month-year with
        // the same time.
        tvDate.setText( CommonUtilities.getFormatedDate(model.getDate(), "yyyy-MM-dd HH:mm:ss","dd-MM-yyyy HH:mm:ss"));
        // A null or empty note is set to GONE so the row collapses. VISIBLE is restored because a
        // recycled holder may still be hidden from an earlier row.
        if(TextUtils.isEmpty(model.getNote())){
            tvNote.setVisibility(View.GONE);
        } else {
            tvNote.setVisibility(View.VISIBLE);
            tvNote.setText(model.getNote());
        }
    }
}
