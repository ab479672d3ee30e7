/*
 * Renders one attendance entry as a card: photo, a background coloured by status, a "label - time"
 * line, the tap type, the date, and school, name and class taken from stored preferences. Status
 * and tap type are compared case-insensitively. The user level is compared exactly and only
 * decides which stored name and class appear.
 */
package com.raldato.edumu.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldato.edumu.App;
import com.raldato.edumu.R;
import com.raldato.edumu.injection.Preferences;
import com.raldato.edumu.model.data.Presensi;
import com.raldato.edumu.utils.Str;
import com.squareup.picasso.Picasso;

public class ItemAttendanceHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.layContainer)
    RelativeLayout layContainer;
    @BindView(R.id.tvSchool)
    TextView tvSchool;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvTap)
    TextView tvTap;
    @BindView(R.id.tvClass)
    TextView tvClass;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.layTime)
    LinearLayout layTime;
    @BindView(R.id.ivPerson)
    ImageView ivPerson;
    @BindView(R.id.tvDate)
    TextView tvDate;

    /**
     * Fetched once per holder and read on every bind, so each card shows the values stored at the
     * moment it is bound.
     */
    private Preferences prefs;

    public ItemAttendanceHolder(LayoutInflater inflater, ViewGroup container) {
        this(inflater.inflate(R.layout.item_attendance, container, false));
    }

    public ItemAttendanceHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        prefs = App.getPrefs(itemView.getContext());
    }

    public void bindView(Presensi model) {
        // The photo is loaded only when a URL is present. Otherwise any pending load is cancelled
        // and the image view is cleared.
        if (!TextUtils.isEmpty(model.getPresensiFoto()))
            Picasso.get().load(model.getPresensiFoto()).into(ivPerson);
        else {
            // Cancelling before clearing stops an earlier load started for a recycled row from
            // landing on this one afterwards.
            Picasso.get().cancelRequest(ivPerson);
            ivPerson.setImageDrawable(null);
        }

        // For present and late rows, a tap type of "tap out" in any case uses the tap-out label
        // instead of the status label. Each branch lower-cases its label string, passes it through
        // Str.toTheCapitalize, and appends " - " and the create time.
        switch (model.getPresensiStatus().toLowerCase()) {
            case "present":
                if (model.getPresensiTipe().toLowerCase().equals("tap out")) {
                    tvTime.setText(new StringBuilder(Str.toTheCapitalize(itemView.getContext().getString(R.string.tapout).toLowerCase())).append(" - ").append(model.getPresensiCreateTime()));
                } else {
                    tvTime.setText(new StringBuilder(Str.toTheCapitalize(itemView.getContext().getString(R.string.present).toLowerCase())).append(" - ").append(model.getPresensiCreateTime()));
                }
                layContainer.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.md_green_300));
                break;
            case "late":
                if (model.getPresensiTipe().toLowerCase().equals("tap out")) {
                    tvTime.setText(new StringBuilder(Str.toTheCapitalize(itemView.getContext().getString(R.string.tapout).toLowerCase())).append(" - ").append(model.getPresensiCreateTime()));
                } else {
                    tvTime.setText(new StringBuilder(Str.toTheCapitalize(itemView.getContext().getString(R.string.late).toLowerCase())).append(" - ").append(model.getPresensiCreateTime()));
                }
                layContainer.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.md_orange_300));
                break;
            // Absent rows always use the absent label, whatever the tap type.
            case "absent":
                layContainer.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.md_red_300));
                tvTime.setText(new StringBuilder(Str.toTheCapitalize(itemView.getContext().getString(R.string.absent).toLowerCase())).append(" - ").append(model.getPresensiCreateTime()));
                break;
            // Any other status, including an empty one, gets a grey background and the not-taken
            // label.
            default:
                layContainer.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.md_grey_300));
                tvTime.setText(new StringBuilder(Str.toTheCapitalize(itemView.getContext().getString(R.string.not_taken).toLowerCase())).append(" - ").append(model.getPresensiCreateTime()));
                break;
        }
        tvTap.setText(model.getPresensiTipe());

        tvDate.setText(model.getPresensiCreateDate());

        tvSchool.setText(prefs.getSchoolName());

        // For a level other than "siswa" or "wali", neither branch runs, so tvName and tvClass
        // keep what an earlier bind of this recycled holder set.
        if (prefs.getUserLevel().equals("siswa")) {
            tvName.setText(prefs.getUserFullName());
            tvClass.setText(Str.getText(prefs.getKelasName(), ""));
        } else if (prefs.getUserLevel().equals("wali")) {
            // Both wali getters are called with null, and the class falls back to an empty string
            // through Str.getText.
            tvName.setText(prefs.getWaliUserName(null));
            tvClass.setText(Str.getText(prefs.getWaliKelasName(null), ""));
        }
    }
}
