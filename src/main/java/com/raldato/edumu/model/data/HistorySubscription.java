/*
 * Read-only record that Gson fills from a JSON object. Each @SerializedName gives the exact key a
 * field is read from. The class has getters but no setters or constructor, so values come only
 * from deserialization. Boxed types let a missing key stay null, where a primitive would read as
 * zero.
 */
package com.raldato.edumu.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HistorySubscription {
    @SerializedName("payment_id")
    @Expose
    private Integer paymentId;
    @SerializedName("payment_code")
    @Expose
    private String paymentCode;
    @SerializedName("payment_tgl_bayar")
    @Expose
    private String paymentTglBayar;
    @SerializedName("nominal")
    @Expose
    private Float nominal;
    @SerializedName("item_nama")
    @Expose
    private String itemNama;
    @SerializedName("payment_status")
    @Expose
    private String paymentStatus;
    @SerializedName("channel_nama")
    @Expose
    private String channelNama;
    @SerializedName("kasir")
    @Expose
    private String kasir;
    @SerializedName("ptd_id")
    @Expose
    private Integer ptdId;

    public Integer getPtdId() {
        return ptdId;
    }

    public Integer getPaymentId() {
        return paymentId;
    }

    public String getItemNama() {
        return itemNama;
    }

    /**
     * Returns a boxed Float, so unboxing it to float throws NullPointerException when nominal was
     * absent or null.
     */
    public Float getNominal() {
        return nominal;
    }

    public String getPaymentCode() {
        return paymentCode;
    }

    public String getPaymentTglBayar() {
        return paymentTglBayar;
    }

    public String getChannelNama() {
        return channelNama;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getKasir() {
        return kasir;
    }
}
