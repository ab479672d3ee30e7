package com.raldato.edumu.model.other;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Title/name pair. As a SimpleList its id is the title and its name the name.
 */
public class DataTitle implements SimpleList {
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("name")
    @Expose
    private String name;

    public DataTitle(String title, String name) {
        this.title = title;
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String getId() {
        return title;
    }

    @Override
    public String getName() {
        return name;
    }
}
