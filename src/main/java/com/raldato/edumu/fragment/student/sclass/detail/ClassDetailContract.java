/*
 * Pairs an empty view role with a presenter role bound to that view for the class detail screen.
 */
package com.raldato.edumu.fragment.student.sclass.detail;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface ClassDetailContract {
    interface View extends BaseMvpView {

    }

    interface Presenter extends BaseMvpPresenter<View> {

    }
}
