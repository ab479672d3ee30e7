/*
 * Renders one message bubble of a thread with its text and its time as HH:mm. In group threads the
 * bubble is headed by the sender's name in a per-sender color. Long presses are forwarded to the
 * adapter's listener with the row's current position.
 */
package com.raldato.edumu.holder.chat;

import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.raldato.edumu.R;
import com.raldato.edumu.adapter.chat.DmMessageAdapter;
import com.raldato.edumu.model.data.Conversation;
import com.raldato.edumu.utils.CommonUtilities;

public class ItemDmMessageYouHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvUsername)
    TextView tvUsername;
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvChatText)
    TextView tvChatText;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.rlMsgContainer)
    FrameLayout rlMsgContainer;

    public ItemDmMessageYouHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_dm_message_you, parent, false));
    }

    public ItemDmMessageYouHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    /**
     * The caller passes isGroup on each bind, so the same holder can show group and one-to-one
     * messages. The name line is set or hidden every time accordingly.
     */
    public void bindView(final Conversation model, boolean isGroup, final DmMessageAdapter.DmMessageListener listener) {
        if (isGroup) {
            // The color is keyed on the customer id as text. Each sender therefore keeps one color
            // wherever they appear, even when two senders share a name.
            int color = ColorGenerator.Companion.getMATERIAL().getColor(String.valueOf(model.getCustomerId()));
            tvUsername.setTextColor(color);
            tvUsername.setText(model.getCustomerName());
            tvUsername.setVisibility(View.VISIBLE);
        } else {
            // GONE, rather than INVISIBLE, removes the name line's space from the bubble entirely.
            tvUsername.setVisibility(View.GONE);
        }
        if (TextUtils.isEmpty(model.getConversationText())) {
            tvChatText.setText("");
        } else {
            // No space is inserted before dm_message_space here. The message "hi" becomes "\n\nhi"
            // directly followed by that string.
            SpannableString ss = new SpannableString("\n\n" + CommonUtilities.getText(model.getConversationText(), "") + itemView.getContext().getResources().getString(R.string.dm_message_space));
            tvChatText.setText(ss);
        }
        // The date is parsed with the first pattern and shown as hours and minutes, so a time part
        // of 09:30:00 is shown as 09:30.
        tvTime.setText(CommonUtilities.getFormatedDate(model.getConversationDate(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));

        rlMsgContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                listener.onLongClick(getAdapterPosition());
                // Returning true consumes the long press. getAdapterPosition is read at press
                // time, so it reflects the row's position then.
                return true;
            }
        });
    }
}
