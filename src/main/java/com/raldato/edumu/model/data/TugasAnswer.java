/*
 * Holds one answer to a tugas: ids, status, score, dates, submitted text or URL, a submitted file,
 * a correction file and a list of TugasAnswerFile entries. Gson fills each field from the key in
 * its @SerializedName, and getters and most setters expose them. Three TYPE_ANSWER_* string
 * constants sit beside a typeAnswer string field, but the class never compares them.
 */
package com.raldato.edumu.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class TugasAnswer implements Serializable {

    /**
     * Not referenced in this class; a check of getTypeAnswer() against them must use equals(), and
     * a null typeAnswer matches none of them.
     */
    public final static String  TYPE_ANSWER_FILE = "file";
    public final static String  TYPE_ANSWER_URL = "url";
    public final static String  TYPE_ANSWER_MULTIFILE = "multifile";

    @SerializedName("tugas_answer_id")
    @Expose
    private Integer tugasAnswerId;
    @SerializedName("tugas_id")
    @Expose
    private Integer tugasId;
    @SerializedName("siswa_id")
    @Expose
    private Integer siswaId;
    @SerializedName("wali_id")
    @Expose
    private Integer waliId;
    @SerializedName("ta_status")
    @Expose
    private String taStatus;
    @SerializedName("ta_file_name")
    @Expose
    private String taFileName;
    @SerializedName("ta_text")
    @Expose
    private String taText;
    /**
     * Integer, not int, so a missing or null score stays null, and unboxing it into an int throws
     * NullPointerException.
     */
    @SerializedName("ta_nilai")
    @Expose
    private Integer taNilai;
    @SerializedName("ta_create_date")
    @Expose
    private String taCreateDate;
    @SerializedName("ta_verify_date")
    @Expose
    private String taVerifyDate;
    @SerializedName("user_nama")
    @Expose
    private String userNama;
    @SerializedName("siswa_nis")
    @Expose
    private String siswaNis;
    @SerializedName("kelas_nama")
    @Expose
    private String kelasNama;
    @SerializedName("ta_file_url")
    @Expose
    private String taFileUrl;
    /**
     * Like typeAnswer, taUrl and the file list, this field and the two *_url_host fields have no
     * setter, so only parsing sets them.
     */
    @SerializedName("tugas_file_base_url")
    @Expose
    private String tugasFileBaseUrl;
    @SerializedName("ta_file_url_host")
    @Expose
    private String taFileUrlHost;
    @SerializedName("ta_correction_date")
    @Expose
    private String taCorrectionDate;
    @SerializedName("ta_correction_file_url")
    @Expose
    private String taCorrectionFileUrl;
    @SerializedName("ta_correction_file_url_host")
    @Expose
    private String taCorrectionFileUrlHost;
    @SerializedName("ta_correction_file_name")
    @Expose
    private String taCorrectionFileName;
    @SerializedName("ta_correction_text")
    @Expose
    private String taCorrectionText;
    @SerializedName("type_answer")
    @Expose
    private String typeAnswer;
    @SerializedName("ta_url")
    @Expose
    private String taUrl;

    /**
     * Starts as null, so getTugasAnswerFiles() returns null rather than an empty list when the
     * input has no tugas_answer_file key; callers must check before iterating.
     */
    @SerializedName("tugas_answer_file")
    @Expose
    private List<TugasAnswerFile> tugasAnswerFiles = null;

    public Integer getTugasAnswerId() {
        return tugasAnswerId;
    }

    /**
     * Setters only assign, with no checking, so null or negative values are stored as given.
     */
    public void setTugasAnswerId(Integer tugasAnswerId) {
        this.tugasAnswerId = tugasAnswerId;
    }

    public Integer getTugasId() {
        return tugasId;
    }

    public void setTugasId(Integer tugasId) {
        this.tugasId = tugasId;
    }

    public Integer getSiswaId() {
        return siswaId;
    }

    public void setSiswaId(Integer siswaId) {
        this.siswaId = siswaId;
    }

    /**
     * Declared to return Object though the field is an Integer, so callers must cast before using
     * it as a number; the same holds for getTaText() and getTaCorrectionText(), whose fields are
     * Strings.
     */
    public Object getWaliId() {
        return waliId;
    }

    public void setWaliId(Integer waliId) {
        this.waliId = waliId;
    }

    public String getTaStatus() {
        return taStatus;
    }

    public void setTaStatus(String taStatus) {
        this.taStatus = taStatus;
    }

    public String getTaFileName() {
        return taFileName;
    }

    public String getTaUrl() {
        return taUrl;
    }

    public void setTaFileName(String taFileName) {
        this.taFileName = taFileName;
    }

    public Object getTaText() {
        return taText;
    }

    public void setTaText(String taText) {
        this.taText = taText;
    }

    public String getTaCorrectionFileName() {
        return taCorrectionFileName;
    }

    public void setTaCorrectionFileName(String taCorrectionFileName) {
        this.taCorrectionFileName = taCorrectionFileName;
    }

    public Object getTaCorrectionText() {
        return taCorrectionText;
    }

    public void setTaCorrectionText(String taCorrectionText) {
        this.taCorrectionText = taCorrectionText;
    }

    public Integer getTaNilai() {
        return taNilai;
    }

    public void setTaNilai(Integer taNilai) {
        this.taNilai = taNilai;
    }

    public String getTaCreateDate() {
        return taCreateDate;
    }

    public void setTaCreateDate(String taCreateDate) {
        this.taCreateDate = taCreateDate;
    }

    public String getTaVerifyDate() {
        return taVerifyDate;
    }

    public void setTaVerifyDate(String taVerifyDate) {
        this.taVerifyDate = taVerifyDate;
    }

    public String getTaCorrectionDate() {
        return taCorrectionDate;
    }

    public void setTaCorrectionDate(String taCorrectionDate) {
        this.taCorrectionDate = taCorrectionDate;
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

    public String getKelasNama() {
        return kelasNama;
    }

    public void setKelasNama(String kelasNama) {
        this.kelasNama = kelasNama;
    }

    public String getTaFileUrl() {
        return taFileUrl;
    }

    public void setTaFileUrl(String taFileUrl) {
        this.taFileUrl = taFileUrl;
    }

    public String getTaCorrectionFileUrl() {
        return taCorrectionFileUrl;
    }

    public void setTaCorrectionFileUrl(String taCorrectionFileUrl) {
        this.taCorrectionFileUrl = taCorrectionFileUrl;
    }

    public String getTugasFileBaseUrl() {
        return tugasFileBaseUrl;
    }

    public String getTaFileUrlHost() {
        return taFileUrlHost;
    }

    public String getTaCorrectionFileUrlHost() {
        return taCorrectionFileUrlHost;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this object.
     */
    public List<TugasAnswerFile> getTugasAnswerFiles() {
        return tugasAnswerFiles;
    }

    public String getTypeAnswer() {
        return typeAnswer;
    }
}
