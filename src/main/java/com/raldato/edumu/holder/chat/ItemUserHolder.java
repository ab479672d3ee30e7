/*
 * Shows one user in a list with a round photo, a name and a level. The photo is loaded with
 * Picasso when a URL is present; otherwise the default person drawable is shown.
 */
package com.raldato.edumu.holder.chat;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldato.edumu.R;
import com.raldato.edumu.model.data.User;
import com.raldato.edumu.utils.Str;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.squareup.picasso.Picasso;

public class ItemUserHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.ivPerson)
    CircularImageView ivPerson;
    @BindView(R.id.tvPersonName)
    TextView tvPersonName;
    @BindView(R.id.tvClass)
    TextView tvClass;

    public ItemUserHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_user, parent, false));
    }

    public ItemUserHolder(View view) {
        super(view);

        ButterKnife.bind(this, view);
    }

    public void bindView(User model) {
        if (!TextUtils.isEmpty(model.getUserFoto())) {
            // person_default is shown while the photo loads. A width of 200 with height 0 keeps
            // the photo's aspect ratio.
            Picasso.get().load(model.getUserFoto())
                    .placeholder(R.drawable.person_default)
                    .resize(200,0)
                    .into(ivPerson);
        } else {
            // Cancelling a load left over from an earlier bind stops it from later replacing the
            // default picture on this recycled view.
            Picasso.get().cancelRequest(ivPerson);
            ivPerson.setImageResource(R.drawable.person_default);
        }
        // Both texts are set on every bind with "" as the fallback argument, so a recycled row's
        // old name and level are always overwritten.
        tvPersonName.setText(Str.getText(model.getUserNama(), ""));
        tvClass.setText(Str.getText(model.getUserLevel(), ""));
    }
}
