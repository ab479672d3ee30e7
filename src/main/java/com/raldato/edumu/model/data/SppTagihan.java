/*
 * Maps one JSON record onto Gson-annotated fields, including two nested lists that Gson fills with
 * SpCicilan and SpBulan entries, and adds a local isChecked flag. The string constants give fixed
 * values that other code can compare against. SpCicilan and SpBulan are also Serializable, so a
 * whole record with its nested lists can go through Java serialization. For that to work the lists
 * must be serializable too, which the ArrayList Gson creates for a List field is.
 */
package com.raldato.edumu.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SppTagihan implements Serializable {

    /**
     * Compare these with String.equals rather than ==. Strings built by Gson are separate
     * instances, so == on them is false even when the text matches.
     */
    public static final String TYPE_BULANAN = "bulanan";
    public static final String TYPE_SEMESTER = "semester";
    public static final String TYPE_TAHUNAN = "tahunan";
    public static final String TYPE_WISUDA = "wisuda";

    /**
     * A second, separate group of type values; nothing in this class ties either group to a
     * particular field.
     */
    public static final String TYPE_PERIODIC = "periodic";
    public static final String TYPE_SISWA = "siswa";

    /**
     * Payment codes; the class stores spPayment as received and does not restrict it to these two
     * values.
     */
    public static final String PAYMENT_CASH = "cash";
    public static final String PAYMENT_CICILAN = "cicilan";

    @SerializedName("sp_id")
    @Expose
    private Integer spId;
    @SerializedName("sp_thn_ajar")
    @Expose
    private String spThnAjar;
    @SerializedName("sp_nama")
    @Expose
    private String spNama;
    @SerializedName("sp_desc")
    @Expose
    private String spDesc;
    @SerializedName("sp_tahun")
    @Expose
    private Integer spTahun;
    @SerializedName("sp_semester")
    @Expose
    private String spSemester;
    @SerializedName("sp_type")
    @Expose
    private String spType;
    @SerializedName("sp_payment")
    @Expose
    private String spPayment;
    @SerializedName("sp_harga")
    @Expose
    private Float spHarga;
    @SerializedName("sp_denda")
    @Expose
    private Float spDenda;
    @SerializedName("sp_tingkat")
    @Expose
    private String spTingkat;
    @SerializedName("sp_max_date")
    @Expose
    private String spMaxDate;
    @SerializedName("sp_create_date")
    @Expose
    private String spCreateDate;
    /**
     * Both lists start null and stay null when the key is missing or JSON null, so callers must
     * null-check before iterating. When the key holds an array, Gson fills an ArrayList.
     */
    @SerializedName("sp_cicilan")
    @Expose
    private List<SpCicilan> spCicilan = null;
    @SerializedName("sp_bulan")
    @Expose
    private List<SpBulan> spBulan = null;

    private boolean isChecked = false;

    public Integer getSpId() {
        return spId;
    }

    public void setSpId(Integer spId) {
        this.spId = spId;
    }

    public String getSpThnAjar() {
        return spThnAjar;
    }

    public void setSpThnAjar(String spThnAjar) {
        this.spThnAjar = spThnAjar;
    }

    public String getSpNama() {
        return spNama;
    }

    public void setSpNama(String spNama) {
        this.spNama = spNama;
    }

    public String getSpDesc() {
        return spDesc;
    }

    public void setSpDesc(String spDesc) {
        this.spDesc = spDesc;
    }

    public Float getSpHarga() {
        return spHarga;
    }

    public void setSpHarga(Float spHarga) {
        this.spHarga = spHarga;
    }

    public Float getSpDenda() {
        return spDenda;
    }

    public void setSpDenda(Float spDenda) {
        this.spDenda = spDenda;
    }

    public String getSpTingkat() {
        return spTingkat;
    }

    public void setSpTingkat(String spTingkat) {
        this.spTingkat = spTingkat;
    }

    public String getSpType() {
        return spType;
    }

    public void setSpType(String spType) {
        this.spType = spType;
    }

    public String getSpPayment() {
        return spPayment;
    }

    public void setSpPayment(String spPayment) {
        this.spPayment = spPayment;
    }

    public Integer getSpTahun() {
        return spTahun;
    }

    public void setSpTahun(Integer spTahun) {
        this.spTahun = spTahun;
    }

    public String getSpSemester() {
        return spSemester;
    }

    public void setSpSemester(String spSemester) {
        this.spSemester = spSemester;
    }

    public String getSpMaxDate() {
        return spMaxDate;
    }

    public void setSpMaxDate(String spMaxDate) {
        this.spMaxDate = spMaxDate;
    }

    public String getSpCreateDate() {
        return spCreateDate;
    }

    public void setSpCreateDate(String spCreateDate) {
        this.spCreateDate = spCreateDate;
    }

    public List<SpCicilan> getSpCicilan() {
        return spCicilan;
    }

    public void setSpCicilan(List<SpCicilan> spCicilan) {
        this.spCicilan = spCicilan;
    }

    public List<SpBulan> getSpBulan() {
        return spBulan;
    }

    public void setSpBulan(List<SpBulan> spBulan) {
        this.spBulan = spBulan;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

}
