/*
 * Renders one class attendance record: class name, time span, subject, date, teacher, a status
 * badge, and a colour strip derived from the class name. The badge colour is chosen by a
 * case-insensitive match on the status. The badge text is the same status in upper case.
 */
package com.raldato.edumu.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.raldato.edumu.R;
import com.raldato.edumu.model.data.AttendanceClass;
import com.raldato.edumu.utils.Str;

public class ItemAttendanceClassHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.layColor)
    View layColor;
    @BindView(R.id.tvClassName)
    TextView tvClassName;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvMapelName)
    TextView tvMapelName;
    @BindView(R.id.tvDueDate)
    TextView tvDueDate;
    @BindView(R.id.tvTeacherName)
    TextView tvTeacherName;
    @BindView(R.id.tvStatus)
    TextView tvStatus;

    public ItemAttendanceClassHolder(LayoutInflater inflater, ViewGroup container) {
        this(inflater.inflate(R.layout.item_attendance_class, container, false));
    }

    public ItemAttendanceClassHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void bindView(AttendanceClass model) {
        tvClassName.setText(Str.getText(model.getKelasNama(), ""));
        // Builds "start - end" from the schedule times. A null start makes the StringBuilder
        // constructor throw NullPointerException.
        tvTime.setText(new StringBuilder(model.getJadwalMulai()).append(" - ").append(model.getJadwalSelesai()));
        tvMapelName.setText(Str.getText(model.getMapelNama(), ""));
        tvDueDate.setText(Str.getText(model.getPgdCreateDate(), ""));
        tvTeacherName.setText(Str.getText(model.getUserNama(), ""));
        // The status is lower-cased before matching, so "Izin" and "IZIN" both pick blue. A status
        // outside the four cases has no default, so the badge keeps whatever background it had
        // from the layout or an earlier bind.
        switch (model.getPgdStatus().toLowerCase()) {
            case "masuk":
                tvStatus.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.bg_radius_green));
                break;
            case "izin":
                tvStatus.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.bg_radius_blue));
                break;
            case "telat":
                tvStatus.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.bg_radius_orange));
                break;
            case "alpha":
                tvStatus.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.bg_radius_red));
                break;
        }
        // Upper-cases the raw status, for example "telat" is shown as "TELAT".
        tvStatus.setText(Str.getText(model.getPgdStatus().toUpperCase(), ""));

        // The colour is keyed on the class name, so all rows of the same class share a strip
        // colour.
        int color = ColorGenerator.Companion.getMATERIAL().getColor(model.getKelasNama());
        layColor.setBackgroundColor(color);
    }
}
