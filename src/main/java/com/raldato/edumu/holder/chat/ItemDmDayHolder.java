/*
 * Shows a day header in a direct-message thread. The label is read from the conversation's text
 * field, with "" passed to Str.getText as the fallback.
 */
package com.raldato.edumu.holder.chat;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.raldato.edumu.R;
import com.raldato.edumu.model.data.Conversation;
import com.raldato.edumu.utils.Str;

public class ItemDmDayHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tvDate)
    TextView tvDate;

    /**
     * attachToRoot is false because RecyclerView adds the item view itself.
     */
    public ItemDmDayHolder(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.item_dm_day, parent, false));
    }

    public ItemDmDayHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }

    public void bindView(Conversation conversation) {
        tvDate.setText(Str.getText(conversation.getConversationText(), ""));
    }
}
