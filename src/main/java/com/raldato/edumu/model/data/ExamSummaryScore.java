/*
 * Holds one participant's result for an exam, read from JSON by Gson. It stores the entry id and
 * status, the user name fields, the exam and user ids, the score, the maximum score, the
 * percentage and a list of ExamScoreStatistic items. Every field has a getter and a setter, so
 * instances can also be built or edited in code.
 */
package com.raldato.edumu.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ExamSummaryScore {
    @SerializedName("entry_id")
    @Expose
    private Integer entryId;

    @SerializedName("entry_status")
    @Expose
    private String entryStatus;

    @SerializedName("user_nama")
    @Expose
    private String userNama;
    /**
     * The name and siswaNis fields are plain Strings from JSON, with no format check here.
     */
    @SerializedName("siswa_nis")
    @Expose
    private String siswaNis;
    @SerializedName("exam_id")
    @Expose
    private Integer examId;
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    /**
     * score, scoreMax and scorePercent are stored separately. Setting score or scoreMax does not
     * recompute scorePercent, so anyone changing one must set the others to match.
     */
    @SerializedName("score")
    @Expose
    private Float score;
    @SerializedName("score_max")
    @Expose
    private Float scoreMax;
    @SerializedName("score_percent")
    @Expose
    private Float scorePercent;
    /**
     * Null when the key is absent and returned as is by the getter. setExamScoreStatistic stores
     * the given list reference itself.
     */
    @SerializedName("exam_score_statistic")
    @Expose
    private List<ExamScoreStatistic> examScoreStatistic = null;

    public Integer getEntryId() {
        return entryId;
    }

    public void setEntryId(Integer entryId) {
        this.entryId = entryId;
    }

    public String getEntryStatus() {
        return entryStatus;
    }

    public void setEntryStatus(String entryStatus) {
        this.entryStatus = entryStatus;
    }

    public String getUserNama() {
        return userNama;
    }

    public void setUserNama(String userNama) {
        this.userNama = userNama;
    }

    public String getSiswaNis() {
        return siswaNis;
    }

    public void setSiswaNis(String siswaNis) {
        this.siswaNis = siswaNis;
    }

    public Integer getExamId() {
        return examId;
    }

    public void setExamId(Integer examId) {
        this.examId = examId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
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

    public Float getScorePercent() {
        return scorePercent;
    }

    public void setScorePercent(Float scorePercent) {
        this.scorePercent = scorePercent;
    }

    public List<ExamScoreStatistic> getExamScoreStatistic() {
        return examScoreStatistic;
    }

    public void setExamScoreStatistic(List<ExamScoreStatistic> examScoreStatistic) {
        this.examScoreStatistic = examScoreStatistic;
    }
}
