/*
 * Displays one Izin record as a row in a RecyclerView list. The holder inflates its row layout,
 * has its views injected by ButterKnife, and remembers the status label's starting text colours.
 * bindView then fills in the type, description and status, builds a start–end date range and
 * colours the status by its value. Because RecyclerView reuses holders, each call must set every
 * property it changes on any call.
 */
package com.raldato.edumu.holder;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldato.edumu.R;
import com.raldato.edumu.model.data.Izin;
import com.raldato.edumu.utils.CommonUtilities;
import com.raldato.edumu.utils.Str;

public class ItemAttendancePermissionHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.tvType) TextView tvType;
    @BindView(R.id.tvDate) TextView tvDate;
    @BindView(R.id.tvDesc) TextView tvDesc;
    @BindView(R.id.tvStatus) TextView tvStatus;
    @BindView(R.id.layContainer) LinearLayout layContainer;

    private final ColorStateList defaultStatusColors;

    public ItemAttendancePermissionHolder(LayoutInflater inflater, ViewGroup parent) {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        this(inflater.inflate(R.layout.item_attendance_permission, parent, false));
    }

    public ItemAttendancePermissionHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        // Read after ButterKnife.bind so that tvStatus is already set. The default branch of the
        // switch restores these colours; without it, a recycled row would keep the orange, green
        // or red of an earlier item.
        defaultStatusColors = tvStatus.getTextColors();
    }

    public void bindView(final Izin model) {
        tvType.setText(model.getStatusIzin());
        tvDesc.setText(Str.getText(model.getKeterangan(), ""));
        tvStatus.setText(model.getStatus());

        // Both ends are converted from the yyyy-MM-dd HH:mm:ss pattern to dd-MM-yyyy and shown as
        // "start - end".
        String start = CommonUtilities.getFormatedDate(model.getStartDate(), "yyyy-MM-dd HH:mm:ss", "dd-MM-yyyy");
        String end = CommonUtilities.getFormatedDate(model.getEndDate(), "yyyy-MM-dd HH:mm:ss", "dd-MM-yyyy");
        tvDate.setText(start + " - " + end);

        // Matching ignores case, and a null status throws here. Any other status gets the row's
        // original text colour.
        switch (model.getStatus().toLowerCase()) {
            case "proses":
                tvStatus.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.md_orange_500));
                break;
            case "disetujui":
                tvStatus.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.md_green_500));
                break;
            case "ditolak":
                tvStatus.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.md_red_500));
                break;
            default:
                tvStatus.setTextColor(defaultStatusColors);
                break;
        }
    }
}
