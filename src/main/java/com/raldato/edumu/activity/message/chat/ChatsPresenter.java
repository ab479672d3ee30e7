/*
 * Sends the chat-list and delete requests as POSTs through the base presenter's load. Each request
 * is tagged with the act name that ChatsActivity.setData switches on. Events from the event bus
 * either reload the first page or only ask the attached view to redraw.
 */
package com.raldato.edumu.activity.message.chat;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;
import com.raldato.edumu.model.eventbus.EventDm;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChatsPresenter extends BasePresenter<ChatsContract.View> implements ChatsContract.Presenter {

    /**
     * Read once, when the presenter is constructed; every request below sends this same value as
     * customer_id.
     */
    private Integer userId = prefs.getUserId();

    public ChatsPresenter(Context context) {
        super(context);
        // Turned on here because this presenter has a @Subscribe handler, onDmEvent.
        isEventBus = true;
    }

    @Override
    public void loadData(boolean pullToRefresh, int page) {
        // Page 1 gets type 2 on pull-to-refresh and 1 otherwise, and any later page gets 4, which
        // setData treats as an append; for example, loadData(false, 3) sets 4.
        if (page == 1) {
            if (pullToRefresh) {
                typeLoad = 2;
            } else {
                typeLoad = 1;
            }
        } else {
            typeLoad = 4;
        }

        HashMap<String,String> params = new HashMap<>();
        params.put("customer_id", String.valueOf(userId));
        params.put("page", String.valueOf(page));
        load(params,"chat/chat-list", "chat-list", "POST");
    }

    @Override
    public void deleteDm(Integer dmId, int position) {
        // Both fields are shared state in the base presenter, so they are set again here before
        // load instead of keeping whatever the previous request left.
        typeLoad = 3;
        errorType = 2;

        HashMap<String,String> params = new HashMap<>();
        params.put("dm_id", String.valueOf(dmId));
        params.put("customer_id", String.valueOf(userId));
        load(params,"chat/chat-dm-delete", "chat-dm-delete", "POST");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDmEvent(EventDm eventDm) {

        switch (eventDm.getType()) {
            case EventDm.NOTIFICATION:
            case EventDm.NEW_LIST:
            // These three event types fall through to one shared reload of page 1.
            case EventDm.REMOVE_MESSAAGE: {
                // reloads the first page with the default load type, whatever an earlier failed
                // request left
                typeLoad = -1;
                HashMap<String,String> params = new HashMap<>();
                params.put("customer_id", String.valueOf(userId));
                params.put("page", String.valueOf(1));
                load(params,"chat/chat-list", "chat-list", "POST");
                break;
            }
            // A read event needs only a redraw of the current rows, and only while a view is
            // attached.
            case EventDm.READ:
                if (isViewAttached()) {
                    getView().updateList();
                }
                break;
        }
    }

}
