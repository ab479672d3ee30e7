/*
 * Maps one JSON entry with the keys month, month_text, year, max_date, sp_harga and sp_denda
 * through Gson annotations. It adds a local isChecked flag that callers toggle through setChecked.
 * SppTagihan holds a list of these under sp_bulan.
 */
package com.raldato.edumu.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SpBulan implements Serializable {

    @SerializedName("month")
    @Expose
    private String month;
    @SerializedName("month_text")
    @Expose
    private String monthText;
    @SerializedName("year")
    @Expose
    private String year;
    @SerializedName("max_date")
    @Expose
    private String maxDate;
    /**
     * Amounts are boxed Floats and may be null. A float keeps about seven significant digits, so a
     * value such as 12345678.9 is stored as 12345679.
     */
    @SerializedName("sp_harga")
    @Expose
    private Float spHarga;
    @SerializedName("sp_denda")
    @Expose
    private Float spDenda;

    private boolean isChecked = false;

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public String getMonthText() {
        return monthText;
    }

    public void setMonthText(String monthText) {
        this.monthText = monthText;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public String getMaxDate() {
        return maxDate;
    }

    public void setMaxDate(String maxDate) {
        this.maxDate = maxDate;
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

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }
}
