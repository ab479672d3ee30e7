/*
 * Turns the detail screen's actions into POST requests through BasePresenter.load. Each request is
 * tagged with the act string that the fragment's setData switches on. It also listens on EventBus
 * for EventUpdateTodo and hands the record back to the view, which then reloads.
 */
package com.raldato.edumu.fragment.calendar.detail;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;
import com.raldato.edumu.model.eventbus.EventUpdateTodo;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CalendarDetailPresenter extends BasePresenter<CalendarDetailContract.View> implements CalendarDetailContract.Presenter {

    /**
     * Read once from prefs at construction and sent with the load and favorite requests.
     */
    private Integer userId;

    public CalendarDetailPresenter(Context context) {
        super(context);
        // Set together with the onEventUpdateTodo subscriber below.
        isEventBus = true;
        userId = prefs.getUserId();
    }

    @Override
    public void setCompleteTodo(Integer calendarId) {
        // typeLoad is 1 for the detail fetch and 3 for the action requests. Complete and delete
        // also set errorType to 3, while favorite leaves errorType as it was.
        typeLoad = 3;
        errorType = 3;

        HashMap<String, String> params = new HashMap<>();
        params.put("calendar_id", String.valueOf(calendarId));

        load(params, "calendar/todo-complete", "complete", "POST");
    }

    @Override
    public void loadData(boolean swipeRefresh, Integer calendarId, String calendarType) {
        this.typeLoad = 1;

        HashMap<String, String> params = new HashMap<>();
        params.put("userId", String.valueOf(userId));
        params.put("calendarId", String.valueOf(calendarId));
        params.put("calendarType", calendarType);
        load(params, "calendar/detail", "load", "POST");
    }

    @Override
    public void requestFavorite(Integer calendarId, String calendarType) {
        this.typeLoad = 3;

        HashMap<String, String> params = new HashMap<>();
        params.put("dataId", String.valueOf(calendarId));
        params.put("userId", String.valueOf(userId));
        // The type is lowercased for the API. Any other value, such as Schedule, sends no type
        // key.
        switch (calendarType){
            case "Event":
                params.put("type", "event");
                break;
            case "Academic":
                params.put("type", "academic");
                break;
            case "Todo":
                params.put("type", "todo");
                break;
        }
        load(params, "favorite/change", "favorite", "POST");
    }

    @Override
    public void setDeleteTodo(Integer calendarId) {
        this.typeLoad = 3;
        errorType = 3;

        HashMap<String, String> params = new HashMap<>();
        params.put("calendar_id", String.valueOf(calendarId));
        load(params, "calendar/todo-delete", "delete", "POST");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdateTodo(EventUpdateTodo eventUpdateTodo){
        // Nothing happens when no view is attached, so an event that arrives after the screen is
        // gone is dropped.
        if (isViewAttached()) getView().updateData(eventUpdateTodo.getCalendar());
    }
}
