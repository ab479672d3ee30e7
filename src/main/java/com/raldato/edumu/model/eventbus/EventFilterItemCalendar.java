/*
 * Immutable int position holder; the value is fixed at construction and has no bounds check.
 */
package com.raldato.edumu.model.eventbus;

public class EventFilterItemCalendar {

    private int position;

    public EventFilterItemCalendar(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
