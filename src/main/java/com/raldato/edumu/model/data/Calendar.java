/*
 * Calendar entry parsed by Gson from JSON keys prefixed calendar_ into camelCase fields, plus a
 * favorite flag held only in memory. Each field has a getter and a setter that only read or
 * assign.
 */
package com.raldato.edumu.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Calendar {

    @SerializedName("calendar_id")
    @Expose
    private Integer calendarId;
    @SerializedName("calendar_type")
    @Expose
    private String calendarType;
    @SerializedName("calendar_title")
    @Expose
    private String calendarTitle;
    @SerializedName("calendar_desc")
    @Expose
    private String calendarDesc;
    /**
     * Date, start time and end time are separate raw strings. Combining them into a point in time
     * is left to whoever reads them, and nothing checks that the end follows the start.
     */
    @SerializedName("calendar_date")
    @Expose
    private String calendarDate;
    @SerializedName("calendar_time_start")
    @Expose
    private String calendarTimeStart;
    @SerializedName("calendar_time_end")
    @Expose
    private String calendarTimeEnd;
    @SerializedName("calendar_status")
    @Expose
    private String calendarStatus;

    private boolean isFavorite ;

    public Integer getCalendarId() {
        return calendarId;
    }

    public void setCalendarId(Integer calendarId) {
        this.calendarId = calendarId;
    }

    public String getCalendarType() {
        return calendarType;
    }

    public void setCalendarType(String calendarType) {
        this.calendarType = calendarType;
    }

    public String getCalendarTitle() {
        return calendarTitle;
    }

    public void setCalendarTitle(String calendarTitle) {
        this.calendarTitle = calendarTitle;
    }

    public String getCalendarDesc() {
        return calendarDesc;
    }

    public void setCalendarDesc(String calendarDesc) {
        this.calendarDesc = calendarDesc;
    }

    public String getCalendarDate() {
        return calendarDate;
    }

    public void setCalendarDate(String calendarDate) {
        this.calendarDate = calendarDate;
    }

    public String getCalendarTimeStart() {
        return calendarTimeStart;
    }

    public void setCalendarTimeStart(String calendarTimeStart) {
        this.calendarTimeStart = calendarTimeStart;
    }

    public String getCalendarTimeEnd() {
        return calendarTimeEnd;
    }

    public void setCalendarTimeEnd(String calendarTimeEnd) {
        this.calendarTimeEnd = calendarTimeEnd;
    }

    public String getCalendarStatus() {
        return calendarStatus;
    }

    public void setCalendarStatus(String calendarStatus) {
        this.calendarStatus = calendarStatus;
    }

    public boolean isFavorite() {
        return isFavorite;
    }

    public void setFavorite(boolean favorite) {
        isFavorite = favorite;
    }
}
