/*
 * Title-only item used as an element of MenuDrawer's sub_menu list; it has no setter.
 */
package com.raldato.edumu.model.other;

public class SubMenuDrawer {

    String title;

    public String getTitle() {
        return title;
    }
}
