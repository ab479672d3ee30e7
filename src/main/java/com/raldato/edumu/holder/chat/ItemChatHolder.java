/*
 * Shows one direct-message conversation in a list: its picture, name, last message, elapsed time
 * and an unread marker. bindView stores the model in a field before loading anything, because
 * setEmptyImage reads that field. setEmptyImage builds a round letter avatar from the group name,
 * in a color chosen from that name. It is used when there is no image URL or when Picasso fails to
 * load one. Read state comes from a Preferences object looked up once per holder.
 */
package com.raldato.edumu.holder.chat;

import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.raldato.edumu.App;
import com.raldato.edumu.R;
import com.raldato.edumu.injection.Preferences;
import com.raldato.edumu.model.data.Dm;
import com.raldato.edumu.utils.CommonUtilities;
import com.raldato.edumu.utils.Logs;
import com.raldato.edumu.utils.Str;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class ItemChatHolder extends RecyclerView.ViewHolder {
    private static final String TAG = ItemChatHolder.class.getSimpleName();
    @BindView(R.id.ivPerson)
    CircularImageView ivPerson;
    @BindView(R.id.tvPersonName)
    TextView tvPersonName;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.tvConversation)
    TextView tvConversation;
    @BindView(R.id.tvCounter)
    TextView tvCounter;

    /**
     * A single builder is shared by all setEmptyImage calls of this holder, with its font size
     * fixed once in the constructor.
     */
    private TextDrawable.IShapeBuilder builder;
    /**
     * Holds the last model passed to bindView. setEmptyImage depends on it being set before it
     * runs.
     */
    private Dm model;
    private Preferences prefs;

    public ItemChatHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_chat, parent, false));
    }

    public ItemChatHolder(View view) {
        super(view);

        ButterKnife.bind(this, view);
        builder = TextDrawable.builder().beginConfig()
                .fontSize(56)
                .endConfig();
        prefs = App.getPrefs(itemView.getContext());
    }

    public void bindView(Dm model) {
        this.model = model;
        Logs.d(TAG, "bindView ==> " + model.getDmGroupImage());
        if (TextUtils.isEmpty(model.getDmGroupImage())) {
            Picasso.get().cancelRequest(ivPerson);
            setEmptyImage();
        } else {
            // A width of 200 with height 0 lets Picasso scale the height to keep the image's
            // aspect ratio.
            Picasso.get().load(model.getDmGroupImage())
                    .resize(200,0)
                    .into(ivPerson, new Callback() {
                        @Override
                        public void onSuccess() {
                        }

                        @Override
                        public void onError(Exception e) {
                            setEmptyImage();
                        }
                    });
        }
        tvPersonName.setText(model.getDmGroupName());
        tvConversation.setText(model.getLastConversation());
        tvTime.setText(CommonUtilities.elapsedTimeShort(model.getDmCreatedAt()));
        // Both branches set the name style, the message style and the counter visibility. This way
        // a recycled row never keeps bold text or a visible counter from an earlier conversation.
        if (prefs.dmSharePreferencesExist(model.getDmId())) {
            tvPersonName.setTypeface(null, Typeface.BOLD);
            tvConversation.setTypeface(null, Typeface.BOLD);
            tvCounter.setVisibility(View.VISIBLE);
        } else {
            tvCounter.setVisibility(View.GONE);
            tvPersonName.setTypeface(null, Typeface.NORMAL);
            tvConversation.setTypeface(null, Typeface.NORMAL);
        }
    }

    private void setEmptyImage() {
        // The material color generator maps the same name to the same color every time, so a group
        // keeps its avatar color across rows and redraws.
        int color = ColorGenerator.Companion.getMATERIAL().getColor(model.getDmGroupName());
        TextDrawable drawable = builder.buildRound(Str.getAlias(model.getDmGroupName()), color);
        ivPerson.setImageDrawable(drawable);
    }
}
