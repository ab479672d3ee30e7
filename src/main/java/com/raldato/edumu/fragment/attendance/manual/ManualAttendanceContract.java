/*
 * Declares the MVP contract for a manual attendance request: the presenter submits a photo part,
 * location, address and reason, while the view adds nothing.
 */
package com.raldato.edumu.fragment.attendance.manual;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;
import com.google.android.gms.maps.model.LatLng;

import okhttp3.MultipartBody;

public interface ManualAttendanceContract {
    interface View extends BaseMvpView {
    }

    interface Presenter extends BaseMvpPresenter<View> {
        void requestAttendance(MultipartBody.Part photo, LatLng latLng, String address, String reason);
    }
}
