/*
 * Renders one video-conference row in a RecyclerView list. The holder inflates item_vc and binds
 * its child views through ButterKnife, and bindView fills them from a Vc model. The model's
 * getCanStart flag decides what the time and link texts say. Together with a non-empty link, it
 * also decides whether taps on the row or on the copy area reach the adapter's listener.
 */
package com.raldato.edumu.holder;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldato.edumu.R;
import com.raldato.edumu.adapter.VcAdapter;
import com.raldato.edumu.model.data.Vc;
import com.raldato.edumu.utils.Str;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.squareup.picasso.Picasso;

public class ItemVcHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.layColor)
    View layColor;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.tvClass)
    TextView tvClass;
    @BindView(R.id.layContainer)
    LinearLayout layContainer;
    @BindView(R.id.tvDesc)
    TextView tvDesc;
    @BindView(R.id.ivDate)
    ImageView ivDate;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.ivUserPhoto)
    CircularImageView ivUserPhoto;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.tvUserLevel)
    TextView tvUserLevel;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvLink)
    TextView tvLink;
    @BindView(R.id.layCopy)
    FrameLayout layCopy;

    /**
     * Inflates with attachToRoot false because RecyclerView adds the item view to its parent
     * itself. Attaching it here would give it a parent before RecyclerView adds it.
     */
    public ItemVcHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_vc, parent, false));
    }

    public ItemVcHolder(View view) {
        super(view);

        ButterKnife.bind(this, view);
    }

    /**
     * Every text view is set on each call, so a recycled holder keeps no text from its previous
     * row. The click handlers created here capture this call's model and listener.
     */
    public void bindView(final Vc model, final VcAdapter.Listener listener) {
        tvTitle.setText(Str.getText(model.getVcTitle(), "null"));
        tvClass.setText(Str.getText(model.getKelasNama(), "null"));
        tvDesc.setText(Str.getText(model.getVcDesc(), "null"));
        // Start and end are compared with "" as the fallback argument, so two missing dates
        // compare equal and only one value is shown. With start "A" and end "B" the row shows "A -
        // B".
        if (Str.getText(model.getDateStart(), "").equals(Str.getText(model.getDateEnd(), ""))) {
            tvDate.setText(Str.getText(model.getDateStart(), "null"));
        } else {
            tvDate.setText(Str.getText(model.getDateStart(), "null")
                    + " - " + Str.getText(model.getDateEnd(), "null"));
        }

        if (TextUtils.isEmpty(model.getUserFoto())) {
            // Cancelling first stops a load started for this recycled view by an earlier bind from
            // later replacing the default picture.
            Picasso.get().cancelRequest(ivUserPhoto);
            ivUserPhoto.setImageResource(R.drawable.person_default);
        } else {
            Picasso.get().load(model.getUserFoto()).resize(100, 100)
                    .placeholder(R.drawable.person_default)
                    .into(ivUserPhoto);
        }
        tvUserName.setText(Str.getText(model.getUserNama(), "null"));
        // The level is upper-cased after the fallback is applied, so the fallback text is
        // upper-cased too.
        tvUserLevel.setText(Str.getText(model.getUserLevel(), "null").toUpperCase());
        if (model.getCanStart()) {
            tvTime.setText("Live");
            if (TextUtils.isEmpty(model.getVcLink())) {
                tvLink.setText("null");
            } else {
                String vcLink = model.getVcLink();
                // Links without a scheme are shown as https
                if (!vcLink.startsWith("http://") && !vcLink.startsWith("https://")) {
                    vcLink = "https://" + vcLink;
                }
                tvLink.setText(vcLink);
            }
        } else {
            // When the session cannot start, the link line shows a fixed label and the time line
            // shows the start and end times joined by " - ".
            tvLink.setText("Belum Mulai");
            tvTime.setText(Str.getText(model.getTimeStart(), "null")
                    + " - " + Str.getText(model.getTimeEnd(), "null"));
        }

        layContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same two checks that decide whether a link is shown gate the tap, so rows
                // showing "Belum Mulai" or "null" ignore it. getAdapterPosition is read when the
                // tap happens, so it follows any later moves of the row.
                if (model.getCanStart() && !TextUtils.isEmpty(model.getVcLink())) {
                    listener.onItemClick(model, getAdapterPosition());
                }
            }
        });
        layCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The copy action uses the same gate as the row tap, so copying is only offered
                // for a live session with a link.
                if (model.getCanStart() && !TextUtils.isEmpty(model.getVcLink())) {
                    listener.onItemCopyClick(model, getAdapterPosition());
                }
            }
        });
    }
}
