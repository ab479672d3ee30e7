/*
 * Declares the view and presenter pair for editing one permission record: the presenter loads a
 * record by its id and submits the changed status, dates, reason and an optional photo part.
 */
package com.raldato.edumu.fragment.attendance.permission.edit;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

import okhttp3.MultipartBody;

public interface AttendancePermissionEditContract {

    interface View extends BaseMvpView {

    }

    interface Presenter extends BaseMvpPresenter<AttendancePermissionEditContract.View> {

        void loadData(boolean isAutoRefresh, Integer izinId);

        void requestEdit(Integer izinId, String status, String startDate, String endDate, String reason, MultipartBody.Part photo);

    }

}
