/*
 * Renders one assignment row: the title, a reformatted due date, a subject label, the teacher
 * name, a colour strip picked from the title, and a status badge whose background follows the
 * progress code. The constructor captures the badge's inflated background once. This lets bindView
 * restore that background when a recycled row receives a code that has no colour of its own.
 */
package com.raldato.edumu.holder;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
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
import com.raldato.edumu.model.data.Tugas;
import com.raldato.edumu.utils.CommonUtilities;

public class ItemAssignmentHolder extends RecyclerView.ViewHolder {

    private static final String TAG = "ItemAssignmentHolder";

    @BindView(R.id.layColor)
    View layColor;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvDueDate)
    TextView tvDueDate;
    @BindView(R.id.tvMapelName)
    TextView tvMapelName;
    @BindView(R.id.tvTeacherName)
    TextView tvTeacherName;
    @BindView(R.id.tvDueDateLabel)
    TextView tvDueDateLabel;
    @BindView(R.id.tvStatus)
    TextView tvStatus;

    /**
     * The badge background as inflated from the layout. Without it, a recycled row with an unknown
     * code would keep the previous row's colour.
     */
    private Drawable defaultStatusBackground;

    public ItemAssignmentHolder(LayoutInflater inflater, ViewGroup container) {
        this(inflater.inflate(R.layout.item_assignment, container, false));
    }

    public ItemAssignmentHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        defaultStatusBackground = tvStatus.getBackground();
    }

    public void bindView(Tugas model) {
        tvTitle.setText(model.getTugasJudul());
        // Parses the date-time in the first pattern and rewrites it as day, short month name and
        // two-digit year.
        tvDueDate.setText(CommonUtilities.getFormatedDate(model.getTugasDueDate(), "yyyy-MM-dd HH:mm:ss", "dd MMM yy"));
        tvMapelName.setText(new StringBuilder("Tugas ").append(model.getMapel().getMapelNama()));
        // A missing user and an empty user name both show "-".
        if (model.getUser() == null)
            tvTeacherName.setText("-");
        else {
            if (TextUtils.isEmpty(model.getUser().getUserNama()))
                tvTeacherName.setText("-");
            else
                tvTeacherName.setText(model.getUser().getUserNama());
        }

        // The key is the title text just set, so rows with equal titles get the same strip colour.
        int color = ColorGenerator.Companion.getMATERIAL().getColor(tvTitle.getText().toString());
        layColor.setBackgroundColor(color);

        // The badge text comes from the model unchanged. Only the background below depends on the
        // progress code.
        tvStatus.setText(model.getTugasProgressText());

        // Only these four progress codes set a background. Any other code restores the badge's
        // layout background.
        switch (model.getTugasProgress()) {
            case "unanswer":
                tvStatus.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.bg_radius_orange));
                break;
            case "answer":
                tvStatus.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.bg_radius_light_blue));
                break;
            case "verify":
                tvStatus.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.bg_radius_blue));
                break;
            case "correction":
                tvStatus.setBackground(ContextCompat.getDrawable(itemView.getContext(), R.drawable.bg_radius_green));
                break;
            default:
                tvStatus.setBackground(defaultStatusBackground);
                break;
        }
    }
}
