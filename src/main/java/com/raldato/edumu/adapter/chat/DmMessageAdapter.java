/*
 * Shows the messages of one direct or group chat, tagging each Conversation as sent by the
 * signed-in user, sent by someone else, or a date separator whose text is a day. Older pages enter
 * through setItems, which appends them after grouping in setGroupDate. Newer messages enter
 * through addNewItems, which prepends them after setGroupDateNew. The view type of each row is
 * read back from that tag, so rows reach the list only after a grouping method or setLastItem has
 * set it.
 */
package com.raldato.edumu.adapter.chat;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.raldato.edumu.App;
import com.raldato.edumu.base.BaseRecyclerViewLoadingAdapter;
import com.raldato.edumu.holder.ItemLoadingHolder;
import com.raldato.edumu.holder.chat.ItemDmDayHolder;
import com.raldato.edumu.holder.chat.ItemDmMessageMeHolder;
import com.raldato.edumu.holder.chat.ItemDmMessageYouHolder;
import com.raldato.edumu.injection.Preferences;
import com.raldato.edumu.model.data.Conversation;
import com.raldato.edumu.utils.Logs;

import java.util.ArrayList;

public class DmMessageAdapter extends BaseRecyclerViewLoadingAdapter<Conversation> {

    private static final String TAG = DmMessageAdapter.class.getSimpleName();

    /**
     * Row tags stored on each Conversation and returned as view types. TYPE_DATE rows carry only
     * the day text in conversationText.
     */
    public static final int TYPE_ME = 1;
    public static final int TYPE_YOU = 2;
    public static final int TYPE_DATE = 3;

    private Preferences prefs;
    /**
     * Signed-in user's id as text, compared with each message's customer id to choose TYPE_ME or
     * TYPE_YOU.
     */
    private String customerId;
    private boolean isGroup = false;
    private DmMessageListener listener;

    public DmMessageAdapter(ItemLoadingHolder.ItemViewLoadingListener loadingListener, Context context, boolean isGroup, DmMessageListener listener) {
        super(loadingListener);
        this.isGroup = isGroup;
        prefs = App.getPrefs(context);
        customerId = String.valueOf(prefs.getUserId());
        this.listener = listener;
    }

    @Override
    protected int getItemViewTypeChild(int position) {
        return items.get(position).getAdapterType();
    }

    @Override
    protected RecyclerView.ViewHolder onCreateViewHolderChild(ViewGroup parent, int viewType, LayoutInflater inflater) {
        RecyclerView.ViewHolder viewHolder;
        switch (viewType) {
            case TYPE_DATE:
                viewHolder = new ItemDmDayHolder(inflater, parent);
                break;

            case TYPE_ME:
                viewHolder = new ItemDmMessageMeHolder(inflater, parent);
                break;

            // Covers TYPE_YOU and any other tag value.
            default:
                viewHolder = new ItemDmMessageYouHolder(inflater, parent);
                break;
        }

        return viewHolder;
    }

    @Override
    protected void onBindViewHolderChild(RecyclerView.ViewHolder holder, int position, Conversation item) {
        // Only the other-party holder receives isGroup; both message holders receive the
        // long-click listener.
        if (holder instanceof ItemDmMessageMeHolder) {
            ((ItemDmMessageMeHolder)holder).bindView(item, listener);

        } else if (holder instanceof ItemDmMessageYouHolder) {
            ((ItemDmMessageYouHolder)holder).bindView(item, isGroup, listener);

        } else if (holder instanceof ItemDmDayHolder) {
            ((ItemDmDayHolder)holder).bindView(item);
        }
    }

    /**
     * Returns the id of the last row in list order, or "0" when the list is empty.
     * latestConversationId reads the first row instead, which is where addNewItems puts newer
     * messages.
     */
    public String lastConversationId() {
        if (items.size() > 0) {
            return String.valueOf(items.get(items.size()-1).getConversationId());
        }
        return "0";
    }

    public String latestConversationId() {
        if (items.size() > 0) {
            return String.valueOf(items.get(0).getConversationId());
        }
        return "0";
    }

    @Override
    public void setItems(ArrayList<Conversation> items) {
        ArrayList<Conversation> conversations = setGroupDate(items);
        // The old size is where the insert starts, so the notification covers exactly the grouped
        // rows, date rows included. For example, 10 rows plus 4 grouped rows notifies positions 10
        // to 13.
        int lastIndex = this.items.size();
        this.items.addAll(conversations);
        notifyItemRangeInserted(lastIndex, conversations.size());
    }

    public void addNewItems(ArrayList<Conversation> items) {
        ArrayList<Conversation> conversations = setGroupDateNew(items);
        int lastIndex = 0;
        this.items.addAll(lastIndex,conversations);
        notifyDataSetChanged();
    }

    /**
     * Appends a date row for the last item's day. setGroupDate writes date rows only when the day
     * changes, so the final run has none until this is called. The list must be non-empty.
     */
    public void setLastItem() {
        Conversation convesation = new Conversation();
        convesation.setAdapterType(TYPE_DATE);
        convesation.setConversationText(items.get(items.size()-1).getConversationDay());
        addItem(convesation);
    }

    public ArrayList<Conversation> setGroupDate(ArrayList<Conversation> conversations) {
        ArrayList<Conversation> list = new ArrayList<>();

        // Starts from the current last row's day, so a page that continues the same day gets no
        // separator. With an empty adapter the first incoming message sets the day, so the input
        // must then be non-empty.
        String day = "";
        if (getItemCount() > 0) {
            day = items.get(items.size() - 1).getConversationDay();
        } else {
            day = conversations.get(0).getConversationDay();
        }

        for (int i = 0; i < conversations.size(); i++) {
            Conversation conversation = conversations.get(i);

            // set adapter type for chat message
            if (String.valueOf(conversation.getCustomerId()).equals(customerId)) {
                conversation.setAdapterType(TYPE_ME);
            } else {
                conversation.setAdapterType(TYPE_YOU);
            }

            // Each date row comes after the run it labels. For example, last day Mon with incoming
            // Mon, Sun, Sun gives Mon, DATE Mon, Sun, Sun.
            if (conversation.getConversationDay().equals(day)) {
                list.add(conversation);
            } else {
                // add date
                Conversation chatDay = new Conversation();
                chatDay.setAdapterType(TYPE_DATE);
                chatDay.setConversationText(day);
                list.add(chatDay);

                // set day as current day
                day = conversation.getConversationDay();
                // add current item
                list.add(conversation);
            }
        }

        return list;
    }

    public ArrayList<Conversation> setGroupDateNew(ArrayList<Conversation> conversations) {
        ArrayList<Conversation> list = new ArrayList<>();

        String day = "";
        int position = getItemCount();
        String firtDay = "";
        if (position > 0) {
            firtDay = items.get(0).getConversationDay();
        }

        for(Conversation conversation : conversations) {
            // set adapter type for chat message
            if (String.valueOf(conversation.getCustomerId()).equals(customerId)) {
                conversation.setAdapterType(TYPE_ME);
            } else {
                conversation.setAdapterType(TYPE_YOU);
            }

            // Unlike setGroupDate, the run starts from the first incoming message's day, not from
            // the existing rows.
            if (TextUtils.isEmpty(day)) {
                day = conversation.getConversationDay();
            }

            // On a day change, the date row goes after the first message of the new day and
            // carries that day. For example, incoming Tue, Tue, Wed gives Tue, Tue, Wed, DATE Wed.
            if (conversation.getConversationDay().equals(day)) {
                list.add(conversation);
            } else {
                // add current item
                list.add(conversation);

                // set day as current day
                day = conversation.getConversationDay();

                Conversation convesation = new Conversation();
                convesation.setAdapterType(TYPE_DATE);
                convesation.setConversationText(day);
                list.add(convesation);
            }
        }

        // If the batch does not end on a date row, one for its last day is appended unless that
        // day equals the first existing row's day. For example, with Mon as the first row,
        // incoming Tue, Tue becomes Tue, Tue, DATE Tue. The batch must be non-empty, or index -1
        // is read.
        int indexLastItem = list.size()-1;
        if (list.get(indexLastItem).getAdapterType() != TYPE_DATE) {
            if (!firtDay.equals(list.get(indexLastItem).getConversationDay()) ) {
                Conversation convesation = new Conversation();
                convesation.setAdapterType(TYPE_DATE);
                convesation.setConversationText(list.get(indexLastItem).getConversationDay());
                list.add(convesation);
            }
        }

        return list;
    }

    @Override
    public void removeItem(int position) {
        boolean isRemove = false;
        int numberOfItems = 1;

        // A following date row is removed along with the message only when the message is at
        // position 0 or follows a null entry. Position 0 is tested first, so index -1 is never
        // read.
        if (position+numberOfItems < items.size() &&
                items.get(position+numberOfItems) != null &&
                items.get(position+numberOfItems).getAdapterType() == TYPE_DATE) {
            if (position == 0 || items.get(position-1) == null) {
                isRemove = true;
            }
        }

        if (isRemove) {
            Logs.d(TAG, "removeItem ==> postition + 1 => " + items.get(position+numberOfItems).getConversationText());
            // The higher index is removed first so that position still points at the message. Both
            // removals are then reported as one range of two.
            items.remove(position + numberOfItems);
            items.remove(position);
            notifyItemRangeRemoved(position, 2);
        } else {
            Logs.d(TAG, "removeItem ==> postition => " + items.get(position).getConversationText());
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    /**
     * Callback handed to both message holders; it takes a row position.
     */
    public interface DmMessageListener {
        public void onLongClick(int position);
    }
}
