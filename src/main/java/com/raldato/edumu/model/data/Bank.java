package com.raldato.edumu.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One entry of the bank.json asset; bank_image names a drawable.
 */
public class Bank {
    @SerializedName("bank_image")
    @Expose
    private String bankImage;
    @SerializedName("bank_number")
    @Expose
    private String bankNumber;
    @SerializedName("bank_account")
    @Expose
    private String bankAccount;
    @SerializedName("selected")
    @Expose
    private boolean selected;

    public String getBankImage() {
        return bankImage;
    }

    public String getBankNumber() {
        return bankNumber;
    }

    public String getBankAccount() {
        return bankAccount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
