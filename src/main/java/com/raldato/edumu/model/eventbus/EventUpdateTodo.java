/*
 * Immutable holder passing one Calendar from this app's data model, not java.util.Calendar, to its
 * receiver.
 */
package com.raldato.edumu.model.eventbus;

import com.raldato.edumu.model.data.Calendar;

public class EventUpdateTodo {

    private Calendar calendar;

    public EventUpdateTodo(Calendar calendar) {
        this.calendar = calendar;
    }

    public Calendar getCalendar() {
        return calendar;
    }
}
