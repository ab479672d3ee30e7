/*
 * Holds one exam as read from JSON by Gson, each field bound to the snake_case key in its
 * @SerializedName. Values are reachable only through getters, so an instance gets its values
 * solely from deserialization. Dates stay as the raw strings received, with no parsing here. The
 * nested questions are carried as a list of ExamQuestion objects. Instances sit inside
 * ExamCategory's exam list, and the class implements Serializable.
 */
package com.raldato.edumu.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Exam implements Serializable {
    @SerializedName("exam_id")
    @Expose
    private Integer examId;
    @SerializedName("exam_cat_id")
    @Expose
    private Integer examCatId;
    @SerializedName("mapel_id")
    @Expose
    private Integer mapelId;
    /**
     * Typed Object, so Gson picks the Java type from the JSON value: a number arrives as a Double
     * (12 becomes 12.0) and a string as a String. Callers must check the type before casting.
     */
    @SerializedName("user_id")
    @Expose
    private Object userId;
    @SerializedName("mapel_nama")
    @Expose
    private String mapelNama;
    @SerializedName("exam_title")
    @Expose
    private String examTitle;
    @SerializedName("exam_desc")
    @Expose
    private String examDesc;
    @SerializedName("exam_type")
    @Expose
    private String examType;
    @SerializedName("exam_max_option")
    @Expose
    private Integer examMaxOption;
    /**
     * Start, end and create dates are kept as the unparsed strings from JSON; any comparison or
     * formatting is left to callers.
     */
    @SerializedName("exam_start_date")
    @Expose
    private String examStartDate;
    @SerializedName("exam_end_date")
    @Expose
    private String examEndDate;
    @SerializedName("exam_time_limit")
    @Expose
    private Integer examTimeLimit;
    @SerializedName("exam_status")
    @Expose
    private String examStatus;
    @SerializedName("exam_create_date")
    @Expose
    private String examCreateDate;
    @SerializedName("can_start")
    @Expose
    private Boolean canStart;
    @SerializedName("count_exam")
    @Expose
    private Integer countExam;
    /**
     * Stays null when the key is absent from JSON. Unlike ExamCategory.getExam, the getter below
     * does not substitute an empty list.
     */
    @SerializedName("exam_questions")
    @Expose
    private List<ExamQuestion> examQuestions = null;
    @SerializedName("entry_status")
    @Expose
    private String entryStatus;

    public Integer getExamId() {
        return examId;
    }

    public Integer getExamCatId() {
        return examCatId;
    }

    public Integer getMapelId() {
        return mapelId;
    }

    public Object getUserId() {
        return userId;
    }

    public String getExamTitle() {
        return examTitle;
    }

    public String getExamDesc() {
        return examDesc;
    }

    public String getExamType() {
        return examType;
    }

    public Integer getExamMaxOption() {
        return examMaxOption;
    }

    public String getExamStartDate() {
        return examStartDate;
    }

    public String getExamEndDate() {
        return examEndDate;
    }

    public Integer getExamTimeLimit() {
        return examTimeLimit;
    }

    public String getExamStatus() {
        return examStatus;
    }

    public String getExamCreateDate() {
        return examCreateDate;
    }

    public Boolean getCanStart() {
        return canStart;
    }

    public Integer getCountExam() {
        return countExam;
    }

    public List<ExamQuestion> getExamQuestions() {
        return examQuestions;
    }

    public String getEntryStatus() {
        return entryStatus;
    }

    public String getMapelNama() {
        return mapelNama;
    }
}
