/*
 * Pairs an empty view interface with an empty presenter interface bound to it, giving the essay
 * exam screen and its presenter one shared MVP contract.
 */
package com.raldato.edumu.fragment.student.exam.play.essay;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface EssayExamContract {

    interface View extends BaseMvpView {

    }

    interface Presenter extends BaseMvpPresenter<View> {

    }

}
