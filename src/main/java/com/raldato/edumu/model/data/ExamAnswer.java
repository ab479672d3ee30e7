/*
 * Carries one stored answer read from JSON: the entry, question and option it belongs to, any free
 * text, its position fields and its attached files. Only getters exist, so values come solely from
 * Gson deserialization.
 */
package com.raldato.edumu.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExamAnswer {
    /**
     * The entry, option and question ids are Strings here while answerId is an Integer. Comparing
     * them with the Integer ids in ExamQuestion or ExamQuestionOption needs a conversion.
     */
    @SerializedName("entry_id")
    @Expose
    private String entryId;
    @SerializedName("option_id")
    @Expose
    private String optionId;
    @SerializedName("question_id")
    @Expose
    private String questionId;
    @SerializedName("answer_text")
    @Expose
    private String answerText;
    @SerializedName("answer_date")
    @Expose
    private String answerDate;
    @SerializedName("answer_id")
    @Expose
    private Integer answerId;
    @SerializedName("question_position")
    @Expose
    private Integer questionPosition;
    @SerializedName("question_option_position")
    @Expose
    private Integer questionOptionPosition;
    /**
     * Null when the key is absent, and the getter returns it as is.
     */
    @SerializedName("exam_answer_file")
    @Expose
    private List<ExamAnswerFile> examAnswerFiles = null;

    public String getEntryId() {
        return entryId;
    }

    public String getOptionId() {
        return optionId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public String getAnswerText() {
        return answerText;
    }

    public String getAnswerDate() {
        return answerDate;
    }

    public Integer getAnswerId() {
        return answerId;
    }

    public Integer getQuestionPosition() {
        return questionPosition;
    }

    public Integer getQuestionOptionPosition() {
        return questionOptionPosition;
    }

    public List<ExamAnswerFile> getExamAnswerFiles() {
        return examAnswerFiles;
    }
}
