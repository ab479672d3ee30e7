/*
 * Menu entry with an icon, a title and a nested list read from the JSON key sub_menu. It has no
 * setters or constructor, so only reflective deserialization such as Gson's fills it, and absent
 * keys leave fields null.
 */
package com.raldato.edumu.model.other;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MenuDrawer {

    private String icon;
    private String title;
    @SerializedName("sub_menu")
    private ArrayList<SubMenuDrawer> subMenuDrawers;

    public String getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public ArrayList<SubMenuDrawer> getSubMenuDrawers() {
        return subMenuDrawers;
    }
}
