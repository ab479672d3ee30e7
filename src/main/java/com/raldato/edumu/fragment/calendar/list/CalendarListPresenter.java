/*
 * Builds the request for one page of calendar entries and sends it through BasePresenter.load to
 * an endpoint chosen by list type. It also resets the stored calendar notification count and
 * passes to-do update events on to an attached view as an entry id. The constructor fixes the user
 * and student ids once, so every request from this presenter uses the same pair.
 */
package com.raldato.edumu.fragment.calendar.list;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;
import com.raldato.edumu.model.eventbus.EventCounterNotification;
import com.raldato.edumu.model.eventbus.EventUpdateTodo;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CalendarListPresenter extends BasePresenter<CalendarListContract.View>
        implements CalendarListContract.Presenter {

    private Integer userId;
    private Integer siswaId;

    public CalendarListPresenter(Context context) {
        super(context);
        this.isEventBus = true;
        userId = prefs.getUserId();
        // For the "siswa" level the student's own id is used; any other level uses the value from
        // getWaliSiswaId.
        if (prefs.getUserLevel().equals("siswa")) {
            siswaId = prefs.getSiswaId();
        } else {
            siswaId = prefs.getWaliSiswaId(null);
        }
    }

    @Override
    public void loadData(int page, boolean isRefresh, String type, String typeDate, String date) {
        // 2: pull to refresh, 1: first load, 4: next page
        if (page == 1) {
            if (isRefresh) {
                typeLoad = 2;
            } else {
                typeLoad = 1;
            }
        } else {
            typeLoad = 4;
        }

        HashMap<String, String> params = new HashMap<>();
        params.put("type_date", typeDate);
        params.put("date", date);
        params.put("page", String.valueOf(page));
        // String.valueOf on a null Integer yields the text "null", so a missing id is still sent
        // as a parameter.
        params.put("siswa_id", String.valueOf(siswaId));
        params.put("user_id", String.valueOf(userId));

        // An unknown type matches no case, and no request is made; a null type throws
        // NullPointerException in a String switch.
        switch (type) {
            case "todo":
                load(params, "calendar/todo", "load", "POST");
                break;
            case "all":
                load(params, "calendar/all", "load", "POST");
                break;
            case "academic":
                load(params, "calendar/academic", "load", "POST");
                break;
            case "events":
                load(params, "calendar/event", "load", "POST");
                break;
            case "schedule":
                load(params, "calendar/schedule", "load", "POST");
                break;
            default:
                break;
        }
    }

    @Override public void resetCounterNotif() {
        // The stored count is set to 0 first, then an event is posted on the default bus so that
        // subscribers see the cleared count.
        prefs.savePreferences("notification_count_calendar", 0 );
        EventBus.getDefault().post(new EventCounterNotification());
    }

    /**
     * MAIN delivers the event on the Android main thread, so the view can be updated directly;
     * without an attached view, the event is dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventUpdateTodo(EventUpdateTodo eventUpdateTodo) {
        if (isViewAttached()) {
            getView().updateList(eventUpdateTodo.getCalendar().getCalendarId());
        }
    }
}
