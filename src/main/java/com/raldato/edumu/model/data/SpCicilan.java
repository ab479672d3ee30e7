/*
 * Maps one JSON entry with the keys spc_id, sp_id, spc_harga, spc_denda and spc_max_date through
 * Gson annotations, plus a local isChecked flag. SppTagihan holds a list of these under
 * sp_cicilan.
 */
package com.raldato.edumu.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SpCicilan implements Serializable {

    @SerializedName("spc_id")
    @Expose
    private Integer spcId;
    /**
     * sp_id carries the same key as SppTagihan.spId, but the class does not check that it matches
     * the enclosing SppTagihan.
     */
    @SerializedName("sp_id")
    @Expose
    private Integer spId;
    @SerializedName("spc_harga")
    @Expose
    private Float spcHarga;
    @SerializedName("spc_denda")
    @Expose
    private Float spcDenda;
    @SerializedName("spc_max_date")
    @Expose
    private String spcMaxDate;

    /**
     * Starts false by the language default for boolean fields, the same as the explicit
     * initializer in SpBulan and SppTagihan.
     */
    private boolean isChecked;

    public Integer getSpcId() {
        return spcId;
    }

    public void setSpcId(Integer spcId) {
        this.spcId = spcId;
    }

    public Integer getSpId() {
        return spId;
    }

    public void setSpId(Integer spId) {
        this.spId = spId;
    }

    public Float getSpcHarga() {
        return spcHarga;
    }

    public void setSpcHarga(Float spcHarga) {
        this.spcHarga = spcHarga;
    }

    public Float getSpcDenda() {
        return spcDenda;
    }

    public void setSpcDenda(Float spcDenda) {
        this.spcDenda = spcDenda;
    }

    public String getSpcMaxDate() {
        return spcMaxDate;
    }

    public void setSpcMaxDate(String spcMaxDate) {
        this.spcMaxDate = spcMaxDate;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
