/*
 * Pairs the assignment screen's view and presenter types; the presenter's only operation is
 * loadData, which takes an initialize flag.
 */
package com.raldato.edumu.fragment.student.assignment.parent;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface AssignmentContract {
    interface View extends BaseMvpView {

    }

    interface Presenter extends BaseMvpPresenter<View> {
        void loadData(boolean initialize);
    }
}
