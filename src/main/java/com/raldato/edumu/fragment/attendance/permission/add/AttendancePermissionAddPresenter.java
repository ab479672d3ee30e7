/*
 * Sends a permission request with one required image as a multipart upload to "presensi/izin". The
 * user id and the student id are read from preferences once in the constructor. requestAdd wraps
 * each form value as a text part and uploads it with the image. Without an image it only shows a
 * toast.
 */
package com.raldato.edumu.fragment.attendance.permission.add;

import android.content.Context;
import android.widget.Toast;

import com.raldato.edumu.base.BasePresenter;
import com.raldato.edumu.utils.CommonUtilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class AttendancePermissionAddPresenter extends BasePresenter<AttendancePermissionAddContract.View> implements AttendancePermissionAddContract.Presenter {

    /**
     * Sent as user_id on every upload.
     */
    private Integer userId;
    /**
     * Chosen at construction: the user's own id for the "siswa" level, otherwise
     * getWaliSiswaId(null).
     */
    private Integer siswaId;

    public AttendancePermissionAddPresenter(Context context) {
        super(context);

        this.userId = prefs.getUserId();
        if (prefs.getUserLevel().equals("siswa")) {
            this.siswaId = prefs.getSiswaId();
        } else {
            this.siswaId = prefs.getWaliSiswaId(null);
        }
    }

    @Override
    public void requestAdd(String status, String startDate, String endDate, String description, MultipartBody.Part requestImage) {
        // The image is required; only this branch sends anything.
        if (requestImage != null) {
            List<MultipartBody.Part> files = new ArrayList<>();
            files.add(requestImage);
            // Both values are set only on the upload path, right before upload is called.
            typeLoad = 3;
            errorType = 1;

            // The map keys are the form field names the endpoint receives, with each value wrapped
            // as a text part.
            HashMap<String, RequestBody> data = new HashMap<>();
            data.put("user_id", CommonUtilities.createPartFromString(String.valueOf(userId)));
            data.put("siswa_id", CommonUtilities.createPartFromString(String.valueOf(siswaId)));
            // String.valueOf on a String returns the same text, or "null" when it is null.
            data.put("tglMulai", CommonUtilities.createPartFromString(String.valueOf(startDate)));
            data.put("tglEnd", CommonUtilities.createPartFromString(String.valueOf(endDate)));
            data.put("status_izin", CommonUtilities.createPartFromString(String.valueOf(status)));
            data.put("keterangan", CommonUtilities.createPartFromString(String.valueOf(description)));

            upload(data, files, "presensi/izin", "izin");
        } else {
            // No request is sent; the user only sees a short notice.
            Toast.makeText(context, "Gambar tidak ada", Toast.LENGTH_SHORT).show();
        }
    }
}
