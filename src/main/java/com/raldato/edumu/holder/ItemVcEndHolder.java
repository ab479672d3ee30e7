/*
 * Row holder that renders one Vc session in the item_vc layout and forwards taps to a
 * VcEndAdapter.Listener. bindView fills the text and host fields. It then picks a live state,
 * which shows the session link, or an ended state, which shows the time range. Both click handlers
 * recheck that the session can start and has a link before calling the listener.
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
import com.raldato.edumu.adapter.VcEndAdapter;
import com.raldato.edumu.model.data.Vc;
import com.raldato.edumu.utils.Str;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.squareup.picasso.Picasso;

public class ItemVcEndHolder extends RecyclerView.ViewHolder {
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
    @BindView(R.id.lyLinkVc)
    LinearLayout lyLinkVc;

    public ItemVcEndHolder(LayoutInflater inflater, ViewGroup container) {
        this(inflater.inflate(R.layout.item_vc, container, false));
    }

    public ItemVcEndHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }

    public void bindView(final Vc model, final VcEndAdapter.Listener listener) {
        tvTitle.setText(Str.getText(model.getVcTitle(), "null"));
        tvClass.setText(Str.getText(model.getKelasNama(), "null"));
        tvDesc.setText(Str.getText(model.getVcDesc(), "null"));

        // Start and end are compared after Str.getText with an empty default. If they match, only
        // the start is shown; otherwise both are joined as "start - end".
        if(Str.getText(model.getDateStart(), "").equals(Str.getText(model.getDateEnd(), ""))){
            tvDate.setText(Str.getText(model.getDateStart(), "null"));
        } else {
            tvDate.setText(Str.getText(model.getDateStart(), "null") + " - " + Str.getText(model.getDateEnd(), "null"));
        }

        // An empty photo URL first cancels any Picasso load still aimed at this recycled view, so
        // a late result cannot replace the default image. Real photos are resized to 100 by 100.
        if (TextUtils.isEmpty(model.getUserFoto())) {
            Picasso.get().cancelRequest(ivUserPhoto);
            ivUserPhoto.setImageResource(R.drawable.person_default);
        } else {
            Picasso.get().load(model.getUserFoto())
                    .resize(100, 100)
                    .placeholder(R.drawable.person_default)
                    .into(ivUserPhoto);
        }
        tvUserName.setText(Str.getText(model.getUserNama(), "null"));
        tvUserLevel.setText(Str.getText(model.getUserLevel(), "null").toUpperCase());

        if (model.getCanStart()) {
            tvTime.setText("Live");
            if (TextUtils.isEmpty(model.getVcLink())) {
                tvLink.setText("null");
            } else {
                String url = model.getVcLink();
                if (!url.startsWith("http://") && !url.startsWith("https://"))
                    url = "https://" + url;
                tvLink.setText(url);
            }
        } else {
            // Otherwise the session counts as ended: tvLink gets the fixed ended text and tvTime
            // shows the start and end times.
            tvLink.setText("Sudah Selesai");
            tvTime.setText(Str.getText(model.getTimeStart(), "null") + " - " + Str.getText(model.getTimeEnd(), "null"));
        }

        // The link row is hidden for every item, whichever state was chosen above.
        lyLinkVc.setVisibility(View.GONE);

        // Each bind replaces the listener with one that captures this model. The adapter position
        // is read at click time, so it matches the row's current place.
        layContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (model.getCanStart() && !TextUtils.isEmpty(model.getVcLink()))
                    listener.onItemClick(model, getAdapterPosition());
            }
        });

        layCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (model.getCanStart() && !TextUtils.isEmpty(model.getVcLink()))
                    listener.onItemCopyClick(model, getAdapterPosition());
            }
        });
    }
}
