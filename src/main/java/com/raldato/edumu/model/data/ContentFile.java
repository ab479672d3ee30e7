/*
 * Read-only record for one attached file, mapped by Gson from JSON keys to camelCase fields. Its
 * contentId is read from content_id, the same key that Content uses for its own id.
 */
package com.raldato.edumu.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ContentFile {
    @SerializedName("content_file_id")
    @Expose
    private Integer contentFileId;
    @SerializedName("content_id")
    @Expose
    private Integer contentId;
    @SerializedName("content_file_nama")
    @Expose
    private String contentFileNama;
    @SerializedName("content_file_create_date")
    @Expose
    private String contentFileCreateDate;
    /**
     * URL and extension are plain strings; no validation happens here.
     */
    @SerializedName("nama_file_url")
    @Expose
    private String namaFileUrl;
    @SerializedName("nama_file_ext")
    @Expose
    private String namaFileExt;

    public Integer getContentFileId() {
        return contentFileId;
    }

    public Integer getContentId() {
        return contentId;
    }

    public String getContentFileNama() {
        return contentFileNama;
    }

    public String getContentFileCreateDate() {
        return contentFileCreateDate;
    }

    public String getNamaFileUrl() {
        return namaFileUrl;
    }

    public String getNamaFileExt() {
        return namaFileExt;
    }
}
