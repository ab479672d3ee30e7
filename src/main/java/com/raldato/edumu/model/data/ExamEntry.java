/*
 * Holds one participant's entry into an exam as read from JSON: ids, a status string, and start
 * and end dates kept as raw strings. Only getters exist, so values come solely from Gson, and the
 * class implements Serializable.
 */
package com.raldato.edumu.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ExamEntry implements Serializable {
    @SerializedName("entry_id")
    @Expose
    private Integer entryId;
    @SerializedName("participant_id")
    @Expose
    private Integer participantId;
    /**
     * An Integer here, whereas Exam.userId is an untyped Object, so the two do not compare
     * directly.
     */
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("entry_status")
    @Expose
    private String entryStatus;
    @SerializedName("entry_start_date")
    @Expose
    private String entryStartDate;
    @SerializedName("entry_end_date")
    @Expose
    private String entryEndDate;

    public Integer getEntryId() {
        return entryId;
    }

    public Integer getParticipantId() {
        return participantId;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getEntryStatus() {
        return entryStatus;
    }

    public String getEntryStartDate() {
        return entryStartDate;
    }

    public String getEntryEndDate() {
        return entryEndDate;
    }
}
