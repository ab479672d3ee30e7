/*
 * Turns form input into POST requests to the to-do endpoints through the inherited load method,
 * with one call for adding and one for updating. Both build a string map with date, title and
 * desc, set typeLoad and errorType to 3, and then call load with a path and an action label.
 */
package com.raldato.edumu.fragment.calendar.add;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;

import java.util.HashMap;

public class CalendarAddPresenter extends BasePresenter<CalendarAddContract.View> implements CalendarAddContract.Presenter {
    private Integer userId;

    public CalendarAddPresenter(
            Context context) {
        super(context);

        // The user id is read once here, so every add from this presenter uses the id stored when
        // it was created.
        userId = prefs.getUserId();
    }

    @Override
    public void addData(String title, String desc, String dueDate) {
        typeLoad = 3;
        errorType = 3;
        HashMap<String, String> dataLoad = new HashMap<>();
        // String.valueOf turns a null Integer into the text "null".
        dataLoad.put("user_id", String.valueOf(userId));
        dataLoad.put("date", dueDate);
        dataLoad.put("title", title);
        dataLoad.put("desc", desc);
        this.load(dataLoad, "calendar/todo-add", "add", "POST");
    }

    @Override
    public void updateDate(String title, String desc, String dueDate, Integer calendarId) {
        typeLoad = 3;
        errorType = 3;
        HashMap<String, String> dataLoad = new HashMap<>();
        // Updates identify the entry by calendar_id and send no user_id.
        dataLoad.put("calendar_id", String.valueOf(calendarId));
        dataLoad.put("date", dueDate);
        dataLoad.put("title", title);
        dataLoad.put("desc", desc);
        this.load(dataLoad, "calendar/todo-update", "update", "POST");
    }
}
