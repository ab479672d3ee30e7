/*
 * Row holder for a saved favourite, showing its title, its type in upper case, a description
 * rendered from HTML, and an image. If the favourite has no image URL, a fallback icon is picked
 * from its type. Otherwise the image is loaded remotely with the app icon as a placeholder.
 */
package com.raldato.edumu.holder.favorite;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldato.edumu.R;
import com.raldato.edumu.model.data.Favorite;
import com.raldato.edumu.utils.CommonUtilities;
import com.raldato.edumu.utils.Str;
import com.squareup.picasso.Picasso;

public class ItemFavoriteHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvType)
    TextView tvType;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.layContainer)
    LinearLayout layContainer;

    public ItemFavoriteHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_favorite,
                parent, false));
    }

    public ItemFavoriteHolder(View view) {
        super(view);

        ButterKnife.bind(this, view);
    }

    public void bindView(Favorite model) {
        tvTitle.setText(Str.getText(model.getTitle(), ""));
        // getType() must not be null, both here and in the switch below. toUpperCase() uses the
        // device's default locale.
        tvType.setText(model.getType().toUpperCase());
        tvDesc.setText(CommonUtilities.toHtml(Str.getText(model.getDesc(), "")));

        if (TextUtils.isEmpty(model.getImage())) {
            Picasso.get().cancelRequest(ivImage);
            switch (model.getType()) {
                case "tugas":
                    ivImage.setImageResource(R.drawable.ic_todo);
                    break;

                case "todo":
                    ivImage.setImageResource(R.drawable.calendar);
                    break;

                case "academic":
                case "event":
                    ivImage.setImageResource(R.drawable.ic_event);
                    break;

                default:
                    ivImage.setImageResource(R.mipmap.ic_launcher);
                    break;
            }
        } else {
            // Scales to 300 px wide, with the height derived from the aspect ratio. The launcher
            // icon shows while the load is in progress.
            Picasso.get()
                    .load(model.getImage())
                    .resize(300, 0)
                    .placeholder(R.mipmap.ic_launcher)
                    .into(ivImage);
        }
    }
}
