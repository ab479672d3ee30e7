/*
 * Describes one answer option of a question as read by Gson, together with flags that code can
 * flip while answering. For matching questions it carries a nested ExamQuestionOptionMatch and
 * also flat copies of that match's id and text. It also holds the id and text of the match given
 * as the answer.
 */
package com.raldato.edumu.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExamQuestionOption {
    @Expose
    @SerializedName("option_id")
    private Integer optionId;
    @Expose
    @SerializedName("question_id")
    private Integer questionId;
    @Expose
    @SerializedName("option_text")
    private String optionText;
    /**
     * Kept as a String, not a boolean, so callers must compare its text rather than test it
     * directly.
     */
    @Expose
    @SerializedName("is_true_answer")
    private String isTrueAnswer;
    /**
     * The three boolean fields are primitive, so a missing key leaves them false. Only isSelected
     * and isUploaded have setters.
     */
    @Expose
    @SerializedName("is_selected")
    private boolean isSelected;
    @Expose
    @SerializedName("is_uploaded")
    private boolean isUploaded;
    @Expose
    @SerializedName("option_match_id")
    private Integer optionMatchId;
    @Expose
    @SerializedName("option_match_text")
    private String optionMatchText;
    @Expose
    @SerializedName("option_match")
    private ExamQuestionOptionMatch optionMatch;
    /**
     * A Float object, so it is null when the key is absent and must be checked before unboxing.
     */
    @Expose
    @SerializedName("score")
    private Float score;
    @Expose
    @SerializedName("answer_option_match_id")
    private Integer answerOptionMatchId;
    @Expose
    @SerializedName("answer_option_match_text")
    private String answerOptionMatchText;
    @Expose
    @SerializedName("student_answer")
    private boolean studentAnswer;
    @Expose
    @SerializedName("option_pict")
    private String optionPict;

    public Integer getOptionId() {
        return optionId;
    }

    public Integer getQuestionId() {
        return questionId;
    }

    public String getOptionText() {
        return optionText;
    }

    public String getIsTrueAnswer() {
        return isTrueAnswer;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public boolean isUploaded() {
        return isUploaded;
    }

    public void setUploaded(boolean uploaded) {
        isUploaded = uploaded;
    }

    public ExamQuestionOptionMatch getOptionMatch() {
        return optionMatch;
    }

    /**
     * Replaces only the nested object. optionMatchId and optionMatchText keep their JSON values,
     * so after a call they can disagree with getOptionMatch.
     */
    public void setOptionMatch(ExamQuestionOptionMatch optionMatch) {
        this.optionMatch = optionMatch;
    }

    public Integer getOptionMatchId() {
        return optionMatchId;
    }

    public String getOptionMatchText() {
        return optionMatchText;
    }

    public Float getScore() {
        return score;
    }

    public Integer getAnswerOptionMatchId() {
        return answerOptionMatchId;
    }

    public String getAnswerOptionMatchText() {
        return answerOptionMatchText;
    }

    public boolean isStudentAnswer() {
        return studentAnswer;
    }

    public String getOptionPict() {
        return optionPict;
    }
}
