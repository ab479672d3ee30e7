/*
 * Read-only record that Gson fills from JSON objects using the @SerializedName keys.
 * PaymentTransaction holds a list of these under payment_trans_confirms, and each one carries its
 * own paymentId.
 */
package com.raldato.edumu.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class PaymentTransConfirm {
    @SerializedName("ptc_id")
    @Expose
    private Integer ptcId;
    @SerializedName("payment_id")
    @Expose
    private Integer paymentId;
    @SerializedName("ptc_image")
    @Expose
    private String ptcImage;
    /**
     * The created-by and confirm-by ids are boxed, so an absent or null key stays null instead of
     * 0.
     */
    @SerializedName("ptc_created_by")
    @Expose
    private Integer ptcCreatedBy;
    @SerializedName("ptc_created_date")
    @Expose
    private String ptcCreatedDate;
    /**
     * ptc_nominal is a Float, the same precision as the paymentNominal of PaymentTransaction.
     */
    @SerializedName("ptc_nominal")
    @Expose
    private Float ptcNominal;
    @SerializedName("ptc_confirm_by")
    @Expose
    private Integer ptcConfirmBy;
    @SerializedName("ptc_confirm_date")
    @Expose
    private String ptcConfirmDate;

    public Integer getPtcId() {
        return ptcId;
    }

    public Integer getPaymentId() {
        return paymentId;
    }

    public String getPtcImage() {
        return ptcImage;
    }

    public Integer getPtcCreatedBy() {
        return ptcCreatedBy;
    }

    public String getPtcCreatedDate() {
        return ptcCreatedDate;
    }

    public Float getPtcNominal() {
        return ptcNominal;
    }

    public Integer getPtcConfirmBy() {
        return ptcConfirmBy;
    }

    public String getPtcConfirmDate() {
        return ptcConfirmDate;
    }
}
