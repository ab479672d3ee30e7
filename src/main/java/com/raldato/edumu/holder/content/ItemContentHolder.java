/*
 * Shows one Content as a list row with a Picasso-loaded image, a title and the creation date
 * string as given.
 */
package com.raldato.edumu.holder.content;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldato.edumu.R;
import com.raldato.edumu.model.data.Content;
import com.squareup.picasso.Picasso;

public class ItemContentHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ivContentImage)
    ImageView ivContentImage;

    @BindView(R.id.tvContentTitle)
    TextView tvContentTitle;

    @BindView(R.id.tvContentDate)
    TextView tvContentDate;

    @BindView(R.id.itemContainer)
    RelativeLayout itemContainer;

    public ItemContentHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_content_list, parent, false));
    }

    public ItemContentHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void bindView(Content content){
        // Without an image URL no load starts, and the image view is cleared.
        if(!TextUtils.isEmpty(content.getContentImage())){
            // Loads at a width of 300 with a height of 0, so the height follows the image's aspect
            // ratio; Picasso also replaces any earlier request for this view.
            Picasso.get().load(content.getContentImage()).resize(300, 0).into(ivContentImage);
        } else {
            // Cancelling matters because this holder may be reused: a still-running load for a
            // previous row's image would otherwise finish after the view was cleared and show the
            // wrong picture.
            Picasso.get().cancelRequest(ivContentImage);
            ivContentImage.setImageDrawable(null);
        }
        tvContentTitle.setText(content.getContentName());
        tvContentDate.setText(content.getContentCreateDate());
    }
}
