/*
 * Declares the list screen's view and presenter pair, whose presenter fetches one numbered page of
 * permission records per call.
 */
package com.raldato.edumu.fragment.attendance.permission.list;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface AttendancePermissionListContract {

    interface View extends BaseMvpView {

    }

    interface Presenter extends BaseMvpPresenter<AttendancePermissionListContract.View> {

        void loadData(boolean isAutoRefresh, int page);

    }

}
