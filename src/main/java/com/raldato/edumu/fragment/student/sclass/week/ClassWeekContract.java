package com.raldato.edumu.fragment.student.sclass.week;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

/**
 * Contract for the week timetable; only the presenter adds a method.
 */
public interface ClassWeekContract {
    interface View extends BaseMvpView {

    }

    interface Presenter extends BaseMvpPresenter<View> {
        void loadData();
    }
}
