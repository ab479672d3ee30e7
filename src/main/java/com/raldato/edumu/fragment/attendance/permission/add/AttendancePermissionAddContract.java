/*
 * Declares the permission-add screen's view and a presenter whose requestAdd takes a status, start
 * and end dates, a description and one image part.
 */
package com.raldato.edumu.fragment.attendance.permission.add;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

import okhttp3.MultipartBody;

public interface AttendancePermissionAddContract {
    interface View extends BaseMvpView {
    }

    interface Presenter extends BaseMvpPresenter<View> {
        void requestAdd(String status, String startDate, String endDate, String description, MultipartBody.Part requestImage);
    }
}
