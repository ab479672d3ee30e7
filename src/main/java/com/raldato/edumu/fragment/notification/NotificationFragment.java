/*
 * Shows a paged list of notifications of one type, opens a matching detail page on tap and offers
 * deletion on long press. onViewCreated wires the adapter, divider, endless scroll listener and
 * both click handlers, then loads page 1. Presenter results arrive in setData keyed by act: "load"
 * appends or replaces items, and "delete" removes the row remembered in positionDelete.
 * showBaseError clears that row when a delete fails.
 */
package com.raldato.edumu.fragment.notification;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.raldato.edumu.R;
import com.raldato.edumu.adapter.NotificationAdapter;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.fragment.attendance.detail.AttendanceDetailFragment;
import com.raldato.edumu.fragment.attendance.detail.AttendanceDetailFragmentBuilder;
import com.raldato.edumu.fragment.calendar.detail.CalendarDetailFragment;
import com.raldato.edumu.fragment.calendar.detail.CalendarDetailFragmentBuilder;
import com.raldato.edumu.fragment.content.detail.DetailContentFragmentBuilder;
import com.raldato.edumu.fragment.student.assignment.detail.AssignmentDetailFragment;
import com.raldato.edumu.fragment.student.assignment.detail.AssignmentDetailFragmentBuilder;
import com.raldato.edumu.fragment.student.material.MaterialFragmentBuilder;
import com.raldato.edumu.holder.ItemLoadingHolder;
import com.raldato.edumu.listener.OnChangeToolbar;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.model.data.Notification;
import com.raldato.edumu.utils.DividerItemDecoration;
import com.raldato.edumu.utils.EndlessRecyclerOnScrollListener;
import com.raldato.edumu.utils.GeneralErrorMessage;
import com.raldato.edumu.utils.ItemClickSupport;

import java.util.ArrayList;
import java.util.List;

public class NotificationFragment extends BaseMvpFragment<RelativeLayout, NotificationContract.View, NotificationPresenter>
        implements NotificationContract.View, OnChangeToolbar, ItemLoadingHolder.ItemViewLoadingListener {

    private NotificationAdapter adapter;
    private EndlessRecyclerOnScrollListener scrollListener;
    private boolean loadNextPage;
    @BindView(R.id.recyclerView) RecyclerView recyclerView;
    @BindView(R.id.emptyView) TextView emptyView;
    @BindView(R.id.contentView) RelativeLayout contentView;
    @BindView(R.id.errorView) TextView errorView;
    @BindView(R.id.loadingView) ProgressBar loadingView;

    /**
     * Row picked for deletion, kept from the long-press dialog until the "delete" result or error;
     * -1 means none pending.
     */
    private int positionDelete = -1;

    /**
     * Filled by NotificationFragmentBuilder.injectArguments and passed with every load request.
     */
    String type;

    private AlertDialog.Builder dialog;
    private CharSequence[] dialogOption;

    @Override
    public NotificationPresenter createPresenter() {
        return new NotificationPresenter(getContext());
    }

    @Override
    public void onViewCreated(android.view.View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The dialog has a single entry, so index 0 in its click handler is the delete choice.
        List<String> option = new ArrayList<>();
        option.add(getString(R.string.delete));
        dialogOption = option.toArray(new CharSequence[option.size()]);

        adapter = new NotificationAdapter(this);
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), 1));
        recyclerView.setAdapter(adapter);

        scrollListener = new EndlessRecyclerOnScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int currentPage, int totalItemsCount) {
                // A page is requested only when the adapter is not loading and the previous page
                // was full.
                if (!adapter.isLoading() && loadNextPage) {
                    presenter.loadData(currentPage, false, type);
                }
            }
        };

        recyclerView.addOnScrollListener(scrollListener);

        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, android.view.View v) {
                Notification item = adapter.getItem(position);

                String key;

                // A switch on a String throws NullPointerException for null, so each notification
                // needs a type; types not listed here do nothing on tap.
                switch (item.getNotificationType()) {
                    case "Announcement":
                        mListener.gotoPage(new DetailContentFragmentBuilder()
                                .content_id(item.getNotificationId()).build(), false, null
                        );
                        break;
                    case "Attendance":
                        mListener.gotoPage(new AttendanceDetailFragmentBuilder()
                                .attendanceId(String.valueOf(item.getNotificationId())).build(), false,
                                AttendanceDetailFragment.class.getSimpleName() + item.getNotificationId()
                        );
                        break;
                    case "Assignment":

                        mListener.gotoPage(new AssignmentDetailFragmentBuilder(item.getNotificationId())
                                        .build(), false,
                                AssignmentDetailFragment.class.getSimpleName() + item.getNotificationId()
                        );
                        break;
                    case "Material":
                        // Material opens the material page without the notification id, and no key
                        // is passed.
                        mListener.gotoPage(new MaterialFragmentBuilder(false).build(), false, null );
                        break;
                    case "Academic":
                    case "Event":
                        // Academic and Event share this branch, so the type is part of the key:
                        // Event with id 12 gives "CalendarDetailFragment-Event-12", distinct from
                        // Academic 12.
                        key = CalendarDetailFragment.class.getSimpleName() + "-" + item.getNotificationType()+ "-" + item.getNotificationId();

                        // opened from the notification list
                        mListener.gotoPage(new CalendarDetailFragmentBuilder(
                                item.getNotificationId(),
                                item.getNotificationType(),
                                CalendarDetailFragment.FROM_NOTIFICATION_LIST
                        ).build(), false, key);
                        break;
                }
            }
        });

        ItemClickSupport.addTo(recyclerView).setOnItemLongClickListener(new ItemClickSupport.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClicked(RecyclerView recyclerView, final int position, android.view.View v) {
                dialog = new AlertDialog.Builder(getActivity());
                dialog.setItems(dialogOption, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        if (i == 0) {
                            // The position is stored before the request, so the "delete" result in
                            // setData knows which row to remove.
                            positionDelete = position;
                            Notification item = adapter.getItem(position);
                            presenter.requestDelete(item.getNotificationId(), item.getNotificationType());
                        }
                    }
                });

                dialog.create();
                dialog.show();

                return true;
            }
        });

        loadData(false);
    }

    @Override
    public void loadData(boolean fromRefresh) {
        // Re-enables paging and requests page 1; the scroll listener is reset later in setData,
        // when the old items are cleared.
        loadNextPage = true;
        presenter.loadData(1, fromRefresh, type);
    }

    @Override
    public void setData(ApiResponse data) {
        String act = data.getAct();
        // Only "load" and "delete" are handled; any other act is ignored.
        switch (act) {
            case "load":
                // A missing data object or fewer than 10 notifications, say 4, marks the last
                // page.
                if (data.getData() == null) {
                    loadNextPage = false;
                }
                if (data.getData() != null && data.getData().getNotifications() != null) {
                    if (data.getData().getNotifications().size() < 10) {
                        loadNextPage = false;
                    }
                }
                // type 4: next page appended at the bottom
                if (data.getTypeLoading() == 4) {
                    // Appended pages are added only on success; a failure keeps the current items.
                    if (data.getStatus()) {
                        adapter.setItems(data.getData().getNotifications());
                    }
                } else {
                    // Types 1 and 2 replace the list, so existing items are cleared and paging
                    // restarts.
                    if (adapter != null && adapter.getItemCount() > 0) {
                        adapter.clear();
                        scrollListener.resetState();
                    }

                    if (data.getStatus()) {
                        // Only a successful full load resets the notification counter; appended
                        // pages do not.
                        presenter.resetCounterNotif();
                        recyclerView.setVisibility(android.view.View.VISIBLE);
                        emptyView.setVisibility(android.view.View.GONE);
                        adapter.setItems(data.getData().getNotifications());
                    } else {
                        recyclerView.setVisibility(android.view.View.GONE);
                        emptyView.setVisibility(android.view.View.VISIBLE);
                        emptyView.setText(data.getText());
                    }
                }
                break;
            case "delete":
                // Removes the remembered row only when the list is non-empty and holds an item at
                // that index, then clears positionDelete in every case.
                if (adapter != null && adapter.getItemCount() > 0 && adapter.getItem(positionDelete) != null) {
                    adapter.removeItem(positionDelete);
                }
                positionDelete = -1;
                break;
        }
    }

    @Override
    public void showBaseError(String act, String text, int typeLoading, Throwable e) {
        // The base class handles the error display; a failed delete also forgets the pending row.
        super.showBaseError(act, text, typeLoading, e);
        switch (act) {
            case "delete":
                positionDelete = -1;
                break;
        }
    }

    @Override
    public String getTitle() {
        return getString(R.string.text_menu_notifications);
    }

    @Override
    public void onRetryNextPage() {
        adapter.setErrorNextPage(null);
        presenter.loadData(scrollListener.getCurrentPage(), false, type);
    }

    @Override
    public void showLoadingNextPage(boolean show) {
        adapter.setLoadingNextPage(show);
    }

    @Override
    public void showErrorNextPage(Throwable e) {
        // Shows the error as a toast, adds a "Tap to retry" entry and steps the scroll listener
        // back so that page can be requested again.
        Toast.makeText(getContext(), GeneralErrorMessage.get(getContext(), true, e), Toast.LENGTH_SHORT).show();
        adapter.setErrorNextPage("Tap to retry");
        scrollListener.backToPreviousPage();
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_notification;
    }
}
