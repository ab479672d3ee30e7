/*
 * Pairs the followed-exams view with a presenter that fetches one page of exams for a given
 * category type.
 */
package com.raldato.edumu.fragment.student.exam.followed;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface ExamFollowedContract {
    interface View extends BaseMvpView {
    }

    interface Presenter extends BaseMvpPresenter<View> {
        void loadData(int page, boolean refresh, String examCatType);
    }
}
