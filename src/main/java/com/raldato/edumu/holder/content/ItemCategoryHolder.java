/*
 * Shows one Category as a list row with an image, a title and an HTML-rendered description. When
 * the category has no image URL, or the Picasso load fails, the image view shows a rounded letter
 * tile instead. The tile's color comes from the lowercased category name.
 */
package com.raldato.edumu.holder.content;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.raldato.edumu.R;
import com.raldato.edumu.model.data.Category;
import com.raldato.edumu.utils.CommonUtilities;
import com.raldato.edumu.utils.Str;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class ItemCategoryHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ivImage)
    ImageView ivImage;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvDesctiption)
    TextView tvDesctiption;

    private TextDrawable.IShapeBuilder builder;

    public ItemCategoryHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_category, parent, false));
    }

    public ItemCategoryHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);

        // Built once per holder with a font size of 42 and reused for every row this holder binds.
        builder = TextDrawable.builder().beginConfig().fontSize(42).endConfig();
    }

    public void bindView(Category category){
        // The same lowercased name always maps to the same material color, so "Math" and "math"
        // share one color; getCatName must not be null, since toLowerCase is called on it.
        int color = ColorGenerator.Companion.getMATERIAL().getColor(category.getCatName().toLowerCase());
        TextDrawable letterTile = builder.buildRoundRect(Str.getAlias(category.getCatName()), color, 5);

        if(TextUtils.isEmpty(category.getCatImage())){
            // A reused holder may still have a load pending for the previous row's image, which
            // would later replace the letter tile; cancelling stops that.
            Picasso.get().cancelRequest(ivImage);
            ivImage.setImageDrawable(letterTile);
        } else {
            // The width is scaled to 100, and a height of 0 keeps the aspect ratio.
            Picasso.get().load(category.getCatImage()).resize(100,0).into(ivImage, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError(Exception e) {
                    ivImage.setImageDrawable(letterTile);
                }
            });
        }
        tvTitle.setText(Str.getText(category.getCatName(), ""));
        tvDesctiption.setText(CommonUtilities.toHtml(Str.getText(category.getCatDesc(),"")));
    }
}
