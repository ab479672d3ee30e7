/*
 * Declares the calendar detail screen's view and presenter pair. The presenter issues load,
 * delete, favorite and complete requests by calendar id, and the view receives a fresh Calendar
 * through updateData.
 */
package com.raldato.edumu.fragment.calendar.detail;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;
import com.raldato.edumu.model.data.Calendar;

public interface CalendarDetailContract {

    interface View extends BaseMvpView {
        void updateData(Calendar calendar);
    }

    interface Presenter extends BaseMvpPresenter<CalendarDetailContract.View> {
        void loadData(boolean pullToRefresh, Integer calenderId, String calenderType);
        void setDeleteTodo(Integer calendarId);
        void requestFavorite(Integer calendarId, String calendarType);
        void setCompleteTodo(Integer calendarId);
    }

}
