/*
 * Pairs an exam start screen's view with a presenter that loads one exam's details and requests
 * its start with an exit count.
 */
package com.raldato.edumu.fragment.student.exam.start;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface StartExamContract {
    interface View extends BaseMvpView {

    }

    interface Presenter extends BaseMvpPresenter<View> {
        void loadData(boolean force, int examId);
        void requestExamStart(int examId, int counrExit);
    }
}
