package com.raldato.edumu.model.other;

/**
 * One dated step of a payment; date is "yyyy-MM-dd HH:mm:ss".
 */
public class DataSppDetailDate {
    private String label;
    private String date;
    private String note;

    public DataSppDetailDate(String label, String date, String note) {
        this.label = label;
        this.date = date;
        this.note = note;
    }

    public String getLabel() {
        return label;
    }

    public String getDate() {
        return date;
    }

    public String getNote() {
        return note;
    }
}
