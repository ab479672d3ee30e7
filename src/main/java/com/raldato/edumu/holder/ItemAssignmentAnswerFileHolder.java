/*
 * Shows one TugasAnswerFile row with an extension badge, the file name and a readable file size.
 * Views are bound in the constructor. The badge builder is created inside bindView, so it is null
 * until the first bind.
 */
package com.raldato.edumu.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.raldato.edumu.R;
import com.raldato.edumu.model.data.TugasAnswerFile;
import com.raldato.edumu.utils.CommonUtilities;

public class ItemAssignmentAnswerFileHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ivExt)
    ImageView ivExt;
    @BindView(R.id.tvFileName)
    TextView tvFileName;
    @BindView(R.id.tvFileSize)
    TextView tvFileSize;
    @BindView(R.id.layContainerFile)
    FrameLayout layContainerFile;
    @BindView(R.id.layFile)
    CardView layFile;

    /**
     * Assigned at the start of each bindView call before it is used there.
     */
    private TextDrawable.IShapeBuilder builder;

    public ItemAssignmentAnswerFileHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_assignment_answer_file, parent, false));
    }

    public ItemAssignmentAnswerFileHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindView(final TugasAnswerFile model) {
        builder = TextDrawable.builder()
                .beginConfig()
                .fontSize(36)
                .endConfig();
        // The extension is used exactly as stored, with no case change. Unlike the other file
        // holders, "pdf" and "PDF" get different colors and labels.
        int color = ColorGenerator.Companion.getMATERIAL().getColor(model.getTaFileExt());
        TextDrawable drawable = this.builder.buildRect (model.getTaFileExt(), color);
        ivExt.setImageDrawable(drawable);

        tvFileName.setText(model.getTaFileNama());
        // The size string is parsed as a double before formatting. A null value throws
        // NullPointerException, and non-numeric text throws NumberFormatException, which fails the
        // whole bind.
        tvFileSize.setText(CommonUtilities.size(Double.parseDouble(model.getAnswerFileSize())));
    }
}
