/*
 * Builds and sends the chat requests for one conversation screen, and passes direct-message
 * notifications from EventBus on to the view. Each request method sets the inherited typeLoad
 * value and fills a form keyed by the signed-in customer's id. Lookups, paging, deletion and
 * latest-message polling go to load as POST string maps. Starting a chat and replying go to upload
 * as multipart parts, with an optional image. userId is read from preferences in attachView, so
 * any request made before attach sends the text "null" for customer_id.
 */
package com.raldato.edumu.activity.message.conversation;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;
import com.raldato.edumu.model.eventbus.EventDm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ConversationPresenter extends BasePresenter<ConversationContract.View> implements ConversationContract.Presenter {

    /**
     * Signed-in user id, null until attachView reads it from preferences.
     */
    private Integer userId;

    public ConversationPresenter(Context context) {
        super(context);
        // Set next to the @Subscribe handler below, which only receives DM events while the
        // presenter is registered with EventBus.
        isEventBus = true;
    }

    @Override
    public void attachView(ConversationContract.View mvpView) {
        super.attachView(mvpView);

        // Read after super.attachView so that every request made after attach carries the stored
        // id.
        userId = prefs.getUserId();
    }

    @Override
    public void loadConversationFirst(boolean isRefreshPull, String peopleId, String dmId) {

        // Pull-to-refresh selects typeLoad 2 and an ordinary first load selects 1; the value is
        // set before load is called.
        if (isRefreshPull) {
            typeLoad = 2;
        } else {
            typeLoad = 1;
        }

        HashMap<String, String> data = new HashMap<>();
        data.put("customer_id", String.valueOf(userId));
        // peopleId and dmId are each optional, and a null one is left out of the form. For
        // example, ("12", null) posts only customer_id and people_id=12.
        if (peopleId != null) {
            data.put("people_id", peopleId);
        }

        if (dmId != null) {
            data.put("dm_id", dmId);
        }

        load(data, "chat/chat-message-first", "chat-message-first", "POST");
    }

    @Override
    public void loadDataNextPage(int page, String dmId, String lastConversationId) {
        typeLoad = 4;
        HashMap<String, String> data = new HashMap<>();
        data.put("customer_id", String.valueOf(userId));
        data.put("page", String.valueOf(page));
        // Unlike the first load, dmId and lastConversationId are put without a null check, and
        // HashMap accepts null values.
        data.put("dm_id", dmId);
        data.put("last_conversation_id", lastConversationId);

        load(data, "chat/chat-message-next", "chat-message-next", "POST");
    }

    @Override
    public void deleteMessage(Integer idMsg, int position) {
        typeLoad = 5;
        HashMap<String, String> data = new HashMap<>();
        data.put("conversation_id", String.valueOf(idMsg));
        data.put("customer_id", String.valueOf(userId));

        load(data, "chat/chat-message-delete", "chat-message-delete", "POST");
    }

    @Override
    public void chatNew(String peopleId, String message, MultipartBody.Part requestImage) {
        typeLoad = 1;

        // The file list stays empty when requestImage is null, so a text-only message uploads no
        // file part.
        List<MultipartBody.Part> arrFile = new ArrayList<>();
        if (requestImage != null) {
            arrFile.add(requestImage);
        }

        HashMap<String, RequestBody> map = new HashMap<>();
        // Each text field is wrapped as its own multipart/form-data RequestBody so that upload can
        // send it as a named part next to the image.
        RequestBody customerId = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(userId));
        map.put("customer_id", customerId);
        RequestBody peopleIdRequest = RequestBody.create(MediaType.parse("multipart/form-data"), peopleId);
        map.put("people_id", peopleIdRequest);
        RequestBody text = RequestBody.create(MediaType.parse("multipart/form-data"), message);
        map.put("text", text);

        upload(map, arrFile, "chat/chat-new", "chat-new");
    }

    @Override
    public void chatReplay(String dmId, String message, String lastConvId, MultipartBody.Part requestImage) {
        typeLoad = 1;

        List<MultipartBody.Part> arrFile = new ArrayList<>();
        if (requestImage != null) {
            arrFile.add(requestImage);
        }

        HashMap<String, RequestBody> map = new HashMap<>();
        RequestBody customerId = RequestBody.create(MediaType.parse("multipart/form-data"), String.valueOf(userId));
        map.put("customer_id", customerId);
        RequestBody dmIdRequest = RequestBody.create(MediaType.parse("multipart/form-data"), dmId);
        map.put("dm_id", dmIdRequest);
        RequestBody text = RequestBody.create(MediaType.parse("multipart/form-data"), message);
        map.put("text", text);
        // A reply addresses an existing conversation by dm_id and also sends
        // latest_conversation_id, while chatNew addresses the recipient by people_id.
        RequestBody latestCon = RequestBody.create(MediaType.parse("multipart/form-data"), lastConvId);
        map.put("latest_conversation_id", latestCon);


        upload(map, arrFile, "chat/chat-reply", "chat-reply");
    }

    @Override
    public void loadLatestMessage(String dmId, String latestConvId) {
        // Uses the same typeLoad value, 5, as deleteMessage.
        typeLoad = 5;

        HashMap<String, String> data = new HashMap<>();
        data.put("customer_id", String.valueOf(userId));
        data.put("dm_id", dmId);
        data.put("latest_conversation_id", latestConvId);

        load(data, "chat/chat-message-latest", "chat-message-latest", "POST");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDmEvent(EventDm eventDm) {
        // Only NOTIFICATION events are forwarded, and only while a view is attached; the view
        // receives the dm id carried by the event.
        if (eventDm.getType() == EventDm.NOTIFICATION) {
            if (isViewAttached()) {
                getView().onReplayPeople(eventDm.getDm().getDmId());
            }
        }
    }
}
