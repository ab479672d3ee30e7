/*
 * Immutable holder for one String title value, set once in the constructor and never changed.
 */
package com.raldato.edumu.model.eventbus;

public class EventDrawerMenu {

    private String resTitle;

    public EventDrawerMenu(String resTitle) {
        this.resTitle = resTitle;
    }

    public String getResTitle() {
        return resTitle;
    }
}
