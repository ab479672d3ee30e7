/*
 * Groups exams under one category, read from JSON by Gson; the two constants name string values
 * for the category type.
 */
package com.raldato.edumu.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ExamCategory {
    public static final String TYPE_EXAM = "exam";
    public static final String TYPE_TUGAS = "tugas";

    @SerializedName("exam_cat_id")
    @Expose
    private Integer examCatId;
    @SerializedName("exam_cat_type")
    @Expose
    private String examCatType;
    @SerializedName("exam_cat_name")
    @Expose
    private String examCatName;
    @SerializedName("exam")
    @Expose
    private ArrayList<Exam> exam = null;

    public Integer getExamCatId() {
        return examCatId;
    }

    public String getExamCatType() {
        return examCatType;
    }

    public String getExamCatName() {
        return examCatName;
    }

    /**
     * Returns a fresh empty list when the field is null, so callers can iterate without a null
     * check. Items added to that fresh list are not stored back into the field.
     */
    public ArrayList<Exam> getExam() {
        if (exam == null)
            return new ArrayList<>();
        return exam;
    }
}
