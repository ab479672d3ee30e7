/*
 * Immutable holder for one int position, set only by the constructor.
 */
package com.raldato.edumu.model.eventbus;

public class EventFilterItem {

    private int position;

    public EventFilterItem(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
