/*
 * Models one exam question as read from JSON and also carries working answer state kept beside it.
 * Server-side fields such as text, type, options, match targets, picture and attachment data have
 * getters only. answerText, the answer file list, the uploaded flag, answeredTime and the four tmp
 * fields also have setters, so code can change them after Gson fills the object. Options and match
 * targets are held as ExamQuestionOption and ExamQuestionOptionMatch lists, and attached files as
 * ExamAnswerFile lists.
 */
package com.raldato.edumu.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

public class ExamQuestion {
    /**
     * String values for four question types. questionType is a plain String read from JSON, and
     * nothing in this class compares it with these constants or rejects other values.
     */
    public static final String TYPE_ESSAY = "essay";
    public static final String TYPE_SINGLE = "single";
    public static final String TYPE_MULTI = "multi";
    public static final String TYPE_MATCH = "match";

    @SerializedName("question_id")
    @Expose
    private Integer questionId;
    @SerializedName("exam_id")
    @Expose
    private Integer examId;
    @SerializedName("question_text")
    @Expose
    private String questionText;
    @SerializedName("question_type")
    @Expose
    private String questionType;
    @SerializedName("answer_text")
    @Expose
    private String answerText;
    @SerializedName("exam_question_option")
    @Expose
    private List<ExamQuestionOption> examQuestionOption;
    @SerializedName("exam_question_option_match")
    @Expose
    private List<ExamQuestionOptionMatch> examQuestionOptionMatches;
    @SerializedName("exam_answer_file")
    @Expose
    private List<ExamAnswerFile> examAnswerFiles;
    /**
     * A primitive boolean, so it reads as false rather than null when the key is missing from
     * JSON; setUploaded changes it locally.
     */
    @SerializedName("is_uploaded")
    @Expose
    private boolean isUploaded;
    @SerializedName("answer_correction_text")
    @Expose
    private String answerCorrectionText;
    @SerializedName("question_pict")
    @Expose
    private String questionPict;
    @SerializedName("question_type_pict")
    @Expose
    private String questionTypePict;
    /**
     * The tmp fields sit apart from answerText and examAnswerFiles. Setting one side never updates
     * the other, so any copying between them is done by callers.
     */
    @SerializedName("tmp_answer_text")
    @Expose
    private String tmpAnswerText;
    @SerializedName("tmp_answer_file")
    @Expose
    private List<ExamAnswerFile> tmpAnswerFiles;
    /**
     * Holds OkHttp MultipartBody.Part objects, each a ready-made part of a multipart request body,
     * rather than plain data.
     */
    @SerializedName("tmp_part_answer_file")
    @Expose
    private List<MultipartBody.Part> tmpPartAnswerFiles;
    /**
     * Gson reads and writes this field under the key exactly as spelled in the annotation, so
     * changing that spelling changes which JSON key it pairs with.
     */
    @SerializedName("tmp_delete_answer__file")
    @Expose
    private ArrayList<Integer> tmpDeleteAnswerFiles;
    @SerializedName("answered_time")
    @Expose
    private String answeredTime;
    /**
     * The two attachment fields and maxCanAnswer start null and stay null when their keys are
     * absent, so their getters can return null.
     */
    @SerializedName("question_attachment_title")
    @Expose
    private String questionAttachmentTitle = null;
    @SerializedName("question_attachment_content")
    @Expose
    private String questionAttachmentContent = null;
    @SerializedName("max_can_answer")
    @Expose
    private Integer maxCanAnswer = null;

    public Integer getQuestionId() {
        return questionId;
    }

    public Integer getExamId() {
        return examId;
    }

    public String getQuestionText() {
        return questionText;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getAnswerText() {
        return answerText;
    }

    public void setAnswerText(String answerText) {
        this.answerText = answerText;
    }

    public List<ExamQuestionOption> getExamQuestionOption() {
        return examQuestionOption;
    }

    public List<ExamQuestionOptionMatch> getExamQuestionOptionMatches() {
        return examQuestionOptionMatches;
    }

    public List<ExamAnswerFile> getExamAnswerFiles() {
        return examAnswerFiles;
    }

    public void setExamAnswerFiles(List<ExamAnswerFile> examAnswerFiles) {
        this.examAnswerFiles = examAnswerFiles;
    }

    public boolean isUploaded() {
        return isUploaded;
    }

    public void setUploaded(boolean uploaded) {
        isUploaded = uploaded;
    }

    public String getAnswerCorrectionText() {
        return answerCorrectionText;
    }

    public String getQuestionPict() {
        return questionPict;
    }

    public String getQuestionTypePict() {
        return questionTypePict;
    }

    public String getTmpAnswerText() {
        return tmpAnswerText;
    }

    public void setTmpAnswerText(String tmpAnswerText) {
        this.tmpAnswerText = tmpAnswerText;
    }

    public List<ExamAnswerFile> getTmpAnswerFiles() {
        return tmpAnswerFiles;
    }

    public void setTmpAnswerFiles(List<ExamAnswerFile> tmpAnswerFiles) {
        this.tmpAnswerFiles = tmpAnswerFiles;
    }

    public List<MultipartBody.Part> getTmpPartAnswerFiles() {
        return tmpPartAnswerFiles;
    }

    public void setTmpPartAnswerFiles(List<MultipartBody.Part> tmpPartAnswerFiles) {
        this.tmpPartAnswerFiles = tmpPartAnswerFiles;
    }

    public ArrayList<Integer> getTmpDeleteAnswerFiles() {
        return tmpDeleteAnswerFiles;
    }

    public void setTmpDeleteAnswerFiles(ArrayList<Integer> tmpDeleteAnswerFiles) {
        this.tmpDeleteAnswerFiles = tmpDeleteAnswerFiles;
    }

    public String getAnsweredTime() {
        return answeredTime;
    }

    public void setAnsweredTime(String answeredTime) {
        this.answeredTime = answeredTime;
    }

    public String getQuestionAttachmentTitle() {
        return questionAttachmentTitle;
    }

    public String getQuestionAttachmentContent() {
        return questionAttachmentContent;
    }

    public Integer getMaxCanAnswer() {
        return maxCanAnswer;
    }
}
