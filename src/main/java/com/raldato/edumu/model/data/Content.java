/*
 * Content record whose snake_case field names double as JSON keys under Gson's default naming;
 * only the file list is mapped through @SerializedName. Most fields are read-only, and the only
 * setters are for the name, the image and the local favorite flag. It implements Serializable so
 * it can be written with Java object serialization.
 */
package com.raldato.edumu.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class Content implements Serializable {

    /**
     * Type strings of the same kind as content_type; the class never compares against them itself.
     */
    public static final String TYPE_RUMAH_BELAJAR = "rumah_belajar";
    public static final String TYPE_BRITISH_COUNCIL = "british_council";

    private Integer content_id;
    private String content_type ;
    private String cat_id;
    private String content_name ;
    private String content_image ;
    private String content_alias ;
    private String content_shortdesc ;
    private String content_desc ;
    private String content_tags ;
    private Integer content_hits ;
    private String content_status ;
    private String content_create_date ;
    private String content_publish_date ;
    private String nama_file;
    private String nama_file_url;
    private String nama_file_ext;

    /**
     * Primitive boolean, so a missing or null JSON value leaves it false rather than null.
     */
    private boolean is_hilotech;

    @SerializedName("content_files")
    @Expose
    private ArrayList<ContentFile> contentFiles = null;

    private boolean isFavorite ;

    public Integer getContentId() {
        return content_id;
    }

    public String getContentType() {
        return content_type;
    }

    public String getCatId() {
        return cat_id;
    }

    public String getContentName() {
        return content_name;
    }

    public String getContentImage() {
        return content_image;
    }

    public String getContentAlias() {
        return content_alias;
    }

    public String getContentShortdesc() {
        return content_shortdesc;
    }

    public String getContentDesc() {
        return content_desc;
    }

    public String getContentTags() {
        return content_tags;
    }

    public Integer getContentHits() {
        return content_hits;
    }

    public String getContentStatus() {
        return content_status;
    }

    public String getContentCreateDate() {
        return content_create_date;
    }

    public String getContentPublishDate() {
        return content_publish_date;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }

    public String getNamaFile() {
        return nama_file;
    }

    public String getNamaFileUrl() {
        return nama_file_url;
    }

    public String getNamaFileExt() {
        return nama_file_ext;
    }

    public ArrayList<ContentFile> getContentFiles() {
        return contentFiles;
    }

    public boolean isHilotech() {
        return is_hilotech;
    }

    /**
     * Setter names keep the underscored field names, unlike the camelCase getters.
     */
    public void setContent_image(String content_image) {
        this.content_image = content_image;
    }

    public void setContent_name(String content_name) {
        this.content_name = content_name;
    }
}
