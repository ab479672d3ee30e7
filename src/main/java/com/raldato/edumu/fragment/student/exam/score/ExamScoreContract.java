/*
 * Declares the two sides of the exam score screen: a presenter that loads one exam's score by id,
 * and its view.
 */
package com.raldato.edumu.fragment.student.exam.score;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface ExamScoreContract {

    interface Presenter extends BaseMvpPresenter<View> {
        void loadData(boolean pullToRefresh, Integer examId);
    }

    interface View extends BaseMvpView {
    }
}
