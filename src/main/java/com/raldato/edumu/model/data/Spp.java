/*
 * Maps one JSON record with nine keys, from spp_id to spp_create_date, onto fields through Gson
 * annotations. Every field has a getter and all but sppStatusVal have a setter, so spp_status_val
 * can only arrive through deserialization.
 */
package com.raldato.edumu.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Spp {

    @SerializedName("spp_id")
    @Expose
    private Integer sppId;
    @SerializedName("thn_ajar_id")
    @Expose
    private Integer thnAjarId;
    @SerializedName("siswa_id")
    @Expose
    private Integer siswaId;
    /**
     * Month and year are kept as strings exactly as received; the class does no parsing or range
     * check.
     */
    @SerializedName("spp_month")
    @Expose
    private String sppMonth;
    @SerializedName("spp_year")
    @Expose
    private String sppYear;
    /**
     * Typed as Object, so Gson keeps whatever JSON form arrives. A string gives a String, a number
     * a Double and an object a LinkedTreeMap, while JSON null or a missing key gives null. Callers
     * must check the type before casting.
     */
    @SerializedName("spp_paid_date")
    @Expose
    private Object sppPaidDate;
    @SerializedName("spp_status")
    @Expose
    private String sppStatus;
    @SerializedName("spp_status_val")
    @Expose
    private String sppStatusVal;
    @SerializedName("spp_create_date")
    @Expose
    private String sppCreateDate;

    public Integer getSppId() {
        return sppId;
    }

    public void setSppId(Integer sppId) {
        this.sppId = sppId;
    }

    public Integer getThnAjarId() {
        return thnAjarId;
    }

    public void setThnAjarId(Integer thnAjarId) {
        this.thnAjarId = thnAjarId;
    }

    public Integer getSiswaId() {
        return siswaId;
    }

    public void setSiswaId(Integer siswaId) {
        this.siswaId = siswaId;
    }

    public String getSppMonth() {
        return sppMonth;
    }

    public void setSppMonth(String sppMonth) {
        this.sppMonth = sppMonth;
    }

    public String getSppYear() {
        return sppYear;
    }

    public void setSppYear(String sppYear) {
        this.sppYear = sppYear;
    }

    public Object getSppPaidDate() {
        return sppPaidDate;
    }

    public void setSppPaidDate(Object sppPaidDate) {
        this.sppPaidDate = sppPaidDate;
    }

    public String getSppStatus() {
        return sppStatus;
    }

    public void setSppStatus(String sppStatus) {
        this.sppStatus = sppStatus;
    }

    public String getSppCreateDate() {
        return sppCreateDate;
    }

    public void setSppCreateDate(String sppCreateDate) {
        this.sppCreateDate = sppCreateDate;
    }

    public String getSppStatusVal() {
        return sppStatusVal;
    }
}
