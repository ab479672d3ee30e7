package com.raldato.edumu.fragment.calendar.detail;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldato.edumu.R;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.fragment.calendar.CalendarFragmentBuilder;
import com.raldato.edumu.fragment.calendar.TodoParentFragment;
import com.raldato.edumu.fragment.calendar.add.CalendarAddFragmentBuilder;
import com.raldato.edumu.fragment.favorite.list2.FavoriteListTwoFragment;
import com.raldato.edumu.fragment.notification.NotificationParentFragment;
import com.raldato.edumu.listener.OnChangeToolbar;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.model.data.Calendar;
import com.raldato.edumu.model.eventbus.EventFavorite;
import com.raldato.edumu.model.eventbus.EventUpdateTodo;
import com.raldato.edumu.utils.CommonUtilities;
import com.raldato.edumu.utils.FragmentStack;
import com.raldato.edumu.utils.Str;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;

public class CalendarDetailFragment extends BaseMvpFragment<RelativeLayout, CalendarDetailContract.View, CalendarDetailPresenter>
        implements CalendarDetailContract.View, OnChangeToolbar, FragmentStack.OnBackPressedHandlingFragment{

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tvDesc)
    TextView tvDesc;

    @BindView(R.id.tvDueDate)
    TextView tvDueDate;

    @BindView(R.id.tvLabel)
    TextView tvLabel;

    @BindView(R.id.btnComplete)
    TextView btnComplete;

    @BindView(R.id.contentView)
    RelativeLayout contentView;

    @BindView(R.id.errorView)
    TextView errorView;

    @BindView(R.id.loadingView)
    ProgressBar loadingView;

    @BindView(R.id.btnEdit)
    TextView btnEdit;

    @BindView(R.id.layAction)
    LinearLayout layAction;

    @BindView(R.id.tvHeader)
    TextView tvHeader;

    @BindView(R.id.tvSubHeader)
    TextView tvSubHeader;

    @BindView(R.id.ivFavorite)
    ImageView ivFavorite;

    @BindView(R.id.tvStartDate)
    TextView tvStartDate;

    @BindView(R.id.layStartDate)
    LinearLayout layStartDate;

    @BindView(R.id.btnDelete)
    Button btnDelete;

    /**
     * Origin screen, one of the FROM_ constants. It is set by
     * CalendarDetailFragmentBuilder.injectArguments and read by onBackPressed to choose where back
     * leads.
     */
    int openFrom;
    /**
     * Type string sent to the server along with the id. It is also returned as the toolbar title
     * and chooses the analytics page name.
     */
    String calenderType;
    Integer calenderId;

    /**
     * Record from the last successful load. The click and reply handlers dereference it, and
     * updateData also replaces it.
     */
    private Calendar calendar;


    /**
     * Values for openFrom. FROM_CALENDAR and FROM_NOTIFICATION both lead back to the calendar
     * page.
     */
    public static final int FROM_CALENDAR = 1;
    public static final int FROM_TODO = 2;
    public static final int FROM_NOTIFICATION = 3;
    public static final int FROM_NOTIFICATION_LIST = 4;
    public static final int FROM_FAVORITE = 5;


    @Override
    public CalendarDetailPresenter createPresenter() {
        return new CalendarDetailPresenter(getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (calenderType.equals("todo"))
            mAnalyticListener.createEvent("page_todo_detail");
        else
            mAnalyticListener.createEvent("page_calendar_detail");

        // Starts the first detail fetch, whose reply arrives in setData under act "load".
        loadData(false);
    }

    @Override
    public void loadData(boolean swipeRefresh) {
        // The id and type come from the arguments, not from the cached calendar, so this works
        // before any record has loaded.
        presenter.loadData(swipeRefresh, calenderId, calenderType);
    }

    @Override
    public void setData(ApiResponse data) {
        // The act string is the third argument the presenter passed to load, so each case pairs
        // with one presenter request.
        String action = data.getAct();
        switch (action) {
            case "load":
                if (data.getStatus()) {
                    // Only the first calendar in the reply is used.
                    calendar = data.getData().getCalendars().get(0);

                    tvHeader.setText(calendar.getCalendarTitle());
                    tvSubHeader.setText(calendar.getCalendarType());

                    if (calendar.getCalendarType().equals("Todo")) {
                        if (calendar.getCalendarStatus().equals("1"))
                            layAction.setVisibility(View.GONE);
                        else
                            layAction.setVisibility(View.VISIBLE);
                        btnDelete.setVisibility(View.VISIBLE);
                    } else {
                        btnDelete.setVisibility(View.GONE);
                        layAction.setVisibility(View.GONE);
                    }

                    // Schedule records carry a weekday index in calendarDate instead of a date.
                    // The index is clamped before it indexes R.array.days, so "9" becomes 6 and
                    // "-1" becomes 0. A non-numeric value makes Integer.valueOf throw
                    // NumberFormatException.
                    if (calendar.getCalendarType().equals("Schedule")) {
                        StringBuilder strStart = new StringBuilder();
                        int day = Integer.valueOf(calendar.getCalendarDate());
                        if (day > 7) day = 6;
                        if (day < 0) day = 0;
                        strStart.append(getContext().getResources().getStringArray(R.array.days)[day]);
                        strStart.append("\n");
                        // Both a time-only and a full date-time pattern are tried. A
                        // NullPointerException from either attempt is swallowed, so the day name
                        // is still shown.
                        try {
                            strStart.append(CommonUtilities.getFormatedDate(calendar.getCalendarTimeStart(), "HH:mm:ss", "HH:mm"));
                        } catch (NullPointerException ignored) {
                        }
                        try {
                            strStart.append(CommonUtilities.getFormatedDate(calendar.getCalendarTimeStart(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
                        } catch (NullPointerException ignored) {
                        }
                        tvStartDate.setText(strStart);

                        StringBuilder strEnd = new StringBuilder();
                        // The end text reuses the start's day index, because a schedule entry has
                        // a single weekday.
                        strEnd.append(getContext().getResources().getStringArray(R.array.days)[day]);
                        strEnd.append("\n");
                        try {
                            strEnd.append(CommonUtilities.getFormatedDate(calendar.getCalendarTimeEnd(), "HH:mm:ss", "HH:mm"));
                        } catch (NullPointerException ignored) {
                        }
                        try {
                            strEnd.append(CommonUtilities.getFormatedDate(calendar.getCalendarTimeEnd(), "yyyy-MM-dd HH:mm:ss", "HH:mm"));
                        } catch (NullPointerException ignored) {
                        }
                        tvDueDate.setText(strEnd);

                        // Schedule entries get no favorite toggle; every other type shows one.
                        ivFavorite.setVisibility(View.GONE);
                    } else {
                        ivFavorite.setVisibility(View.VISIBLE);

                        // The start row is hidden when the start time is null or empty.
                        if (!TextUtils.isEmpty(calendar.getCalendarTimeStart())) {
                            layStartDate.setVisibility(View.VISIBLE);
                            String strStart = CommonUtilities.getFormatedDate(calendar.getCalendarTimeStart(), "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy") + "\n"
                                    + CommonUtilities.getFormatedDate(calendar.getCalendarTimeStart(), "yyyy-MM-dd HH:mm:ss", "HH:mm");
                            tvStartDate.setText(strStart);
                        } else
                            layStartDate.setVisibility(View.GONE);

                        // With no end time, tvDueDate is left untouched and keeps its layout text
                        // or the value from the previous load.
                        if (!TextUtils.isEmpty(calendar.getCalendarTimeEnd())) {
                            String strEnd = CommonUtilities.getFormatedDate(calendar.getCalendarTimeEnd(), "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy") + "\n"
                                    + CommonUtilities.getFormatedDate(calendar.getCalendarTimeEnd(), "yyyy-MM-dd HH:mm:ss", "HH:mm");
                            tvDueDate.setText(strEnd);
                        }

                    }

                    tvTitle.setText(calendar.getCalendarTitle());
                    // The description passes through Str.getText with "" as its fallback argument
                    // and is then rendered as HTML.
                    tvDesc.setText(CommonUtilities.toHtml(Str.getText(calendar.getCalendarDesc(), "")));
                    setFavorite(calendar.isFavorite());
                } else {
                    // The "status-false" tag makes onAlertConfirm close the page once the dialog
                    // is confirmed.
                    showConfirmDialog(3, "", data.getText(), "OK", null, "status-false", false);
                }
                break;
            case "complete":
                showLightError(data.getText());

                // The cached record is marked done locally. Posting EventUpdateTodo reaches
                // CalendarDetailPresenter.onEventUpdateTodo, which calls updateData, so this
                // screen reloads from the server.
                calendar.setCalendarStatus("1");
                EventBus.getDefault().post(new EventUpdateTodo(calendar));
                break;
            case "delete":
                showLightError(data.getText());
                // The message is shown either way. Other screens are notified and the page closes
                // only when the server reports success.
                if (data.getStatus()) {
                    EventBus.getDefault().post(new EventUpdateTodo(calendar));
                    mListener.back();
                }
                break;
            case "favorite":
                // The EventFavorite tag is the lowercase form of the type. Schedule or any
                // unlisted type posts nothing.
                switch (calendar.getCalendarType()) {
                    case "Todo":
                        EventBus.getDefault().post(new EventFavorite("todo"));
                        break;
                    case "Event":
                        EventBus.getDefault().post(new EventFavorite("event"));
                        break;
                    case "Academic":
                        EventBus.getDefault().post(new EventFavorite("academic"));
                        break;
                }
                showLightError(data.getText());
                // The icon follows the reply's status flag rather than a local toggle.
                setFavorite(data.getStatus());
                break;
        }
    }

    private void setFavorite(boolean favorite) {
        if (favorite)
            ivFavorite.setImageResource(R.drawable.ic_favorite_red_500_24dp);
        else
            ivFavorite.setImageResource(R.drawable.ic_favorite_border_white_24dp);
    }

    @Override
    public String getTitle() {
        return calenderType;
    }

    @OnClick({R.id.ivFavorite, R.id.btnEdit, R.id.btnDelete, R.id.btnComplete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ivFavorite:
                presenter.requestFavorite(calendar.getCalendarId(), calendar.getCalendarType());
                break;
            case R.id.btnEdit:
                // The edit screen receives the whole record serialized to JSON with Gson.
                mListener.gotoPage(new CalendarAddFragmentBuilder().jsonCalendar(new Gson().toJson(calendar)).build(), false, null);
                break;
            case R.id.btnComplete:
                presenter.setCompleteTodo(calendar.getCalendarId());
                break;
            case R.id.btnDelete:
                // Deletion waits for confirmation. The "delete_todo" tag routes the confirm to
                // onAlertConfirm, which asks the presenter to delete.
                showConfirmDialog(3, "Warning!", getContext().getString(R.string.todo_delete_confirm), getContext().getString(R.string.delete), getContext().getString(R.string.cancel), "delete_todo", true);
                break;
        }
    }

    @Override
    public void updateData(Calendar calendar) {
        // The event's record replaces the cache, but the screen is still refetched by calenderId
        // rather than drawn from that record.
        this.calendar = calendar;
        loadData(false);
    }

    @Override
    public void onAlertConfirm(String action) {
        switch (action) {
            case "status-false":
                mListener.back();
                break;
            case "delete_todo":
                presenter.setDeleteTodo(calendar.getCalendarId());
                break;
        }
    }

    @Override
    public boolean onBackPressed() {
        // Back opens a fresh page for the origin screen instead of popping the stack. True is
        // returned for every openFrom value, so an unknown value consumes the press without
        // navigating.
        switch (openFrom) {
            case FROM_CALENDAR:
                mListener.gotoPage(new CalendarFragmentBuilder(0).build(), false, null);
                break;
            case FROM_TODO:
                mListener.gotoPage(new TodoParentFragment(), false, null);
                break;
            case FROM_NOTIFICATION:
                mListener.gotoPage(new CalendarFragmentBuilder(0).build(), false, null);
                break;
            case FROM_NOTIFICATION_LIST:
                mListener.gotoPage(new NotificationParentFragment(), false, null);
                break;
            case FROM_FAVORITE:
                mListener.gotoPage(new FavoriteListTwoFragment(), false, null);
                break;
        }
        return true;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_calendar_detail;
    }
}
