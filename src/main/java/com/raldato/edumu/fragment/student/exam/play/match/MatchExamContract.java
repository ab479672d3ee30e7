/*
 * Empty view and presenter types that pair the match question page with its MVP base classes.
 */
package com.raldato.edumu.fragment.student.exam.play.match;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface MatchExamContract {

    interface View extends BaseMvpView {

    }

    interface Presenter extends BaseMvpPresenter<View> {

    }
}
