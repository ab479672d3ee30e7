/*
 * Payment channel that forms a tree: each object carries its own fields plus a list of child
 * channels under channel_payments, which Gson parses recursively into the same type. Children
 * point back through channelParentId and channelNamaParent, but nothing here checks that these
 * match the enclosing node. Apart from the child list and the checked flag, fields have getters
 * only and stay as parsed.
 */
package com.raldato.edumu.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ChannelPayment {

    /**
     * Vendor strings of the same kind as channelVendor; the class itself never compares against
     * them.
     */
    public static final String VENDOR_LINK_AJA = "link_aja";
    public static final String VENDOR_FLIP = "flip";
    public static final String VENDOR_TRANSFER = "transfer";

    @SerializedName("channel_id")
    @Expose
    private Integer channelId;
    @SerializedName("channel_image")
    @Expose
    private String channelImage;
    @SerializedName("channel_parent_id")
    @Expose
    private Integer channelParentId;
    @SerializedName("channel_vendor")
    @Expose
    private String channelVendor;
    @SerializedName("channel_nama")
    @Expose
    private String channelNama;
    @SerializedName("channel_nama_parent")
    @Expose
    private String channelNamaParent;
    @SerializedName("channel_desc")
    @Expose
    private String channelDesc;
    @SerializedName("channel_account_name")
    @Expose
    private String channelAccountName;
    @SerializedName("channel_account_number")
    @Expose
    private String channelAccountNumber;
    @SerializedName("created_date")
    @Expose
    private String createdDate;
    @SerializedName("created_by")
    @Expose
    private String createdBy;
    @SerializedName("modified_date")
    @Expose
    private String modifiedDate;
    @SerializedName("modified_by")
    @Expose
    private String modifiedBy;
    /**
     * feeAdmin is an Integer while feeBase is a String, so feeBase must be parsed before the two
     * can be combined arithmetically. feeAdmin is null when its key is absent.
     */
    @SerializedName("fee_admin")
    @Expose
    private Integer feeAdmin;
    @SerializedName("fee_base")
    @Expose
    private String feeBase;
    /**
     * Starts as an empty list, and a missing key leaves it that way. An explicit JSON null
     * overwrites it with null, which is why the getter guards against null.
     */
    @SerializedName("channel_payments")
    @Expose
    private ArrayList<ChannelPayment> channelPayments = new ArrayList<>();

    private boolean isChecked = false;

    public Integer getChannelId() {
        return channelId;
    }

    public String getChannelImage() {
        return channelImage;
    }

    public Integer getChannelParentId() {
        return channelParentId;
    }

    public String getChannelVendor() {
        return channelVendor;
    }

    public String getChannelNama() {
        return channelNama;
    }

    public String getChannelDesc() {
        return channelDesc;
    }

    public String getChannelAccountName() {
        return channelAccountName;
    }

    public String getChannelAccountNumber() {
        return channelAccountNumber;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public String getModifiedBy() {
        return modifiedBy;
    }

    public Integer getFeeAdmin() {
        return feeAdmin;
    }

    public String getFeeBase() {
        return feeBase;
    }

    public ArrayList<ChannelPayment> getChannelPayments() {
        // On null this returns a new empty list that is not stored, so items added to that list
        // are lost. To keep children, set them through setChannelPayments.
        return channelPayments == null ? new ArrayList<>() : channelPayments;
    }

    public void setChannelPayments(ArrayList<ChannelPayment> channelPayments) {
        this.channelPayments = channelPayments;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public String getChannelNamaParent() {
        return channelNamaParent;
    }
}
