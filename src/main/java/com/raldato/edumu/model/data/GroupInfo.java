/*
 * Describes one titled group holding DataTitle and User lists, plus an Integer type tag whose int
 * constants are defined here. Both list getters return an empty list instead of null.
 */
package com.raldato.edumu.model.data;

import com.raldato.edumu.model.other.DataTitle;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GroupInfo {
    public static final int TYPE_DATA_TITLE = 1;
    public static final int TYPE_USER = 2;
    public static final int TYPE_SIMPLE = 3;

    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("data_titles")
    @Expose
    private ArrayList<DataTitle> dataTitles;
    @SerializedName("users")
    @Expose
    private ArrayList<User> users;
    @SerializedName("type")
    @Expose
    private Integer type;

    public String getTitle() {
        return title;
    }

    /**
     * Returns null when the key is absent; comparing that with the int constants unboxes it and
     * throws NullPointerException.
     */
    public Integer getType() {
        return type;
    }

    public ArrayList<DataTitle> getDataTitles() {
        if (dataTitles == null)
            return new ArrayList<>();
        return dataTitles;
    }

    public ArrayList<User> getUsers() {
        if (users == null)
            return new ArrayList<>();
        return users;
    }
}
