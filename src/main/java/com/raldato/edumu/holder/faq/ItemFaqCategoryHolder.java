/*
 * Row holder for an FAQ category, showing an optional remote icon and a title. The owning adapter
 * creates it through the inflating constructor and calls bindView for each category it shows.
 */
package com.raldato.edumu.holder.faq;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldato.edumu.R;
import com.raldato.edumu.model.data.FaqCategory;
import com.raldato.edumu.utils.Str;
import com.squareup.picasso.Picasso;

public class ItemFaqCategoryHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    public ItemFaqCategoryHolder(LayoutInflater inflater, ViewGroup parent) {
        // Passes the parent so the item gets the parent's layout params, but does not attach the
        // view, because RecyclerView attaches item views itself.
        this(inflater.inflate(R.layout.item_faq_category,
                parent, false));
    }

    public ItemFaqCategoryHolder(View view) {
        super(view);

        ButterKnife.bind(this, view);

    }

    public void bindView(FaqCategory model)
    {
        // A recycled holder may still have a load running for an earlier category. Cancelling it
        // stops that image from arriving over the blank fill.
        if (TextUtils.isEmpty(model.getImage())) {
            Picasso.get().cancelRequest(ivImage);
            ivImage.setImageResource(R.color.float_transparent);
        } else {
            // resize(50, 0) scales the image to 50 px wide, and the height of 0 keeps its aspect
            // ratio.
            Picasso.get()
                    .load(model.getImage())
                    .resize(50, 0)
                    .into(ivImage);
        }

        tvTitle.setText(Str.getText(model.getTitle(), ""));
    }
}
