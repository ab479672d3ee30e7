/*
 * Renders one subject inside a day of the weekly schedule: its name and a start-to-end time range.
 * ButterKnife.bind in the view constructor assigns the views that bindView writes to.
 */
package com.raldato.edumu.holder.sclass;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldato.edumu.R;
import com.raldato.edumu.model.data.Jadwal;
import com.raldato.edumu.utils.Str;

public class ItemClassWeekMapelHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.container)
    RelativeLayout container;
    @BindView(R.id.tvText)
    TextView tvText;
    @BindView(R.id.tvTime)
    TextView tvTime;

    public ItemClassWeekMapelHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_class_week_mapel, parent, false));
    }

    public ItemClassWeekMapelHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindView(Jadwal item) {
        tvText.setText(Str.getText(item.getMapelNama(), ""));
        // The start value is followed by " - " and then the end value, so a start of 07:00 and an
        // end of 08:30 reads "07:00 - 08:30".
        tvTime.setText(new StringBuilder(item.getJadwalMulai()).append(" - ")
                .append(item.getJadwalSelesai()));
    }
}
