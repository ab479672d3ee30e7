/*
 * Records one pairing in a matching answer: an option id, the match id chosen for it and two
 * position values, all bound to JSON keys by Gson.
 */
package com.raldato.edumu.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExamAnswerMatch {
    @SerializedName("option_id")
    @Expose
    private Integer optionId;
    @SerializedName("option_match_id")
    @Expose
    private Integer optionMatchId;
    /**
     * Has a getter but no setter, so its value comes only from JSON, while the other three fields
     * can also be set in code.
     */
    @SerializedName("question_position")
    @Expose
    private Integer questionPosition;
    @SerializedName("option_position")
    @Expose
    private Integer optionPosition;

    public Integer getOptionPosition() {
        return optionPosition;
    }

    public void setOptionPosition(Integer optionPosition) {
        this.optionPosition = optionPosition;
    }

    public Integer getOptionId() {
        return optionId;
    }

    public void setOptionId(Integer optionId) {
        this.optionId = optionId;
    }

    public Integer getOptionMatchId() {
        return optionMatchId;
    }

    public void setOptionMatchId(Integer optionMatchId) {
        this.optionMatchId = optionMatchId;
    }

    public Integer getQuestionPosition() {
        return questionPosition;
    }
}
