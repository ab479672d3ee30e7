/*
 * Wraps one server reply: a status flag, method, text, total and the ApiData payload, all
 * read-only, plus act and typeLoading, the only fields with setters, so callers can set them after
 * the object exists.
 */
package com.raldato.edumu.model;

import java.io.Serializable;

public class ApiResponse implements Serializable {
    private boolean status;
    private String method;
    private String text;
    private ApiData data;
    private int total;
    private String act;

    public ApiResponse() {

    }

    /**
     * Primitive, so a reply without status reads as false.
     */
    public boolean getStatus() {
        return status;
    }

    public String getMethod() {
        return  method;
    }

    public String getText() {
        return text;
    }

    public ApiData getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    public String getAct() {
        return act;
    }

    public void setAct(String act) {
        this.act = act;
    }


    private int typeLoading;

    public int getTypeLoading() {
        return typeLoading;
    }

    public void setTypeLoading(int typeLoading) {
        this.typeLoading = typeLoading;
    }

}
