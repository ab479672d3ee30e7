/*
 * Declares the MVP contract for the attendance list: the view adds nothing to the base view, and
 * the presenter loads one filtered page.
 */
package com.raldato.edumu.fragment.attendance.list;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface AttendanceListContract {
    interface View extends BaseMvpView {
    }

    interface Presenter extends BaseMvpPresenter<View> {
        void loadData(int page, boolean refresh, String type, String typeDate, String date);
    }
}
