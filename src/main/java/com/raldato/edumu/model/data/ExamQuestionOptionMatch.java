/*
 * Holds one match target for a matching question, read from JSON by Gson.
 */
package com.raldato.edumu.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExamQuestionOptionMatch {
    @SerializedName("option_match_id")
    @Expose
    private Integer optionMatchId;
    @SerializedName("question_id")
    @Expose
    private Integer questionId;
    /**
     * The Java name drops the match prefix, but Gson still binds the field to the
     * option_match_text key.
     */
    @SerializedName("option_match_text")
    @Expose
    private String optionText;

    public Integer getOptionMatchId() {
        return optionMatchId;
    }

    public Integer getQuestionId() {
        return questionId;
    }

    public String getOptionText() {
        return optionText;
    }
}
