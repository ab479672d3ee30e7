/*
 * Immutable holder for one int position, fixed at construction with no range check.
 */
package com.raldato.edumu.model.eventbus;

public class EventDrawerStudent {

    private int position;

    public EventDrawerStudent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
