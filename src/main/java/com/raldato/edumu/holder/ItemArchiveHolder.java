/*
 * Shows one Archive row. A colored square carries the file extension, an optional category label
 * sits beside it, and the file name follows. The shape builder is configured once per holder.
 * bindView reuses it for every row bound to this holder.
 */
package com.raldato.edumu.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.raldato.edumu.R;
import com.raldato.edumu.model.data.Archive;
import com.raldato.edumu.utils.Str;

public class ItemArchiveHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ivPerson)
    ImageView ivPerson;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.layContainer)
    FrameLayout layContainer;
    @BindView(R.id.tvCatName)
    TextView tvCatName;

    /**
     * Configured once in the constructor with a font size of 36, then reused by each bindView
     * call.
     */
    private TextDrawable.IShapeBuilder builder;


    public ItemArchiveHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_archive, parent, false));
    }

    public ItemArchiveHolder(View v) {
        super(v);

        ButterKnife.bind(this, v);

        builder = TextDrawable.builder()
                .beginConfig()
                .fontSize(36)
                .endConfig();

    }

    public void bindView(final Archive model) {
        // The color key is the lowercased extension, while the label is uppercased. "PDF" and
        // "pdf" therefore get the same color and the same label, and any given extension always
        // maps to the same color.
        int color = ColorGenerator.Companion.getMATERIAL().getColor(model.getFileExt().toLowerCase());
        TextDrawable drawable = this.builder.buildRect (model.getFileExt().toUpperCase(), color);
        ivPerson.setImageDrawable(drawable);

        // TextUtils.isEmpty is true for both null and "", so a missing category hides the label.
        // It is set back to VISIBLE explicitly, because a reused row may have hidden it.
        if (TextUtils.isEmpty(model.getFileCatName())) {
            tvCatName.setVisibility(View.GONE);
        } else {
            tvCatName.setText(model.getFileCatName());
            tvCatName.setVisibility(View.VISIBLE);
        }

        tvName.setText(Str.getText(model.getFileName(), ""));

    }
}
