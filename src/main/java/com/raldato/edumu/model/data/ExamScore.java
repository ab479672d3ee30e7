/*
 * Carries a score breakdown read from JSON, available through getters only. It holds the question
 * total, the counts and percentages of correct, wrong and unanswered answers, and a duration.
 */
package com.raldato.edumu.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExamScore {
    @Expose
    @SerializedName("total_question")
    private Integer totalQuestion;
    @Expose
    @SerializedName("correct_answer")
    private Integer correctAnswer;
    /**
     * Percentages are Float values taken as sent. Nothing here derives them from the counts, so a
     * percentage and its count agree only if the JSON makes them agree.
     */
    @Expose
    @SerializedName("correct_answer_percent")
    private Float correctAnswerPercent;
    @Expose
    @SerializedName("wrong_answer")
    private Integer wrongAnswer;
    @Expose
    @SerializedName("wrong_answer_percent")
    private Float wrongAnswerPercent;
    @Expose
    @SerializedName("no_answer")
    private Integer noAnswer;
    @Expose
    @SerializedName("no_answer_percent")
    private Float noAnswerPercent;
    /**
     * An Integer object, so it is null when the key is absent.
     */
    @Expose
    @SerializedName("duration")
    private Integer duration;

    public Integer getTotalQuestion() {
        return totalQuestion;
    }

    public Integer getCorrectAnswer() {
        return correctAnswer;
    }

    public Float getCorrectAnswerPercent() {
        return correctAnswerPercent;
    }

    public Integer getWrongAnswer() {
        return wrongAnswer;
    }

    public Float getWrongAnswerPercent() {
        return wrongAnswerPercent;
    }

    public Integer getNoAnswer() {
        return noAnswer;
    }

    public Float getNoAnswerPercent() {
        return noAnswerPercent;
    }

    public Integer getDuration() {
        return duration;
    }
}
