package com.raldato.edumu.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Archive {
    @SerializedName("file_name")
    @Expose
    private String fileName;
    @SerializedName("file_ext")
    @Expose
    private String fileExt;
    @SerializedName("file_url")
    @Expose
    private String fileUrl;
    @SerializedName("file_cat_name")
    @Expose
    private String fileCatName;

    public String getFileName() {
        return fileName;
    }

    public String getFileExt() {
        return fileExt;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getFileCatName() {
        return fileCatName;
    }
}
