/*
 * Mirrors one transaction object from JSON via Gson's @SerializedName keys, including the nested
 * trans_payment_details, payment_channel and payment_trans_confirms, and exposes all values
 * through getters only. The STATUS_ constants give the exact status texts as Java strings. The two
 * list getters substitute an empty list for a missing array, so callers can loop without null
 * checks. Every other getter returns the raw, possibly null, value.
 */
package com.raldato.edumu.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class PaymentTransaction {

    /**
     * Compare these with getPaymentStatus using equals. Matching is exact, so case and the space
     * in Konfirmasi Pembayaran count.
     */
    public static final String STATUS_PENDING = "Pending";
    public static final String STATUS_BERHASIL = "Berhasil";
    public static final String STATUS_GAGAL = "Gagal";
    public static final String STATUS_BATAL = "Batal";
    public static final String STATUS_DIPROSES = "Diproses";
    public static final String STATUS_KONFIRMASI_PEMBAYARAN = "Konfirmasi Pembayaran";


    @SerializedName("payment_id")
    @Expose
    private Integer paymentId;
    @SerializedName("payment_code")
    @Expose
    private String paymentCode;
    @SerializedName("siswa_id")
    @Expose
    private Integer siswaId;
    @SerializedName("payment_tgl_bayar")
    @Expose
    private String paymentTglBayar;
    /**
     * Stored as Float, which keeps whole numbers exact only up to 16,777,216; for example,
     * 16,777,217 reads back as 16,777,216. diskon below is a Double.
     */
    @SerializedName("payment_nominal")
    @Expose
    private Float paymentNominal;
    @SerializedName("channel_id")
    @Expose
    private Integer channelId;
    @SerializedName("channel_ref_num")
    @Expose
    private String channelRefNum;
    @SerializedName("channel_link_url")
    @Expose
    private String channelLinkUrl;
    @SerializedName("payment_account")
    @Expose
    private String paymentAccount;
    @SerializedName("payment_status")
    @Expose
    private String paymentStatus;
    @SerializedName("payment_remark")
    @Expose
    private String paymentRemark;
    @SerializedName("payment_misc")
    @Expose
    private String paymentMisc;
    /**
     * The settlement fields are kept as raw strings; no status or date parsing happens in this
     * class.
     */
    @SerializedName("settlement_status")
    @Expose
    private String settlementStatus;
    @SerializedName("settlement_desc")
    @Expose
    private String settlementDesc;
    @SerializedName("settlement_by")
    @Expose
    private String settlementBy;
    @SerializedName("settlement_date")
    @Expose
    private String settlementDate;
    /**
     * created_by and modified_by are boxed Integers, so a missing key yields null, not 0.
     */
    @SerializedName("created_date")
    @Expose
    private String createdDate;
    @SerializedName("created_by")
    @Expose
    private Integer createdBy;
    @SerializedName("modified_date")
    @Expose
    private String modifiedDate;
    @SerializedName("modified_by")
    @Expose
    private Integer modifiedBy;
    @SerializedName("expired_date")
    @Expose
    private String expiredDate;
    /**
     * Request and response messages and dates are held as plain strings exactly as received.
     */
    @SerializedName("request_msg")
    @Expose
    private String requestMsg;
    @SerializedName("request_date")
    @Expose
    private String requestDate;
    @SerializedName("response_msg")
    @Expose
    private String responseMsg;
    @SerializedName("response_date")
    @Expose
    private String responseDate;
    @SerializedName("upload_bukti")
    @Expose
    private String uploadBukti;
    /**
     * Double while paymentNominal is Float, so arithmetic mixing the two is done in double.
     */
    @SerializedName("diskon")
    @Expose
    private Double diskon;

    /**
     * channel_nama is a flat name alongside the nested payment_channel object; the class does not
     * keep the two in step.
     */
    @SerializedName("channel_nama")
    @Expose
    private String channelNama;
    /**
     * Left null by Gson when the key is absent; read it through getTransPaymentDetails, which
     * hides that case.
     */
    @SerializedName("trans_payment_details")
    @Expose
    private ArrayList<TransPaymentDetail> transPaymentDetails;

    @SerializedName("payment_channel")
    @Expose
    private ChannelPayment paymentChannel;
    @SerializedName("payment_trans_confirms")
    @Expose
    private ArrayList<PaymentTransConfirm> paymentTransConfirms;

    public Integer getPaymentId() {
        return paymentId;
    }

    public String getPaymentCode() {
        return paymentCode;
    }

    public Integer getSiswaId() {
        return siswaId;
    }

    public String getPaymentTglBayar() {
        return paymentTglBayar;
    }

    public Float getPaymentNominal() {
        return paymentNominal;
    }

    public Integer getChannelId() {
        return channelId;
    }

    public String getChannelRefNum() {
        return channelRefNum;
    }

    public String getChannelLinkUrl() {
        return channelLinkUrl;
    }

    public String getPaymentAccount() {
        return paymentAccount;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public String getPaymentRemark() {
        return paymentRemark;
    }

    public String getPaymentMisc() {
        return paymentMisc;
    }

    public String getSettlementStatus() {
        return settlementStatus;
    }

    public String getSettlementDesc() {
        return settlementDesc;
    }

    public String getSettlementBy() {
        return settlementBy;
    }

    public String getSettlementDate() {
        return settlementDate;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public Integer getCreatedBy() {
        return createdBy;
    }

    public String getModifiedDate() {
        return modifiedDate;
    }

    public Integer getModifiedBy() {
        return modifiedBy;
    }

    public String getExpiredDate() {
        return expiredDate;
    }

    public String getRequestMsg() {
        return requestMsg;
    }

    public String getRequestDate() {
        return requestDate;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public String getResponseDate() {
        return responseDate;
    }

    public String getUploadBukti() {
        return uploadBukti;
    }

    public Double getDiskon() {
        return diskon;
    }

    public String getChannelNama() {
        return channelNama;
    }

    public ArrayList<TransPaymentDetail> getTransPaymentDetails() {
        // A null field yields a new empty list on every call, so anything added to that result is
        // lost. When the field is set, the live list is returned and changes stick.
        return transPaymentDetails==null ? new ArrayList<>() : transPaymentDetails;
    }

    public ChannelPayment getPaymentChannel() {
        return paymentChannel;
    }

    public ArrayList<PaymentTransConfirm> getPaymentTransConfirms() {
        // Same fallback as getTransPaymentDetails: a fresh empty list per call when the array was
        // absent, otherwise the stored list itself.
        return paymentTransConfirms == null ? new ArrayList<>() : paymentTransConfirms;
    }
}
