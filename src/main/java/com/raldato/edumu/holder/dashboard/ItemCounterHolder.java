/*
 * Shows the four counters of one Counter object as a single line in tvText.
 */
package com.raldato.edumu.holder.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldato.edumu.R;
import com.raldato.edumu.model.data.Counter;
import com.raldato.edumu.utils.Str;

/**
 * Dashboard row with the to-do, assignment and exam counters.
 * Uses the text card layout of the exam row.
 */
public class ItemCounterHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvText)
    TextView tvText;

    public ItemCounterHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_dashboard_exam, parent, false));
    }

    public ItemCounterHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void bindView(Counter counter) {
        tvText.setText("Todo " + counter.getTodo() + ", Tugas " + counter.getCurrent()
                + ", Selesai " + counter.getComplete() + ", Ujian " + counter.getUjian());
    }
}
