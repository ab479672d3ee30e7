/*
 * Read-only detail row of a payment, filled from JSON by Gson through the @SerializedName key on
 * each field and read through getters. Nothing in the class changes a value once it is set.
 */
package com.raldato.edumu.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TransPaymentDetail {
    @SerializedName("ptd_id")
    @Expose
    private Integer ptdId;
    @SerializedName("payment_id")
    @Expose
    private Integer paymentId;
    @SerializedName("data_id")
    @Expose
    private Integer dataId;
    @SerializedName("item_nama")
    @Expose
    private String itemNama;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Float is exact for whole numbers only up to 16777216, so an amount of 123456789 would be
     * read as 123456792.
     */
    @SerializedName("nominal")
    @Expose
    private Float nominal;
    @SerializedName("create_date")
    @Expose
    private String createDate;

    public Integer getPtdId() {
        return ptdId;
    }

    public Integer getPaymentId() {
        return paymentId;
    }

    public Integer getDataId() {
        return dataId;
    }

    public String getItemNama() {
        return itemNama;
    }

    public String getStatus() {
        return status;
    }

    public Float getNominal() {
        return nominal;
    }

    public String getCreateDate() {
        return createDate;
    }
}
