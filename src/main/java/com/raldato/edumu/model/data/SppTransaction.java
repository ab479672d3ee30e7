/*
 * Maps one JSON transaction record onto Gson-annotated fields, with its lines nested as
 * SppTransactionDetail entries under spp_transaction_detail. Status strings, dates and notes are
 * stored as received. Setters exist for every field except the detail list, which can only arrive
 * through deserialization. The detail getter never returns null, so callers can iterate it
 * directly.
 */
package com.raldato.edumu.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class SppTransaction {

    /**
     * Values meant for comparison with getStStatus() through equals. The class does not enforce
     * that stStatus is one of them, or that the matching finish or cancel fields are filled.
     */
    public static final String STATUS_NEW = "new";
    public static final String STATUS_CANCEL = "cancel";
    public static final String STATUS_FINISH = "finish";

    @SerializedName("st_id")
    @Expose
    private Integer stId;
    @SerializedName("siswa_id")
    @Expose
    private Integer siswaId;
    @SerializedName("st_code")
    @Expose
    private String stCode;
    /**
     * stTotal is stored as sent and is not recomputed from the detail lines.
     */
    @SerializedName("st_total")
    @Expose
    private Float stTotal;
    @SerializedName("st_status")
    @Expose
    private String stStatus;
    @SerializedName("st_note")
    @Expose
    private String stNote;
    @SerializedName("st_finish_date")
    @Expose
    private String stFinishDate;
    @SerializedName("st_finish_note")
    @Expose
    private String stFinishNote;
    @SerializedName("st_cancel_date")
    @Expose
    private String stCancelDate;
    @SerializedName("st_cancel_note")
    @Expose
    private String stCancelNote;
    @SerializedName("st_create_date")
    @Expose
    private String stCreateDate;
    @SerializedName("spp_transaction_detail")
    @Expose
    private ArrayList<SppTransactionDetail> sppTransactionDetails;

    public Integer getStId() {
        return stId;
    }

    public void setStId(Integer stId) {
        this.stId = stId;
    }

    public Integer getSiswaId() {
        return siswaId;
    }

    public void setSiswaId(Integer siswaId) {
        this.siswaId = siswaId;
    }

    public String getStCode() {
        return stCode;
    }

    public void setStCode(String stCode) {
        this.stCode = stCode;
    }

    public Float getStTotal() {
        return stTotal;
    }

    public void setStTotal(Float stTotal) {
        this.stTotal = stTotal;
    }

    public String getStStatus() {
        return stStatus;
    }

    public void setStStatus(String stStatus) {
        this.stStatus = stStatus;
    }

    public String getStNote() {
        return stNote;
    }

    public void setStNote(String stNote) {
        this.stNote = stNote;
    }

    public String getStFinishDate() {
        return stFinishDate;
    }

    public void setStFinishDate(String stFinishDate) {
        this.stFinishDate = stFinishDate;
    }

    public String getStFinishNote() {
        return stFinishNote;
    }

    public void setStFinishNote(String stFinishNote) {
        this.stFinishNote = stFinishNote;
    }

    public String getStCancelDate() {
        return stCancelDate;
    }

    public void setStCancelDate(String stCancelDate) {
        this.stCancelDate = stCancelDate;
    }

    public String getStCancelNote() {
        return stCancelNote;
    }

    public void setStCancelNote(String stCancelNote) {
        this.stCancelNote = stCancelNote;
    }

    public String getStCreateDate() {
        return stCreateDate;
    }

    public void setStCreateDate(String stCreateDate) {
        this.stCreateDate = stCreateDate;
    }

    /**
     * When the field is null, this returns a new empty list on each call without storing it, so
     * anything added to it is lost. For example, adding one detail and calling the getter again
     * still yields size 0. When the field is set, the stored list itself is returned and changes
     * to it persist.
     */
    public ArrayList<SppTransactionDetail> getSppTransactionDetails() {
        return sppTransactionDetails == null ? new ArrayList<>() : sppTransactionDetails;
    }
}
