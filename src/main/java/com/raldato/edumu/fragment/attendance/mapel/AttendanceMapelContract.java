/*
 * Declares the subject attendance screen's view and a presenter that loads records for a date
 * string.
 */
package com.raldato.edumu.fragment.attendance.mapel;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface AttendanceMapelContract {
    interface View extends BaseMvpView {
    }

    interface Presenter extends BaseMvpPresenter<View> {
        void loadData(String date);
    }
}
