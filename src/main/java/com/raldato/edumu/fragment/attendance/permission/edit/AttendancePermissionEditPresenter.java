/*
 * Builds both requests for one permission record. loadData posts its id to presensi/get_izin_byid.
 * requestEdit packs the id, the user and student ids read at construction, the dates, status,
 * reason and an optional photo into a multipart upload to presensi/edit.
 */
package com.raldato.edumu.fragment.attendance.permission.edit;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;
import com.raldato.edumu.utils.CommonUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AttendancePermissionEditPresenter extends BasePresenter<AttendancePermissionEditContract.View> implements AttendancePermissionEditContract.Presenter {

    private Integer userId;
    private Integer siswaId;


    public AttendancePermissionEditPresenter(Context context) {
        super(context);

        userId = prefs.getUserId();
        // When the stored user level equals "siswa" the id comes from getSiswaId; any other level
        // falls back to getWaliSiswaId(null).
        if (prefs.getUserLevel().equals("siswa")) {
            siswaId = prefs.getSiswaId();
        } else {
            siswaId = prefs.getWaliSiswaId(null);
        }
    }


    @Override
    public void loadData(boolean isAutoRefresh, Integer izinId) {
        typeLoad = 1;
        HashMap<String, String> map = new HashMap<>();
        map.put("izin_id", String.valueOf(izinId));

        load(map, "presensi/get_izin_byid", "load", "POST");
    }

    @Override
    public void requestEdit(Integer izinId, String status, String startDate, String endDate, String reason, MultipartBody.Part photo) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        // With no photo the part list stays empty and only the text fields are uploaded.
        if (photo != null)
            parts.add(photo);
        typeLoad = 3;
        errorType = 1;
        HashMap<String, RequestBody> map = new HashMap<>();
        // A null id is sent as the text "null", since String.valueOf on a null object reference
        // returns that string.
        map.put("izin_id", CommonUtilities.createPartFromString(String.valueOf(izinId)));
        map.put("user_id", CommonUtilities.createPartFromString(String.valueOf(userId)));
        map.put("siswa_id", CommonUtilities.createPartFromString(String.valueOf(siswaId)));
        map.put("tglMulai", CommonUtilities.createPartFromString(startDate));
        map.put("tglEnd", CommonUtilities.createPartFromString(endDate));
        map.put("status_izin", CommonUtilities.createPartFromString(status));
        map.put("keterangan", CommonUtilities.createPartFromString(reason));
        upload(map, parts, "presensi/edit", "edit");
    }
}
