/*
 * Formats one average and four counts for today into two lines of tvText.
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
import com.raldato.edumu.model.data.Avg;
import com.raldato.edumu.model.data.Today;
import com.raldato.edumu.utils.Str;

/**
 * Dashboard row with the average attendance and today's attendance counts.
 * Uses the text card layout of the exam row.
 */
public class ItemAttendanceHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvText)
    TextView tvText;

    public ItemAttendanceHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_dashboard_exam, parent, false));
    }

    public ItemAttendanceHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void bindView(Today today, Avg avg) {
        // Line one holds the average and its status, line two holds the four counts. For example,
        // attendance "90", status "x" and counts 10, 2, 1, 3 give "90 x\nHadir 10, Terlambat 2,
        // Absen 1, Belum 3". Str.getText gets "-" as the fallback for the average and "" for the
        // status.
        tvText.setText(Str.getText(avg.getAttendance(), "-") + " " + Str.getText(avg.getStatus(), "")
                + "\nHadir " + today.getCountPresent() + ", Terlambat " + today.getCountLate()
                + ", Absen " + today.getCountAbsent() + ", Belum " + today.getCountNotTaken());
    }
}
