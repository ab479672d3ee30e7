/*
 * Mutable record that Gson fills from and writes back to JSON through the @SerializedName keys,
 * with a getter and setter per field. Boxed numbers stay null when a key is absent. guruUserId and
 * modifDate are typed Object, so whatever JSON value arrives is kept in its generic Gson form.
 */
package com.raldato.edumu.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Izin {

    @SerializedName("izin_id")
    @Expose
    private Integer izinId;
    @SerializedName("siswa_id")
    @Expose
    private Integer siswaId;
    @SerializedName("keterangan")
    @Expose
    private String keterangan;
    @SerializedName("lampiran")
    @Expose
    private String lampiran;
    @SerializedName("status_izin")
    @Expose
    private String statusIzin;
    @SerializedName("start_date")
    @Expose
    private String startDate;
    @SerializedName("end_date")
    @Expose
    private String endDate;
    @SerializedName("wali_user_id")
    @Expose
    private Integer waliUserId;
    /**
     * The key must match the JSON spelling create_dete exactly; changing it here without the
     * payload changing leaves the field null.
     */
    @SerializedName("create_dete")
    @Expose
    private String createDete;
    @SerializedName("status")
    @Expose
    private String status;
    /**
     * Declared Object, so Gson stores a JSON number as Double (12 becomes 12.0), a string as
     * String, an object as a map and null as null. Callers must check the runtime type before
     * casting.
     */
    @SerializedName("guru_user_id")
    @Expose
    private Object guruUserId;
    /**
     * Same Object typing as guruUserId, so a date arrives as a String and a null as null, with no
     * parsing done.
     */
    @SerializedName("modif_date")
    @Expose
    private Object modifDate;
    @SerializedName("user_nama")
    @Expose
    private String userNama;

    public Integer getIzinId() {
        return izinId;
    }

    public void setIzinId(Integer izinId) {
        this.izinId = izinId;
    }

    public Integer getSiswaId() {
        return siswaId;
    }

    public void setSiswaId(Integer siswaId) {
        this.siswaId = siswaId;
    }

    public String getKeterangan() {
        return keterangan;
    }

    public void setKeterangan(String keterangan) {
        this.keterangan = keterangan;
    }

    public String getLampiran() {
        return lampiran;
    }

    public void setLampiran(String lampiran) {
        this.lampiran = lampiran;
    }

    public String getStatusIzin() {
        return statusIzin;
    }

    public void setStatusIzin(String statusIzin) {
        this.statusIzin = statusIzin;
    }

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public Integer getWaliUserId() {
        return waliUserId;
    }

    public void setWaliUserId(Integer waliUserId) {
        this.waliUserId = waliUserId;
    }

    public String getCreateDete() {
        return createDete;
    }

    public void setCreateDete(String createDete) {
        this.createDete = createDete;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Object getGuruUserId() {
        return guruUserId;
    }

    public void setGuruUserId(Object guruUserId) {
        this.guruUserId = guruUserId;
    }

    public Object getModifDate() {
        return modifDate;
    }

    public void setModifDate(Object modifDate) {
        this.modifDate = modifDate;
    }

    public String getUserNama() {
        return userNama;
    }

    public void setUserNama(String userNama) {
        this.userNama = userNama;
    }

}
