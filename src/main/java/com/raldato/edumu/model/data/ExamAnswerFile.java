/*
 * Describes one file attached to an answer, bound to JSON keys by Gson. Every field also has a
 * setter, so instances can be built or changed in code as well as read from JSON.
 */
package com.raldato.edumu.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExamAnswerFile {
    @SerializedName("answer_file_id")
    @Expose
    private Integer answerFileId;
    /**
     * Links the file to its answer by id; nothing here checks it against an ExamAnswer's answerId.
     */
    @SerializedName("answer_id")
    @Expose
    private Integer answerId;
    @SerializedName("answer_file_value")
    @Expose
    private String answerFileValue;
    @SerializedName("answer_file_text")
    @Expose
    private String answerFileText;
    /**
     * Size is kept as the string from JSON, not a number, so any arithmetic on it needs parsing
     * first.
     */
    @SerializedName("answer_file_size")
    @Expose
    private String answerFileSize;

    public Integer getAnswerId() {
        return answerId;
    }

    public void setAnswerId(Integer answerId) {
        this.answerId = answerId;
    }

    public Integer getAnswerFileId() {
        return answerFileId;
    }

    public void setAnswerFileId(Integer answerFileId) {
        this.answerFileId = answerFileId;
    }

    public String getAnswerFileValue() {
        return answerFileValue;
    }

    public void setAnswerFileValue(String answerFileValue) {
        this.answerFileValue = answerFileValue;
    }

    public String getAnswerFileText() {
        return answerFileText;
    }

    public void setAnswerFileText(String answerFileText) {
        this.answerFileText = answerFileText;
    }

    public String getAnswerFileSize() {
        return answerFileSize;
    }

    public void setAnswerFileSize(String answerFileSize) {
        this.answerFileSize = answerFileSize;
    }
}
