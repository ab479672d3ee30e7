/*
 * Holds two help-contact values, a phone string and a mail string, bound to JSON keys by Gson and
 * editable through setters; neither value is validated here.
 */
package com.raldato.edumu.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class General {
    @SerializedName("help_phone")
    @Expose
    private String helpPhone;

    @SerializedName("help_mail")
    @Expose
    private String helpMail;

    public String getHelpPhone() {
        return helpPhone;
    }

    public void setHelpPhone(String helpPhone) {
        this.helpPhone = helpPhone;
    }

    public String getHelpMail() {
        return helpMail;
    }

    public void setHelpMail(String helpMail) {
        this.helpMail = helpMail;
    }
}
