/*
 * Declares the contract between the conversation screen and its presenter: the presenter receives
 * load, paging, send and delete requests carrying ids as strings, and the view adds callbacks for
 * removing a list item and for a reply arriving in some conversation.
 */
package com.raldato.edumu.activity.message.conversation;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

import okhttp3.MultipartBody;

public interface ConversationContract {

    interface Presenter extends BaseMvpPresenter<View> {

        void deleteMessage(Integer conversationId, int position);

        /**
         * The activity passes the other person's id here as userId, along with the conversation
         * id.
         */
        void loadConversationFirst(boolean isRetry, String userId, String dmId);

        void loadDataNextPage(int currentPage, String dmId, String conversationId);

        void loadLatestMessage(String dmId, String conversationId);

        void chatNew(String peopleId, String text, MultipartBody.Part file);

        /**
         * conversationId is the newest conversation id already shown; file may be null for a
         * text-only reply.
         */
        void chatReplay(String dmId, String text, String conversationId, MultipartBody.Part file);

    }

    interface View extends BaseMvpView {
        void removeItem(int position);

        void onReplayPeople(Integer dmId);

    }
}
