/*
 * Fills one row of a learning-material list from a Materi record, choosing between two layouts by
 * the material type. A "video" row shows a play icon with fixed "Video", "Youtube" and "Play"
 * labels on a green status badge. Any other type gets a colored text tile naming the type, a
 * formatted file size, the uploader's name and a blue "open" badge. The constructor binds the view
 * fields through ButterKnife and prepares one text-drawable builder, which every later bindView
 * call reuses. Title and creation date are set the same way in both cases.
 */
package com.raldato.edumu.holder;

import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.raldato.edumu.R;
import com.raldato.edumu.model.data.Materi;
import com.raldato.edumu.utils.CommonUtilities;

import java.io.File;

public class ItemMaterialHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSize)
    TextView tvSize;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.layTime)
    LinearLayout layTime;
    @BindView(R.id.layContainer)
    RelativeLayout layContainer;
    @BindView(R.id.ivPlay)
    ImageView ivPlay;
    @BindView(R.id.layImage)
    FrameLayout layImage;
    @BindView(R.id.ivPerson)
    ImageView ivPerson;
    @BindView(R.id.tvTeacherName)
    TextView tvTeacherName;
    @BindView(R.id.tvStatus)
    TextView tvStatus;


    /**
     * Configured once per holder with a font size of 56, so each bind only supplies the label text
     * and color to buildRect.
     */
    private TextDrawable.IShapeBuilder builder;

    public ItemMaterialHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        this(inflater.inflate(R.layout.item_material, parent, false));
    }

    public ItemMaterialHolder(@NonNull View view) {
        super(view);
        ButterKnife.bind(this, view);

        builder = TextDrawable.builder()
                .beginConfig()
                .fontSize(56)
                .endConfig();
    }

    public void bindView(Materi model) {
        // The comparison is case-sensitive: only exactly "video" takes this branch, while "Video"
        // or "VIDEO" fall to the file layout.
        if(model.getMateriTipe().equals("video"))
        {
            // Visibilities are set explicitly because RecyclerView reuses holders, and a recycled
            // row may still carry the other layout's state.
            ivPerson.setVisibility(View.GONE);
            ivPlay.setVisibility(View.VISIBLE);
            tvSize.setText("Video");
            tvTeacherName.setText("Youtube");
            tvStatus.setText("Play");
            tvStatus.setBackground(ContextCompat.getDrawable(itemView.getContext(),R.drawable.bg_radius_green));

        }else {
            File file =
                    new File(Environment
                            .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + model.getMateriFile());

            tvStatus.setText(itemView.getContext().getString(R.string.open));
            tvStatus.setBackground(ContextCompat.getDrawable(itemView.getContext(),R.drawable.bg_radius_blue));

            // ColorGenerator maps the same key to the same color, and lowercasing first means
            // "pdf" and "PDF" get one tile color.
            int color = ColorGenerator.Companion.getMATERIAL().getColor(model.getMateriTipe().toLowerCase());

            // The tile text is the type in upper case, so a "pdf" material shows "PDF" on its
            // colored rectangle.
            TextDrawable drawable = builder.buildRect(model.getMateriTipe().toUpperCase(), color);
            ivPerson.setImageDrawable(drawable);
            ivPerson.setVisibility(View.VISIBLE);
            ivPlay.setVisibility(View.GONE);
            tvSize.setVisibility(View.VISIBLE);

            // TextUtils.isEmpty treats null and "" alike; either one shows "0 KB" instead of
            // parsing the size as a double for CommonUtilities.size.
            if (!TextUtils.isEmpty(model.getMateriFilesize()))
                tvSize.setText(CommonUtilities.size(Double.parseDouble(model.getMateriFilesize())));
            else
                tvSize.setText(new StringBuilder().append("0").append(" ").append("KB"));

            // The name is cleared rather than left alone, so a recycled row does not keep a
            // previous teacher's name.
            if (model.getUser() != null)
                tvTeacherName.setText(model.getUser().getUserNama());
            else
                tvTeacherName.setText("");

            tvTeacherName.setVisibility(View.VISIBLE);
        }

        tvName.setText(model.getMateriJudul());
        // The stored timestamp must match "yyyy-MM-dd HH:mm:ss" and is shown as day, short month
        // and two-digit year.
        tvDate.setText(CommonUtilities.getFormatedDate(model.getMateriCreateDate(),
                "yyyy-MM-dd HH:mm:ss", "dd MMM yy"));
    }
}
