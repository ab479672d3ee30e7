/*
 * Shows the user's paged chat list, opens a conversation on tap and deletes one on long press. It
 * can also open a conversation whose id came in the launching intent once the list arrives.
 * onCreate wires the list, the click handlers and an endless-scroll listener, then asks the
 * presenter for page 1, and every reply comes back through setData keyed by its act string. A
 * delete relies on positionDelete, which is set before the request and read when the reply
 * arrives. A paging error moves the scroll listener back one page, so a tap on the retry row
 * fetches that same page again.
 */
package com.raldato.edumu.activity.message.chat;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.raldato.edumu.IntentStarter;
import com.raldato.edumu.R;
import com.raldato.edumu.adapter.chat.ChatAdapter;
import com.raldato.edumu.base.BaseMvpActivity;
import com.raldato.edumu.holder.ItemLoadingHolder;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.model.data.Dm;
import com.raldato.edumu.utils.EndlessRecyclerOnScrollListener;
import com.raldato.edumu.utils.GeneralErrorMessage;
import com.raldato.edumu.utils.ItemClickSupport;
import com.raldato.edumu.utils.Logs;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class ChatsActivity extends BaseMvpActivity<SwipeRefreshLayout, ChatsContract.View, ChatsPresenter> implements ChatsContract.View, ItemLoadingHolder.ItemViewLoadingListener {

    private static final String TAG = ChatsActivity.class.getSimpleName();

    /**
     * Intent extra with the id of a conversation to open automatically once the first page of the
     * list has loaded.
     */
    public static final String EXTRA_DM_ID = "extra_dm_id";

    /**
     * Pending id taken from the intent; it is cleared when a matching row is opened, so each id is
     * opened automatically at most once.
     */
    private String dmId = null;

    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.emptyView)
    TextView emptyView;
    @BindView(R.id.contentView)
    SwipeRefreshLayout contentView;
    @BindView(R.id.errorView)
    TextView errorView;
    @BindView(R.id.loadingView)
    ProgressBar loadingView;
    @BindView(R.id.fab)
    FloatingActionButton fab;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;

    private ChatAdapter adapter;
    private static final int PAGINATION_LIMIT = 10;
    private EndlessRecyclerOnScrollListener scrollListener;

    /**
     * Row index of the last delete request. setData removes this row when a successful delete
     * reply arrives, so it must be set before deleteDm is called.
     */
    private int positionDelete;

    @Override
    public ChatsPresenter createPresenter() {
        return new ChatsPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        createEvent("page_messenger");

        setContentView(R.layout.activity_chats);
        ButterKnife.bind(this);

        // With no stored user id, the activity goes to the splash screen and returns before any
        // view or data is set up.
        if (presenter.getPrefs().getUserId() == null) {
            IntentStarter.showSplash(this);
            finish();
            return;
        }

        // Read before the first load so that dmId is already known when page 1 reaches setData.
        handleIntent(getIntent());

        setSupportActionBar(toolbar);
        tvToolbarTitle.setText(getString(R.string.text_menu_smessenger));
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        adapter = new ChatAdapter(this);

        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, final int position, View v) {

                // The conversation opens after a 100 ms delay on the main thread. The item is
                // fetched by position inside the runnable, so it is read at that moment.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Dm dm = adapter.getItem(position);
                        IntentStarter.showConversation(ChatsActivity.this, dm.getDmGroupName(), dm.getDmGroupImage(), dm.getUserId() != null ? String.valueOf(dm.getUserId()) : null, String.valueOf(dm.getDmId()));
                    }
                }, 100);

            }
        });

        ItemClickSupport.addTo(recyclerView).setOnItemLongClickListener(new ItemClickSupport.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClicked(RecyclerView recyclerView, final int position, View v) {

                final Dm dm = adapter.getItem(position);
                // Single-option dialog. The switch below matches on the option's text, so the
                // array entry and the case label must stay identical or the choice does nothing.
                final CharSequence[] listDialog = {"Hapus Pesan"};

                AlertDialog.Builder builder = new AlertDialog.Builder(ChatsActivity.this);
                builder.setItems(listDialog, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String selectedText = listDialog[which].toString();
                        switch (selectedText) {
                            case "Hapus Pesan":

                                // Recorded here because the delete reply handled in setData
                                // carries no position of its own.
                                positionDelete = position;
                                presenter.deleteDm(dm.getDmId(), position);
                                break;
                        }
                    }
                });
                builder.create();
                builder.show();

                return true;
            }
        });

        scrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount) {
                // No page is requested while the adapter reports it is loading, so fast scrolling
                // does not ask for the same page twice.
                if (!adapter.isLoading()){
                    presenter.loadData(false, page);
                }
            }
        };

        // loadData(false) registers the scroll listener and requests page 1 as a normal load, not
        // a pull-to-refresh.
        loadData(false);
    }

    private void handleIntent(Intent intent) {
        // A missing intent, missing extras or an empty id all leave dmId as it was.
        if (intent == null) return;
        if (intent.getExtras() == null) return;

        if (!TextUtils.isEmpty(intent.getExtras().getString(EXTRA_DM_ID))){
            dmId = intent.getExtras().getString(EXTRA_DM_ID);
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A new intent only updates dmId and does not reload the list, so the automatic open waits
        // for the next first-page result.
        handleIntent(intent);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Removing the listener before adding it keeps exactly one registration, however often
        // loadData runs.
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.addOnScrollListener(scrollListener);
        presenter.loadData(pullToRefresh, 1);
    }

    @Override
    public void setData(ApiResponse data) {
        // Replies are told apart by act, which is the name the presenter passed to load for each
        // endpoint.
        switch (data.getAct()) {

            case "chat-dm-delete":

                if (data.getStatus()) {
                    // The row is removed only on success; after a failed delete it stays in the
                    // list.
                    adapter.removeItem(positionDelete);
                }
                break;

            case "chat-list":

                // 4: next page of the paginated list
                if (data.getTypeLoading() == 4) {

                    // Success appends the new page. Failure detaches the scroll listener, so no
                    // more pages are requested until loadData adds it back.
                    if (data.getStatus()) {
                        adapter.setItems(data.getData().getDms());
                    } else {
                        recyclerView.removeOnScrollListener(scrollListener);
                    }
                } else {

                    // Any load type other than 4 replaces the list: existing rows are cleared and
                    // the scroll listener's state is reset before the new items go in.
                    if (adapter != null && adapter.getItemCount() > 0) {
                        adapter.clear();
                        scrollListener.resetState();
                    }

                    if (data.getStatus()) {

                        recyclerView.setVisibility(View.VISIBLE);
                        emptyView.setVisibility(View.GONE);

                        adapter.setItems(data.getData().getDms());

                        // 200 ms later, on the main thread, the loaded items are scanned and the
                        // first one whose id as text equals dmId is opened. If none matches, dmId
                        // stays set for a later first-page load.
                        if (dmId != null){
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    for (int i = 0; i < adapter.getItemCount(); i++) {
                                        Dm dm = adapter.getItem(i);

                                        if (String.valueOf(dm.getDmId()).equals(dmId)){
                                            IntentStarter.showConversation(ChatsActivity.this, dm.getDmGroupName(), dm.getDmGroupImage(), dm.getUserId() != null ? String.valueOf(dm.getUserId()) : null, String.valueOf(dm.getDmId()));
                                            dmId = null;
                                            break;
                                        }
                                    }
                                }
                            }, 200);

                            // Runs before the delayed scan, so this logs the id that is still
                            // pending.
                            Logs.d(TAG, "dmId : => "+dmId);
                        }

                    } else {
                        // A failed first page hides the list, shows the reply's text in the empty
                        // view and stops paging.
                        recyclerView.removeOnScrollListener(scrollListener);
                        recyclerView.setVisibility(View.GONE);
                        emptyView.setVisibility(View.VISIBLE);
                        emptyView.setText(data.getText());
                    }
                }

                break;
        }
    }

    @Override
    public void onRetryNextPage() {

        // Clears the retry row and fetches the current page again; showErrorNextPage has already
        // moved that page back.
        adapter.setErrorNextPage(null);
        presenter.loadData(false, scrollListener.getCurrentPage());
    }

    @Override
    public void showLoadingNextPage(boolean isShow) {
        adapter.setLoadingNextPage(isShow);
    }

    @Override
    public void showErrorNextPage(Throwable error) {
        Toast.makeText(ChatsActivity.this, GeneralErrorMessage.get(ChatsActivity.this , true , error), Toast.LENGTH_SHORT).show();
        adapter.setErrorNextPage("Tap to retry");
        // Steps the listener back one page, so getCurrentPage in onRetryNextPage returns the page
        // that failed.
        scrollListener.backToPreviousPage();
    }

    @OnClick(R.id.fab)
    public void onViewClicked() {
        IntentStarter.showContactChat(this);
    }

    @Override
    public void updateList() {
        // Called by the presenter on a read event; it redraws every row without fetching anything.
        if (adapter != null) adapter.notifyDataSetChanged();
    }
}
