/*
 * Maps a JSON object with the keys url_main, url_top_up, url_balance, balance and point onto five
 * fields through Gson annotations, each with a plain getter and setter.
 */
package com.raldato.edumu.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Smartmu {

    @SerializedName("url_main")
    @Expose
    private String urlMain;
    @SerializedName("url_top_up")
    @Expose
    private String urlTopUp;
    @SerializedName("url_balance")
    @Expose
    private String urlBalance;
    /**
     * balance and point are boxed Floats that are null when the key is missing or null in the
     * JSON; unbox them only after a null check.
     */
    @SerializedName("balance")
    @Expose
    private Float balance;
    @SerializedName("point")
    @Expose
    private Float point;

    public String getUrlMain() {
        return urlMain;
    }

    public void setUrlMain(String urlMain) {
        this.urlMain = urlMain;
    }

    public String getUrlTopUp() {
        return urlTopUp;
    }

    public void setUrlTopUp(String urlTopUp) {
        this.urlTopUp = urlTopUp;
    }

    public String getUrlBalance() {
        return urlBalance;
    }

    public void setUrlBalance(String urlBalance) {
        this.urlBalance = urlBalance;
    }

    public Float getBalance() {
        return balance;
    }

    public void setBalance(Float balance) {
        this.balance = balance;
    }

    public Float getPoint() {
        return point;
    }

    public void setPoint(Float point) {
        this.point = point;
    }

}
