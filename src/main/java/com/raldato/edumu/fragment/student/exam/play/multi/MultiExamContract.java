/*
 * Declares the view and presenter types that pair MultiExamFragment with MultiExamPresenter;
 * neither interface adds methods of its own.
 */
package com.raldato.edumu.fragment.student.exam.play.multi;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface MultiExamContract {

    interface View extends BaseMvpView {
    }

    interface Presenter extends BaseMvpPresenter<MultiExamContract.View> {
    }
}
