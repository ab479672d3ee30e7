/*
 * Builds one answer entry for an exam question. The constructor fixes q, t and d, and o and a are
 * filled afterwards through their setters.
 */
package com.raldato.edumu.model.data;

public class RequestExam {
    // Short field names double as the serialized keys.
    private int q;
    private String t;
    private String o;
    private String a;
    private String d;

    /**
     * o and a start null here. A serializer that skips nulls, as Gson does by default, leaves
     * those keys out until a setter gives them a value.
     */
    public RequestExam(int questionId, String questionType, String date) {
        this.q = questionId;
        this.t = questionType;
        this.d = date;
    }

    public int getQuestionId() {
        return q;
    }

    public void setQuestionId(int questionId) {
        this.q = questionId;
    }

    public String getQuestionType() {
        return t;
    }

    public void setQuestionType(String questionType) {
        this.t = questionType;
    }

    public String getOptionId() {
        return o;
    }

    public void setOptionId(String optionId) {
        this.o = optionId;
    }

    public String getAnswerText() {
        return a;
    }

    public void setAnswerText(String answerText) {
        this.a = answerText;
    }

    public String getDate() {
        return d;
    }

    public void setDate(String date) {
        this.d = date;
    }
}
