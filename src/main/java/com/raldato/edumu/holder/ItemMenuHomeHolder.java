/*
 * Binds one home-screen menu tile from a MenuDrawer whose title and icon are resource names looked
 * up at bind time. The text comes from the named string passed through Str.toBoldFirstChar, and
 * the image comes from the named drawable loaded by Picasso. The counter view is hidden on every
 * bind.
 */
package com.raldato.edumu.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldato.edumu.R;
import com.raldato.edumu.model.other.MenuDrawer;
import com.raldato.edumu.utils.Str;
import com.squareup.picasso.Picasso;

public class ItemMenuHomeHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvCounter)
    TextView tvCounter;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvText)
    TextView tvText;

    public ItemMenuHomeHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        this(inflater.inflate(R.layout.item_home_menu, parent, false));
    }

    public ItemMenuHomeHolder(@NonNull View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void bindView(MenuDrawer model) {
        // The title must name an existing string resource, because getIdentifier returns 0 when no
        // string has that name in this package.
        int stringResource = itemView.getContext().getResources().getIdentifier(model.getTitle(), "string", itemView.getContext().getApplicationInfo().packageName);
        tvText.setText(Str.toBoldFirstChar(itemView.getContext().getResources().getString(stringResource)));

        // Same lookup for the icon among drawables; Picasso then loads by resource id rather than
        // by URL.
        int imageResource = itemView.getContext().getResources().getIdentifier(model.getIcon(),
                "drawable", itemView.getContext().getApplicationInfo().packageName);
        Picasso.get().load(imageResource).into(ivImage);

        // Hidden on every bind, so this tile never shows a count even if its layout provides one.
        tvCounter.setVisibility(View.GONE);
    }
}
