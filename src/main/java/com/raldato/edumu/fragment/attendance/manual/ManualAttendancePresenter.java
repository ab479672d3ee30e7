/*
 * Sends the manual attendance upload as a multipart request. It carries text parts for user id,
 * latitude, longitude, address and type, plus a one-element image list. userId is read from
 * preferences once, when the presenter is constructed.
 */
package com.raldato.edumu.fragment.attendance.manual;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;
import com.raldato.edumu.utils.CommonUtilities;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ManualAttendancePresenter extends BasePresenter<ManualAttendanceContract.View>
      implements ManualAttendanceContract.Presenter {
   private Integer userId;

   public ManualAttendancePresenter(Context context) {
      super(context);
      userId = prefs.getUserId();
   }

   @Override public void requestAttendance(MultipartBody.Part requestImage, LatLng latLng, String address, String type) {
      // Without an image part, no request is sent and the view gets no callback.
      if(requestImage != null) {
         List<MultipartBody.Part> arrImage = new ArrayList<>();
         arrImage.add(requestImage);
         typeLoad = 3;
         errorType = 2;
         HashMap<String, RequestBody> params = new HashMap<>();
         params.put("user_id",
               CommonUtilities.createPartFromString(String.valueOf(userId)));
         params.put("latitude",
               CommonUtilities.createPartFromString(String.valueOf(latLng.latitude)));
         params.put("longitude",
               CommonUtilities.createPartFromString(String.valueOf(latLng.longitude)));
         params.put("address",
               CommonUtilities.createPartFromString(address));
         params.put("type",
               CommonUtilities.createPartFromString(type));
         // The request goes to the "attendance/manual" path under the "manual" tag.
         upload(params, arrImage,"attendance/manual","manual");
      }
   }
}
