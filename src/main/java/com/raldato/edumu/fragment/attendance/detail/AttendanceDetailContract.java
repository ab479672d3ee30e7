/*
 * Defines the view and presenter pair for one attendance record's detail screen: the presenter
 * loads a record by id and toggles its favorite flag.
 */
package com.raldato.edumu.fragment.attendance.detail;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface AttendanceDetailContract {
    interface View extends BaseMvpView {
    }

    interface Presenter extends BaseMvpPresenter<AttendanceDetailContract.View> {
        void loadDetail(String attendanceId, boolean pullToRefresh);

        void requestFavorite(Integer dataId);
    }
}
