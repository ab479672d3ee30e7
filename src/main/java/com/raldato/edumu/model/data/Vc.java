/*
 * Read-only record for one vc entry: title, link, description, status, start and end values, a
 * user's name, photo and level, and the kelas name. Gson fills each field from its @SerializedName
 * key, and nothing in the class changes them afterwards. Start and end are held twice, once as
 * vc_datestart and vc_dateend and once split into date_* and time_* strings; the class never
 * derives one from the other.
 */
package com.raldato.edumu.model.data;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Vc {
    @SerializedName("vc_id")
    @Expose
    private Integer vcId;
    /**
     * kelas_id is a String while vc_id and user_id are Integer, so comparing it with an Integer id
     * needs a conversion first.
     */
    @SerializedName("kelas_id")
    @Expose
    private String kelasId;
    @SerializedName("user_id")
    @Expose
    private Integer userId;
    @SerializedName("vc_title")
    @Expose
    private String vcTitle;
    @SerializedName("vc_link")
    @Expose
    private String vcLink;
    /**
     * Dates are kept as raw strings; the class applies no format or time zone, so any parsing and
     * comparison happen in callers.
     */
    @SerializedName("vc_datestart")
    @Expose
    private String vcDatestart;
    @SerializedName("vc_dateend")
    @Expose
    private String vcDateend;
    @SerializedName("vc_desc")
    @Expose
    private String vcDesc;
    @SerializedName("vc_status")
    @Expose
    private String vcStatus;
    @SerializedName("vc_created_at")
    @Expose
    private String vcCreatedAt;
    @SerializedName("vc_updated_at")
    @Expose
    private String vcUpdatedAt;
    @SerializedName("user_nama")
    @Expose
    private String userNama;
    @SerializedName("user_foto")
    @Expose
    private String userFoto;
    @SerializedName("user_level")
    @Expose
    private String userLevel;
    @SerializedName("kelas_nama")
    @Expose
    private String kelasNama;
    @SerializedName("date_start")
    @Expose
    private String dateStart;
    @SerializedName("date_end")
    @Expose
    private String dateEnd;
    @SerializedName("time_start")
    @Expose
    private String timeStart;
    @SerializedName("time_end")
    @Expose
    private String timeEnd;

    /**
     * A Boolean wrapper that is null when can_start is absent, so unboxing it in a plain if throws
     * NullPointerException; Boolean.TRUE.equals(getCanStart()) treats null as false.
     */
    @SerializedName("can_start")
    @Expose
    private Boolean canStart;

    /**
     * Integer ids may be null when their keys are absent.
     */
    public Integer getVcId() {
        return vcId;
    }

    public String getKelasId() {
        return kelasId;
    }

    public Integer getUserId() {
        return userId;
    }

    public String getVcTitle() {
        return vcTitle;
    }

    public String getVcLink() {
        return vcLink;
    }

    public String getVcDatestart() {
        return vcDatestart;
    }

    public String getVcDateend() {
        return vcDateend;
    }

    public String getVcDesc() {
        return vcDesc;
    }

    public String getVcStatus() {
        return vcStatus;
    }

    public String getVcCreatedAt() {
        return vcCreatedAt;
    }

    public String getVcUpdatedAt() {
        return vcUpdatedAt;
    }

    public String getUserNama() {
        return userNama;
    }

    public String getUserFoto() {
        return userFoto;
    }

    public String getUserLevel() {
        return userLevel;
    }

    public String getKelasNama() {
        return kelasNama;
    }

    public String getDateStart() {
        return dateStart;
    }

    public String getDateEnd() {
        return dateEnd;
    }

    public String getTimeStart() {
        return timeStart;
    }

    public String getTimeEnd() {
        return timeEnd;
    }

    public Boolean getCanStart() {
        return canStart;
    }
}
