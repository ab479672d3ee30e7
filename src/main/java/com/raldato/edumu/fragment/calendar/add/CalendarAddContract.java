/*
 * Declares the MVP pair for the to-do form: the view adds nothing to BaseMvpView, and the
 * presenter submits new or edited entries.
 */
package com.raldato.edumu.fragment.calendar.add;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface CalendarAddContract {
    interface View extends BaseMvpView {
    }

    interface Presenter extends BaseMvpPresenter<View>{
        void addData(String title, String desc, String dueDate);
        void updateDate(String title, String desc, String dueDate, Integer calendarId);
    }
}
