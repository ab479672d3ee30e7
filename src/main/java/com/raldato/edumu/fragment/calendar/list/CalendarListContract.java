/*
 * Declares the calendar list's view–presenter pair: the presenter loads pages and clears the
 * notification counter, and the view reacts to an updated entry id.
 */
package com.raldato.edumu.fragment.calendar.list;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface CalendarListContract {
    interface Presenter extends BaseMvpPresenter<View> {
        void loadData(int page, boolean isRefresh, String type, String typeDate, String date);
        void resetCounterNotif();
    }

    interface View extends BaseMvpView {
        void updateList(Integer calendarId);
    }
}
