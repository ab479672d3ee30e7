package com.raldato.edumu.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Setting {
    @SerializedName("general")
    @Expose
    private General general;

    public General getGeneral() {
        return general;
    }
}
