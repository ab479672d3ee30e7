/*
 * Read-only content record that Gson fills from JSON through @SerializedName keys. Java
 * serialization can also write it, since every field is an Integer or String. Getters return
 * values as received, with no parsing of dates, tags or status.
 */
package com.raldato.edumu.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SchoolContent implements Serializable {
    @SerializedName("content_id")
    @Expose
    private Integer contentId;
    @SerializedName("content_type")
    @Expose
    private String contentType;
    /**
     * catId is held as a String, unlike the Integer contentId, so numeric comparisons need parsing
     * first.
     */
    @SerializedName("cat_id")
    @Expose
    private String catId;
    @SerializedName("content_name")
    @Expose
    private String contentName;
    @SerializedName("content_image")
    @Expose
    private String contentImage;
    @SerializedName("content_video")
    @Expose
    private String contentVideo;
    @SerializedName("content_alias")
    @Expose
    private String contentAlias;
    @SerializedName("content_shortdesc")
    @Expose
    private String contentShortdesc;
    @SerializedName("content_desc")
    @Expose
    private String contentDesc;
    @SerializedName("content_tags")
    @Expose
    private String contentTags;
    /**
     * Boxed, so a missing content_hits stays null; unboxing it to int would throw
     * NullPointerException.
     */
    @SerializedName("content_hits")
    @Expose
    private Integer contentHits;
    @SerializedName("content_status")
    @Expose
    private String contentStatus;
    /**
     * Creation and publish dates are separate keys kept as raw strings; nothing here orders or
     * parses them.
     */
    @SerializedName("content_create_date")
    @Expose
    private String contentCreateDate;

    @SerializedName("content_publish_date")
    @Expose
    private String contentPublishDate;

    public Integer getContentId() {
        return contentId;
    }

    public String getContentType() {
        return contentType;
    }

    public String getCatId() {
        return catId;
    }

    public String getContentName() {
        return contentName;
    }

    public String getContentImage() {
        return contentImage;
    }

    public String getContentVideo() {
        return contentVideo;
    }

    public String getContentAlias() {
        return contentAlias;
    }

    public String getContentShortdesc() {
        return contentShortdesc;
    }

    public String getContentDesc() {
        return contentDesc;
    }

    public String getContentTags() {
        return contentTags;
    }

    public Integer getContentHits() {
        return contentHits;
    }

    public String getContentStatus() {
        return contentStatus;
    }

    public String getContentCreateDate() {
        return contentCreateDate;
    }

    public String getContentPublishDate() {
        return contentPublishDate;
    }
}
