package com.raldato.edumu.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One row of exam_score_statistic; question_type "" is the summary row.
 */
public class ExamScoreStatistic {
    @SerializedName("question_type")
    @Expose
    private String questionType;
    @SerializedName("score")
    @Expose
    private Float score;
    @SerializedName("score_max")
    @Expose
    private Float scoreMax;

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public Float getScore() {
        return score;
    }

    public void setScore(Float score) {
        this.score = score;
    }

    public Float getScoreMax() {
        return scoreMax;
    }

    public void setScoreMax(Float scoreMax) {
        this.scoreMax = scoreMax;
    }
}
