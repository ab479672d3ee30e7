/*
 * Maps one JSON line of a transaction onto Gson-annotated fields, each with a getter and setter.
 * stId uses the same st_id key as the owning SppTransaction, and most sp_ fields repeat the keys
 * of SppTagihan. As a result, each line carries its own copy of a record's name, amounts and dates
 * as sent. spcId and spBulan are typed Object, and sp_bulan_text and sp_year_text bring two extra
 * strings.
 */
package com.raldato.edumu.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SppTransactionDetail {

    @SerializedName("std_id")
    @Expose
    private Integer stdId;
    @SerializedName("st_id")
    @Expose
    private Integer stId;
    @SerializedName("sp_id")
    @Expose
    private Integer spId;
    /**
     * Typed as Object, so Gson keeps the raw JSON form. It is null when absent or JSON null, and a
     * String for a string. A number arrives as a Double, so 7 becomes 7.0, not an Integer. Cast
     * only after checking the type.
     */
    @SerializedName("spc_id")
    @Expose
    private Object spcId;
    @SerializedName("sp_thn_ajar")
    @Expose
    private String spThnAjar;
    @SerializedName("sp_nama")
    @Expose
    private String spNama;
    @SerializedName("sp_desc")
    @Expose
    private String spDesc;
    /**
     * Boxed Floats that may be null; unbox only after a null check, and note that a float keeps
     * about seven significant digits.
     */
    @SerializedName("sp_harga")
    @Expose
    private Float spHarga;
    @SerializedName("sp_denda")
    @Expose
    private Float spDenda;
    @SerializedName("sp_tingkat")
    @Expose
    private String spTingkat;
    /**
     * An Integer field. Gson accepts a number or a numeric string such as "2020" here, but throws
     * JsonSyntaxException for non-numeric text.
     */
    @SerializedName("sp_tahun")
    @Expose
    private Integer spTahun;
    @SerializedName("sp_type")
    @Expose
    private String spType;
    @SerializedName("sp_payment")
    @Expose
    private String spPayment;
    @SerializedName("sp_semester")
    @Expose
    private String spSemester;
    /**
     * The key sp_bulan is a List<SpBulan> in SppTagihan but Object here, so no SpBulan objects are
     * built. A JSON array arrives as an ArrayList of LinkedTreeMap or wrapper values, and a string
     * or number arrives as itself.
     */
    @SerializedName("sp_bulan")
    @Expose
    private Object spBulan;
    @SerializedName("sp_max_date")
    @Expose
    private String spMaxDate;
    @SerializedName("sp_create_date")
    @Expose
    private String spCreateDate;
    /**
     * These two strings are stored as received alongside spBulan; the class does not derive one
     * from the other.
     */
    @SerializedName("sp_bulan_text")
    @Expose
    private String spBulanText;
    @SerializedName("sp_year_text")
    @Expose
    private String spYearText;

    public Integer getStdId() {
        return stdId;
    }

    public void setStdId(Integer stdId) {
        this.stdId = stdId;
    }

    public Integer getStId() {
        return stId;
    }

    public void setStId(Integer stId) {
        this.stId = stId;
    }

    public Integer getSpId() {
        return spId;
    }

    public void setSpId(Integer spId) {
        this.spId = spId;
    }

    public Object getSpcId() {
        return spcId;
    }

    public void setSpcId(Object spcId) {
        this.spcId = spcId;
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

    public Object getSpBulan() {
        return spBulan;
    }

    public void setSpBulan(Object spBulan) {
        this.spBulan = spBulan;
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

    public String getSpBulanText() {
        return spBulanText;
    }

    public void setSpBulanText(String spBulanText) {
        this.spBulanText = spBulanText;
    }

    public String getSpYearText() {
        return spYearText;
    }

    public void setSpYearText(String spYearText) {
        this.spYearText = spYearText;
    }

}
