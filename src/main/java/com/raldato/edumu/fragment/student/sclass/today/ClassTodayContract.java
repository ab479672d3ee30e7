/*
 * Defines the today-schedule screen's view role and a presenter role whose loadData starts
 * fetching the data.
 */
package com.raldato.edumu.fragment.student.sclass.today;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface ClassTodayContract {
    interface View extends BaseMvpView {

    }

    interface Presenter extends BaseMvpPresenter<View> {
        void loadData();
    }
}
