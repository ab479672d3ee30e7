/*
 * Declares the view and presenter roles for the psychotest score screen; neither adds anything to
 * the base MVP types.
 */
package com.raldato.edumu.fragment.student.psychotest.score;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface ScorePsychotestContract {

    interface View extends BaseMvpView {
    }

    interface Presenter extends BaseMvpPresenter<View> {
    }

}
