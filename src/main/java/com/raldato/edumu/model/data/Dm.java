/*
 * Header parsed by Gson that holds ids, group name and image, status, creation time, group type, a
 * lastConversation string and the nested list of Conversation entries. Id, group name, status,
 * creation time and lastConversation have setters. User id, group image, group type and the
 * conversation list keep their parsed values.
 */
package com.raldato.edumu.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Dm {


    @SerializedName("dm_id")
    @Expose
    private Integer dmId;
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    /**
     * A plain String kept separately from conversations, so updating one does not update the
     * other.
     */
    @SerializedName("last_conversation")
    @Expose
    private String lastConversation;
    @SerializedName("dm_group_name")
    @Expose
    private String dmGroupName;
    @SerializedName("dm_group_image")
    @Expose
    private String dmGroupImage;
    @SerializedName("dm_status")
    @Expose
    private String dmStatus;
    @SerializedName("dm_created_at")
    @Expose
    private String dmCreatedAt;
    @SerializedName("dm_group_type")
    @Expose
    private String dmGroupType;
    /**
     * Null when the key is absent. The getter hands back this same list, so changes callers make
     * to it show up in this Dm.
     */
    @SerializedName("conversations")
    @Expose
    private ArrayList<Conversation> conversations;

    public Integer getDmId() {
        return dmId;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setDmId(Integer dmId) {
        this.dmId = dmId;
    }

    public String getDmGroupName() {
        return dmGroupName;
    }

    public void setDmGroupName(String dmGroupName) {
        this.dmGroupName = dmGroupName;
    }

    public String getDmGroupImage() {
        return dmGroupImage;
    }

    public String getDmStatus() {
        return dmStatus;
    }

    public void setDmStatus(String dmStatus) {
        this.dmStatus = dmStatus;
    }

    public String getDmCreatedAt() {
        return dmCreatedAt;
    }

    public void setDmCreatedAt(String dmCreatedAt) {
        this.dmCreatedAt = dmCreatedAt;
    }

    public String getDmGroupType() {
        return dmGroupType;
    }

    public String getLastConversation() {
        return lastConversation;
    }

    public void setLastConversation(String lastConversation) {
        this.lastConversation = lastConversation;
    }

    public ArrayList<Conversation> getConversations() {
        return conversations;
    }
}
