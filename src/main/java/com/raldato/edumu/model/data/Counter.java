/*
 * Bundle of counts and status values parsed by Gson. Some fields map through @SerializedName,
 * while the rest rely on their own names as keys. There are getters only, so every value stays as
 * parsed.
 */
package com.raldato.edumu.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Counter {

    /**
     * Boxed Boolean that starts at false, and a missing key keeps it false. An explicit JSON null
     * replaces it with null, so getOff can return null, and unboxing that in a condition throws.
     */
    private Boolean isOff = false;
    private Integer todo;
    private Integer current;
    private Integer complete;
    private Integer ujian;
    /**
     * Null unless the JSON carries it; the getter returns the parsed list directly.
     */
    private List<IssOffDetails> isOffDetails;

    @SerializedName("attendance_time")
    @Expose
    private String attendanceTime;
    @SerializedName("attendance_date")
    @Expose
    private String attendanceDate;
    @SerializedName("attendance_status")
    @Expose
    private String attendanceStatus;

    /**
     * Counts from here on are Strings, unlike the Integer fields above, so they need parsing
     * before arithmetic. For example, "3" + "2" concatenates to "32".
     */
    @SerializedName("exam_count")
    @Expose
    private String examCount;

    @SerializedName("assignment_list_count")
    @Expose
    private String assignmentListCount;
    @SerializedName("assignment_list_done")
    @Expose
    private String assignmentListDone;
    @SerializedName("assignment_school_year")
    @Expose
    private String assignmentSchoolYear;

    @SerializedName("material_file_count")
    @Expose
    private String materialFileCount;
    @SerializedName("material_videos_count")
    @Expose
    private String materialVideosCount;
    @SerializedName("info_count")
    @Expose
    private String infoCount;

    @SerializedName("vc_count")
    @Expose
    private String vcCount;


    public Integer getTodo() {
        return todo;
    }

    public Integer getCurrent() {
        return current;
    }

    public Integer getComplete() {
        return complete;
    }

    public Integer getUjian() {
        return ujian;
    }

    public String getAttendanceTime() {
        return attendanceTime;
    }

    public String getAttendanceDate() {
        return attendanceDate;
    }

    public String getAttendanceStatus() {
        return attendanceStatus;
    }

    public String getExamCount() {
        return examCount;
    }

    public String getAssignmentListCount() {
        return assignmentListCount;
    }

    public String getAssignmentListDone() {
        return assignmentListDone;
    }

    public String getAssignmentSchoolYear() {
        return assignmentSchoolYear;
    }

    public String getMaterialFileCount() {
        return materialFileCount;
    }

    public String getMaterialVideosCount() {
        return materialVideosCount;
    }

    public String getInfoCount() {
        return infoCount;
    }

    public String getVcCount() {
        return vcCount;
    }

    public Boolean getOff() {
        return isOff;
    }

    public List<IssOffDetails> getIsOffDetails() {
        return isOffDetails;
    }
}
