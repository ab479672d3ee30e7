/*
 * Renders one message bubble of a thread with its text and its time as HH:mm. Long presses on the
 * bubble are forwarded to the adapter's listener together with the row's current position.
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

import com.raldato.edumu.R;
import com.raldato.edumu.adapter.chat.DmMessageAdapter;
import com.raldato.edumu.model.data.Conversation;
import com.raldato.edumu.utils.CommonUtilities;
import com.raldato.edumu.utils.Logs;

public class ItemDmMessageMeHolder extends RecyclerView.ViewHolder {
    private static final String TAG = ItemDmMessageMeHolder.class.getSimpleName();
    @BindView(R.id.ivImage)
    ImageView ivImage;
    @BindView(R.id.tvChatText)
    TextView tvChatText;
    @BindView(R.id.tvTime)
    TextView tvTime;
    @BindView(R.id.rlMsgContainer)
    FrameLayout rlMsgContainer;

    public ItemDmMessageMeHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_dm_message_me, parent, false));
    }

    public ItemDmMessageMeHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void bindView(final Conversation model, final DmMessageAdapter.DmMessageListener listener) {
        // An empty or absent text clears the view, so a recycled bubble shows nothing from its
        // earlier message.
        if (TextUtils.isEmpty(model.getConversationText())) {
            tvChatText.setText("");
        } else {
            // The text is built as two line breaks, the message, a space and the dm_message_space
            // string. For the message "hi" the view holds "\n\nhi " followed by that string.
            SpannableString ss = new SpannableString("\n\n" + CommonUtilities.getText(model.getConversationText(), "") + " " + itemView.getContext().getResources().getString(R.string.dm_message_space));
            tvChatText.setText(ss);
        }
        // The stored date is parsed with the first pattern and shown with the second. A value
        // whose time part is 14:05:30 is shown as 14:05.
        tvTime.setText(CommonUtilities.getFormatedDate(model.getConversationDate(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));

        rlMsgContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                Logs.d(TAG, "onLongClick ==> ");
                // The position is read when the press happens. If the row has already been
                // removed, it can be RecyclerView.NO_POSITION (-1).
                listener.onLongClick(getAdapterPosition());
                // Returning true consumes the press, so no ordinary click follows it.
                return true;
            }
        });
    }
}
