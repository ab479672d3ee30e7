package com.raldato.edumu.model.other;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Payload of a push notification: what it is about and the id of that item.
 */
public class DataNotification {
    @SerializedName("method")
    @Expose
    private String method;
    @SerializedName("data_id")
    @Expose
    private String dataId;

    public String getMethod() {
        return method;
    }

    public String getDataId() {
        return dataId;
    }
}
