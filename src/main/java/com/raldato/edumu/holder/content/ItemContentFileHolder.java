/*
 * Shows one ContentFile as a row, with its name in a text view and its file extension drawn as a
 * rectangle tile colored by that extension.
 */
package com.raldato.edumu.holder.content;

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
import com.raldato.edumu.model.data.ContentFile;

public class ItemContentFileHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ivExt)
    ImageView ivExt;

    @BindView(R.id.tvFileName)
    TextView tvFileName;

    @BindView(R.id.layContainerFile)
    FrameLayout layContainerFile;

    @BindView(R.id.layFile)
    CardView layFile;

    private TextDrawable.IShapeBuilder builder;

    public ItemContentFileHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_content_file, parent, false));
    }

    public ItemContentFileHolder(View view) {
        // ButterKnife.bind fills ivExt, tvFileName, layContainerFile and layFile through
        // ItemContentFileHolder_ViewBinding, and bindView relies on that having run.
        super(view);
        ButterKnife.bind(this, view);
    }

    public void bindView(ContentFile model){
        builder = TextDrawable.builder().beginConfig().fontSize(36).endConfig();
        // The color is keyed by the extension string, so every file with the same extension, say
        // "pdf", gets the same color, and that extension is also the tile's text.
        int color = ColorGenerator.Companion.getMATERIAL().getColor(model.getNamaFileExt());

        TextDrawable drawable = builder.buildRect(model.getNamaFileExt(), color);

        ivExt.setImageDrawable(drawable);
        tvFileName.setText(model.getContentFileNama());

    }
}
