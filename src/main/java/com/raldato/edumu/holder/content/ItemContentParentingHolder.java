/*
 * Shows one SchoolContent as a row with a Picasso image, a title and a second line chosen by the
 * isRumahBelajar flag. When the flag is set, the play icon is hidden and the short description is
 * shown. Otherwise the creation date is shown and the play icon is visible. Rows without an image
 * show a grey background instead of a picture.
 */
package com.raldato.edumu.holder.content;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldato.edumu.R;
import com.raldato.edumu.model.data.SchoolContent;
import com.raldato.edumu.utils.Str;
import com.squareup.picasso.Picasso;

public class ItemContentParentingHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.ivContentImage)
    ImageView ivContentImage;

    @BindView(R.id.tvContentTitle)
    TextView tvContentTitle;

    @BindView(R.id.tvContentDate)
    TextView tvContentDate;

    @BindView(R.id.itemContainer)
    RelativeLayout itemContainer;

    @BindView(R.id.ivPlay)
    ImageView ivPlay;

    @BindView(R.id.layImage)
    FrameLayout layImage;

    public ItemContentParentingHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_content_parenting, parent, false));
    }

    public ItemContentParentingHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void bindView(SchoolContent schoolContent, boolean isRumahBelajar){
        if(!TextUtils.isEmpty(schoolContent.getContentImage())){
            // The grey placeholder shows while the image loads, and a width of 300 with a height
            // of 0 keeps the aspect ratio.
            Picasso.get().load(schoolContent.getContentImage()).placeholder(R.color.md_grey_500).resize(300, 0).into(ivContentImage);
        } else {
            // Stops a load still pending from the row this holder showed before, so it cannot fill
            // the view after it has been cleared.
            Picasso.get().cancelRequest(ivContentImage);
            ivContentImage.setImageDrawable(null);
            ivContentImage.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.md_grey_500));
        }
        tvContentTitle.setText(schoolContent.getContentName());

        // Both branches set ivPlay's visibility, because a reused holder keeps whatever state its
        // previous row left.
        if(isRumahBelajar){
            ivPlay.setVisibility(View.GONE);
            tvContentDate.setText(Str.getText(schoolContent.getContentShortdesc(),""));
        } else {
            tvContentDate.setText(schoolContent.getContentCreateDate());
            ivPlay.setVisibility(View.VISIBLE);
        }
    }
}
