/*
 * One file belonging to a Tugas, holding ids, name, extension, creation date and three URL
 * strings, filled by Gson from the @SerializedName keys. Setters cover the ids, name, creation
 * date and extension but not the URL fields, which only parsing sets. It is Serializable because
 * Tugas keeps a list of these in its own serialized state.
 */
package com.raldato.edumu.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TugasFile implements Serializable {
    @Expose
    @SerializedName("tugas_file_id")
    private Integer tugasFileId;
    @Expose
    @SerializedName("tugas_id")
    private Integer tugasId;
    @Expose
    @SerializedName("tugas_file_nama")
    private String tugasFileNama;
    @Expose
    @SerializedName("tugas_file_create_date")
    private String tugasFileCreateDate;
    @Expose
    @SerializedName("tugas_file_ext")
    private String tugasFileExt;
    /**
     * getTugasFileUrl() is declared last but reads this field; it, the base URL and the host are
     * three separate strings, and nothing here joins them.
     */
    @Expose
    @SerializedName("tugas_file_url")
    private String tugasFileUrl;
    @Expose
    @SerializedName("tugas_file_base_url")
    private String tugasFileBaseUrl;
    @Expose
    @SerializedName("tugas_file_url_host")
    private String tugasFileUrlHost;

    /**
     * Integer ids may be null when their key is absent.
     */
    public Integer getTugasFileId() {
        return tugasFileId;
    }

    public void setTugasFileId(Integer tugasFileId) {
        this.tugasFileId = tugasFileId;
    }

    public Integer getTugasId() {
        return tugasId;
    }

    public void setTugasId(Integer tugasId) {
        this.tugasId = tugasId;
    }

    public String getTugasFileNama() {
        return tugasFileNama;
    }

    public void setTugasFileNama(String tugasFileNama) {
        this.tugasFileNama = tugasFileNama;
    }

    public String getTugasFileCreateDate() {
        return tugasFileCreateDate;
    }

    public void setTugasFileCreateDate(String tugasFileCreateDate) {
        this.tugasFileCreateDate = tugasFileCreateDate;
    }

    public String getTugasFileExt() {
        return tugasFileExt;
    }

    public void setTugasFileExt(String tugasFileExt) {
        this.tugasFileExt = tugasFileExt;
    }

    public String getTugasFileBaseUrl() {
        return tugasFileBaseUrl;
    }

    public String getTugasFileUrlHost() {
        return tugasFileUrlHost;
    }

    public String getTugasFileUrl() {
        return tugasFileUrl;
    }
}
