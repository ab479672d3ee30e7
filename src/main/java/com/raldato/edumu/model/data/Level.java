package com.raldato.edumu.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Level {
    @SerializedName("level")
    @Expose
    private String level;
    @SerializedName("level_text")
    @Expose
    private String levelText;

    public String getLevel() {
        return level;
    }

    public String getLevelText() {
        return levelText;
    }
}
