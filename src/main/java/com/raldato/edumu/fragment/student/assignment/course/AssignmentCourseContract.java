/*
 * Declares the view and presenter roles for the course assignment list; the presenter loads the
 * list for one mapelId, either as a first load or a refresh.
 */
package com.raldato.edumu.fragment.student.assignment.course;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface AssignmentCourseContract {

    interface View extends BaseMvpView {

    }

    interface Presenter extends BaseMvpPresenter<View> {

        void loadData(String mapelId, boolean isRefresh);
    }
}
