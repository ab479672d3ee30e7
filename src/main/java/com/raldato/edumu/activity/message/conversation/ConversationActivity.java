/*
 * Shows a one-to-one chat screen: it reads the other person and an optional conversation id from
 * the launching Intent, asks ConversationPresenter for the first page, and renders messages in a
 * reverse-ordered RecyclerView. Every server reply arrives through setData, which branches on the
 * response's act and method strings to fill, page, append to or end the list. Sending goes through
 * chatNew when no conversation id is known yet and through chatReplay once one is, and the first
 * result fills in dmId for later calls. A static instance is kept while the screen is live so
 * outside code can check which conversation is open.
 */
package com.raldato.edumu.activity.message.conversation;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldato.edumu.IntentStarter;
import com.raldato.edumu.R;
import com.raldato.edumu.adapter.chat.DmMessageAdapter;
import com.raldato.edumu.base.BaseMvpActivity;
import com.raldato.edumu.holder.ItemLoadingHolder;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.model.data.Conversation;
import com.raldato.edumu.model.data.Dm;
import com.raldato.edumu.model.eventbus.EventDm;
import com.raldato.edumu.utils.CommonUtilities;
import com.raldato.edumu.utils.EndlessRecyclerOnScrollListener;
import com.raldato.edumu.utils.Logs;
import com.squareup.picasso.Picasso;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

public class ConversationActivity extends BaseMvpActivity<RelativeLayout,
        ConversationContract.View, ConversationPresenter> implements ConversationContract.View,
        DmMessageAdapter.DmMessageListener, ItemLoadingHolder.ItemViewLoadingListener {

    /**
     * Intent extra keys read in handleIntent; name and image only affect the header, while the
     * people and dm ids decide what gets loaded.
     */
    public static final String EXTRA_PEOPPLE_ID = "extra_people_id";
    public static final String EXTRA_DM_ID = "extra_dm_id";
    public static final String EXTRA_NAME = "extra_name";
    public static final String EXTRA_PERSON_IMAGE = "extra_person_image";
    private static final String TAG = "ConversationActivity";
    @BindView(R.id.tvStatus)
    TextView tvStatus;
    @BindView(R.id.layProfile)
    RelativeLayout layProfile;
    @BindView(R.id.ivAttachmentImage)
    ImageView ivAttachmentImage;
    @BindView(R.id.tvAttachmentName)
    TextView tvAttachmentName;
    @BindView(R.id.layImagePreview)
    RelativeLayout layImagePreview;
    @BindView(R.id.etText)
    EditText etText;
    @BindView(R.id.layText)
    FrameLayout layText;
    @BindView(R.id.ivImageGallery)
    ImageView ivImageGallery;
    @BindView(R.id.layButtonSend)
    RelativeLayout layButtonSend;
    @BindView(R.id.layInput)
    LinearLayout layInput;
    @BindView(R.id.progressSend)
    AVLoadingIndicatorView progressSend;
    @BindView(R.id.actContainer)
    RelativeLayout actContainer;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ivPerson)
    CircleImageView ivPerson;
    @BindView(R.id.tvPersonName)
    TextView tvPersonName;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.contentView)
    RelativeLayout contentView;
    @BindView(R.id.errorView)
    TextView errorView;
    @BindView(R.id.loadingView)
    ProgressBar loadingView;

    /**
     * peopleId identifies the other person for chatNew and the profile link; dmId stays null until
     * a conversation exists and is then sent with every paging and reply call.
     */
    private String peopleId, dmId, name, personImage;

    private DmMessageAdapter adapter;
    /**
     * Paging trigger shared by onCreate, loadData, setData and onRetryNextPage; it is detached
     * whenever the server signals there is nothing more to page.
     */
    private EndlessRecyclerOnScrollListener scrollListener;
    /**
     * Pending image attachment, turned into a multipart part by getRequestImage and reset to null
     * after each first-page load and after each successful reply.
     */
    private File fileImage;
    /**
     * Index of the last adapter item at the moment a reply is sent, e.g. 9 when the list holds 10
     * items.
     */
    private int lastAdapterPosition;

    /**
     * Non-null from onCreate or onResume until onPause or onDestroy, so getInstance returns null
     * while this screen is paused.
     */
    public static ConversationActivity instance;

    @Override
    public ConversationPresenter createPresenter() {
        return new ConversationPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_conversation);

        createEvent("page_messenger_chat");

        ButterKnife.bind(this);
        instance = this;

        // Without a logged-in user id nothing can be loaded, so the splash screen is shown and
        // this activity closes before any view setup.
        if (presenter.getPrefs().getUserId() == null) {
            IntentStarter.showSplash(this);
            finish();
            return;
        }

        setSupportActionBar(toolbar);

        // The send spinner starts hidden and only appears while a chat-new or chat-reply request
        // is in flight.
        progressSend.smoothToHide();

        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        adapter = new DmMessageAdapter(this, this, false, this);
        // reverseLayout is true, so adapter position 0 is drawn at the bottom of the list and
        // older pages grow upward.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        scrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int current_page, int totalItemCount) {
                // Skips a page request while the adapter already shows its loading row, so fast
                // scrolling does not fire duplicate requests for the same page.
                if (!adapter.isLoading()) {
                    presenter.loadDataNextPage(current_page, dmId,
                            adapter.lastConversationId());
                }
            }
        };

        // Runs last because loadData needs the adapter, the scroll listener and the presenter all
        // set up.
        handleIntent(getIntent());
    }

    private void handleIntent(Intent intent) {
        if (intent == null) {
            finish();
            return;
        }

        if (intent.getExtras() == null) {
            finish();
            return;
        }

        name = intent.getExtras().getString(EXTRA_NAME);
        tvPersonName.setText(name);
        // resize(100, 0) scales the avatar to 100 px wide and lets Picasso keep the aspect ratio
        // for the height.
        if (!TextUtils.isEmpty(intent.getExtras().getString(EXTRA_PERSON_IMAGE))) {
            personImage = intent.getExtras().getString(EXTRA_PERSON_IMAGE);
            Picasso.get()
                    .load(personImage)
                    .resize(100, 0)
                    .placeholder(R.drawable.person_default)
                    .into(ivPerson);
        } else {
            ivPerson.setImageResource(R.drawable.person_default);
        }

        // Ids are only overwritten when the extra is non-empty, so an onNewIntent without a dm id
        // keeps the previous dmId.
        if (!TextUtils.isEmpty(intent.getExtras().getString(EXTRA_PEOPPLE_ID))) {
            peopleId = intent.getExtras().getString(EXTRA_PEOPPLE_ID);
        }

        if (!TextUtils.isEmpty(intent.getExtras().getString(EXTRA_DM_ID))) {
            dmId = intent.getExtras().getString(EXTRA_DM_ID);
        }

        loadData(false);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    @Override
    public void loadData(boolean isRetry) {
        // Removing before adding keeps exactly one copy of the listener attached across retries
        // and repeated intents.
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.addOnScrollListener(scrollListener);
        presenter.loadConversationFirst(isRetry, peopleId, dmId);
    }

    @Override
    public void setData(ApiResponse response) {
        // Dispatches on the action name the presenter attaches to each response; actions not
        // listed here are ignored.
        switch (response.getAct()) {
            case "chat-new":
                showProgressSend(false);
                if (response.getStatus()) {
                    etText.setText("");
                }
                // falls through to handle the first conversation page
            case "chat-message-first":

                // A fresh first page replaces whatever was shown, and resetState restarts the
                // paging counter so the next scroll asks for page 2 again.
                if (adapter != null && adapter.getItemCount() > 0) {
                    adapter.clear();
                    scrollListener.resetState();
                }

                fileImage = null;

                // The method string tells what the server found: "dm-con" is a conversation with
                // messages, "dm" is a conversation id alone, "not-dm" is none, leaving dmId null
                // so the next send uses chatNew.
                switch (response.getMethod()) {
                    case "dm-con":
                        // Only the first Dm in the list is read; its numeric id is stored as a
                        // string because all presenter calls take string ids.
                        dmId = String.valueOf(response.getData().getDms().get(0).getDmId());
                        adapter.setItems(response.getData().getDms().get(0).getConversations());
                        setIsRead();
                        break;
                    case "dm":
                        dmId = String.valueOf(response.getData().getDms().get(0).getDmId());
                        // No messages came back, so paging is disabled to avoid requesting older
                        // pages of an empty conversation.
                        recyclerView.removeOnScrollListener(scrollListener);
                        break;
                    case "not-dm":
                        recyclerView.removeOnScrollListener(scrollListener);
                        break;
                }
                break;
            case "chat-message-next":
                // A failed next-page response is treated as the end of history: the adapter marks
                // its last item and scrolling no longer triggers requests.
                if (response.getStatus()) {
                    adapter.setItems(response.getData().getConversations());
                } else {
                    adapter.setLastItem();
                    recyclerView.removeOnScrollListener(scrollListener);
                }
                break;
            case "chat-message-latest":
                try {
                    // Plays the bundled notification sound for an incoming message; any failure is
                    // only printed so the new messages are still added.
                    Uri sound = Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.chat_notification);
                    RingtoneManager.getRingtone(getApplicationContext(), sound).play();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                setLatestData(response);
                break;
            case "chat-reply":
                if (response.getStatus()) {
                    // Tells other screens listening on EventBus that the conversation list changed
                    // after a successful reply.
                    EventBus.getDefault().post(new EventDm(EventDm.NEW_LIST, null));
                }
                setDataReplayConversation(response);
                showProgressSend(false);
                break;
            case "chat-message-delete":
                EventBus.getDefault().post(new EventDm(EventDm.REMOVE_MESSAAGE, new Dm()));
        }

    }

    @Override
    public void showBaseLoading(int type, String text, String act) {
        // Sends show the inline spinner on the input row instead of the base loading view, so the
        // message list stays visible.
        switch (act) {
            case "chat-new":
            case "chat-reply":
                showProgressSend(true);
                break;
            default:
                super.showBaseLoading(type, text, act);
                break;
        }
    }

    @Override
    public void showBaseError(String act, String message, int type, Throwable t) {
        switch (act) {
            case "chat-new":
            case "chat-reply":
                // For send failures only a light message is shown and the input is unlocked so the
                // user can retry the same text.
                showLightError(getString(R.string.error_network_light));
                showProgressSend(false);
                layButtonSend.setEnabled(true);
                break;
            default:
                super.showBaseError(act, message, type, t);
                break;
        }
    }

    /**
     * Locks the text field and send button while sending and tints the input row, then restores
     * both when show is false.
     */
    public void showProgressSend(boolean show) {
        if (show) {
            etText.setEnabled(false);
            layButtonSend.setClickable(false);

            layInput.setBackgroundColor(Color.parseColor("#967b7b7b"));
            progressSend.smoothToShow();

            Logs.d(TAG, "showProgressSend ==> ");
        } else {
            etText.setEnabled(true);
            layButtonSend.setClickable(true);

            layInput.setBackgroundColor(Color.TRANSPARENT);
            progressSend.smoothToHide();
        }
    }

    @OnClick({R.id.ivAttachmentImage, R.id.ivImageGallery, R.id.layButtonSend, R.id.layProfile})
    public void onViewClicked(View v) {

        switch (v.getId()) {
            case R.id.ivAttachmentImage:
                showLightError("Attachment Image");
                break;
            case R.id.ivImageGallery:
                showLightError("Image Gallery");
                break;
            case R.id.layButtonSend:
                // Nothing is sent when there is neither an image nor text.
                if (fileImage == null && TextUtils.isEmpty(etText.getText())) {
                    return;
                }

                // dmId decides the request: null starts a new conversation for peopleId, otherwise
                // the reply is anchored to the newest conversation id in the adapter.
                if (dmId == null) {
                    presenter.chatNew(peopleId, etText.getText().toString(), getRequestImage());
                } else {

                    lastAdapterPosition = adapter.getItemCount() - 1;
                    presenter.chatReplay(dmId, etText.getText().toString(), adapter.latestConversationId(), getRequestImage());
                }

                break;
            case R.id.layProfile:
                if (!TextUtils.isEmpty(peopleId)) {
                    // peopleId must be a decimal integer string here because it is parsed before
                    // opening the profile.
                    IntentStarter.showPersonProfile(this, Integer.parseInt(peopleId));
                }
                break;
        }
    }

    @Override
    public void onLongClick(final int position) {
        // Builds the option list at runtime: the delete label is always added, and the copy label
        // only when the message has text.
        final Conversation conversation = adapter.getItem(position);
        final CharSequence[] listDialog;
        ArrayList<String> stringArrayList = new ArrayList<>();
        stringArrayList.add("Hapus Pesan");
        if (!TextUtils.isEmpty(conversation.getConversationText())) {
            stringArrayList.add("Copy Teks");
        }
        listDialog = stringArrayList.toArray(new CharSequence[stringArrayList.size()]);

        if (listDialog.length > 0) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setItems(listDialog, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The choice is matched by its label string, so labels added above and case
                    // labels here must stay identical.
                    switch (listDialog[which].toString()) {
                        case "Copy Teks":
                            ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);

                            if (clipboard != null) {
                                // Copies the message text as plain text with no clip label.
                                ClipData clip = ClipData.newPlainText(null, conversation.getConversationText());
                                clipboard.setPrimaryClip(clip);
                            }
                            break;
                        case "Hapus Pesan":
                            presenter.deleteMessage(conversation.getConversationId(), position);
                            // remove the item after a short delay
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    removeItem(position);
                                }
                            }, 200);
                            break;
                    }
                }
            });
            builder.create();
            builder.show();
        }
    }

    @Override
    public void onRetryNextPage() {
        // Clears the error footer, then re-requests the page the scroll listener last reached,
        // anchored on the oldest loaded conversation id.
        adapter.setErrorNextPage(null);
        presenter.loadDataNextPage(scrollListener.getCurrentPage(), dmId, adapter.lastConversationId());
    }

    /**
     * Requires dmId to be a numeric string; it is only called after dmId has been set from a
     * response.
     */
    private void setIsRead() {
        /**
         * Reset pref global
         */
        presenter.getPrefs().removeDmPreference(Integer.parseInt(dmId));

        /** Notify that this conversation is read */
        Dm dm = new Dm();
        dm.setDmId(Integer.parseInt(dmId));

        EventBus.getDefault().post(new EventDm(EventDm.READ, dm));
    }

    @Override
    public void removeItem(int position) {
        // Guards against removing from an empty list.
        if (adapter.getItemCount() > 0) {
            adapter.removeItem(position);
        }
    }

    @Override
    public void onReplayPeople(Integer dmId) {
        // Only acts when the reply belongs to the open conversation: an Integer 42 becomes "42"
        // and must equal dmId; when dmId is null the comparison fails.
        if (String.valueOf(dmId).equals(this.dmId)) {
            presenter.loadLatestMessage(this.dmId, adapter.latestConversationId());

        }
    }

    @Nullable
    public MultipartBody.Part getRequestImage() {
        // Wraps the pending image as a multipart part named "image"; null means a text-only
        // request.
        if (fileImage != null)
            return
                    CommonUtilities.prepareFilePartFile("image", fileImage);
        else
            return null;

    }

    public void setDataReplayConversation(ApiResponse response) {
        if (response.getStatus()) {
            // on reseponse success data
            setIsRead();

            fileImage = null;

            // New items go to the top of the adapter, and scrolling to position 0 brings them into
            // view at the bottom because the layout is reversed.
            adapter.addNewItems(response.getData().getConversations());

            etText.setText("");

            recyclerView.smoothScrollToPosition(0);

            ivAttachmentImage.setVisibility(View.GONE);
            tvAttachmentName.setVisibility(View.GONE);
            tvAttachmentName.setText("");
        } else {
            // On failure the typed text and attachment stay in place and only the server's message
            // is shown.
            showLightError(response.getText());
        }
    }

    public void setLatestData(ApiResponse response) {
        // Failed latest-message responses are dropped without any message.
        if (response.getStatus()) {
            // on reseponse success data
            setIsRead();

            adapter.addNewItems(response.getData().getConversations());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing here makes getInstance return null while paused, even though the activity still
        // exists.
        instance = null;
    }

    @Override
    protected void onResume() {
        super.onResume();
        instance = this;
    }

    public static ConversationActivity getInstance() {
        return instance;
    }

    /**
     * Null until a conversation id is known from the intent or a server response.
     */
    public String getDmId() {
        return dmId;
    }
}
