/*
 * One file belonging to a TugasAnswer, with its name, extension, size, creation date and URL
 * parts, filled by Gson from the keys named in @SerializedName. Only the name and size have
 * setters, so a caller can change those two after parsing while the ids, dates and URLs stay as
 * read.
 */
package com.raldato.edumu.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TugasAnswerFile implements Serializable {
    @Expose
    @SerializedName("ta_file_id")
    private Integer taFileId;
    @Expose
    @SerializedName("tugas_answer_id")
    private Integer tugasAnswerId;
    @Expose
    @SerializedName("ta_file_nama")
    private String taFileNama;
    @Expose
    @SerializedName("ta_file_create_date")
    private String taFileCreateDate;
    @Expose
    @SerializedName("ta_file_ext")
    private String taFileExt;
    @Expose
    @SerializedName("ta_file_url")
    private String taFileUrl;
    @Expose
    @SerializedName("ta_file_base_url")
    private String taFileBaseUrl;
    @Expose
    @SerializedName("ta_file_url_host")
    private String taFileUrlHost;
    /**
     * Size is kept as the string received; any arithmetic on it needs parsing first, which fails
     * on non-numeric text.
     */
    @Expose
    @SerializedName("answer_file_size")
    private String answerFileSize;

    public void setTaFileNama(String taFileNama) {
        this.taFileNama = taFileNama;
    }

    public void setAnswerFileSize(String answerFileSize) {
        this.answerFileSize = answerFileSize;
    }

    /**
     * Ids are Integer, so they are null when their key is absent.
     */
    public Integer getTaFileId() {
        return taFileId;
    }

    public Integer getTugasAnswerId() {
        return tugasAnswerId;
    }

    public String getTaFileNama() {
        return taFileNama;
    }

    public String getTaFileCreateDate() {
        return taFileCreateDate;
    }

    public String getTaFileExt() {
        return taFileExt;
    }

    public String getTaFileBaseUrl() {
        return taFileBaseUrl;
    }

    public String getTaFileUrlHost() {
        return taFileUrlHost;
    }

    public String getAnswerFileSize() {
        return answerFileSize;
    }

    public String getTaFileUrl() {
        return taFileUrl;
    }
}
