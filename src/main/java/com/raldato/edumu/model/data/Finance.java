package com.raldato.edumu.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable, because lists of it travel in fragment arguments.
 */
public class Finance implements Serializable {
    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("nominal")
    @Expose
    private Float nominal;
    private boolean isChecked;

    public Integer getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public Float getNominal() {
        return nominal;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
