/*
 * Immutable int position holder; the field's initial 0 is always overwritten by the constructor
 * argument.
 */
package com.raldato.edumu.model.eventbus;

public class EventFilterMonth {

    private int position = 0;

    public EventFilterMonth(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
