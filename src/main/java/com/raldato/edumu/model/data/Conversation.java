/*
 * Conversation entry mapped by Gson from snake_case JSON keys. It links to a Dm through dmId and
 * to a customer through customerId. Every field has a getter and a setter that only read or
 * assign, and adapterType is set in memory rather than parsed.
 */
package com.raldato.edumu.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Conversation {

    /**
     * Plain int with no mapping annotation, so it is 0 until setAdapterType is called. Callers
     * decide what its values mean.
     */
    private int adapterType;

    @SerializedName("dm_id")
    @Expose
    private Integer dmId;
    @SerializedName("conversation_id")
    @Expose
    private Integer conversationId;
    @SerializedName("customer_id")
    @Expose
    private Integer customerId;
    @SerializedName("conversation_type")
    @Expose
    private String conversationType;
    @SerializedName("conversation_text")
    @Expose
    private String conversationText;
    /**
     * Typed Object, so Gson picks the Java type from the JSON: a number arrives as a Double (42
     * becomes 42.0), a string as a String, an object as a map, and null as null. Callers must
     * check the type before casting.
     */
    @SerializedName("conversation_data_id")
    @Expose
    private Object conversationDataId;
    /**
     * Date and day are separate server strings; neither is derived from the other here.
     */
    @SerializedName("conversation_date")
    @Expose
    private String conversationDate;
    @SerializedName("conversation_day")
    @Expose
    private String conversationDay;
    @SerializedName("customer_name")
    @Expose
    private String customerName;

    public Integer getConversationId() {
        return conversationId;
    }

    public void setConversationId(Integer conversationId) {
        this.conversationId = conversationId;
    }

    public Integer getDmId() {
        return dmId;
    }

    public void setDmId(Integer dmId) {
        this.dmId = dmId;
    }

    public Integer getCustomerId() {
        return customerId;
    }

    public void setCustomerId(Integer customerId) {
        this.customerId = customerId;
    }

    public String getConversationType() {
        return conversationType;
    }

    public void setConversationType(String conversationType) {
        this.conversationType = conversationType;
    }

    public String getConversationText() {
        return conversationText;
    }

    public void setConversationText(String conversationText) {
        this.conversationText = conversationText;
    }

    public Object getConversationDataId() {
        return conversationDataId;
    }

    public void setConversationDataId(Object conversationDataId) {
        this.conversationDataId = conversationDataId;
    }

    public String getConversationDate() {
        return conversationDate;
    }

    public void setConversationDate(String conversationDate) {
        this.conversationDate = conversationDate;
    }

    public String getConversationDay() {
        return conversationDay;
    }

    public String getCustomerName() {
        return customerName;
    }

    public void setConversationDay(String conversationDay) {
        this.conversationDay = conversationDay;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public int getAdapterType() {
        return adapterType;
    }

    public void setAdapterType(int adapterType) {
        this.adapterType = adapterType;
    }
}
