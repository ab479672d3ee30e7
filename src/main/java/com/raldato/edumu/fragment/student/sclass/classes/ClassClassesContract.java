/*
 * Declares the MVP roles for the classes tab, where the presenter exposes a parameterless loadData
 * that the view calls to start fetching.
 */
package com.raldato.edumu.fragment.student.sclass.classes;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface ClassClassesContract {

    interface View extends BaseMvpView {
    }

    interface Presenter extends BaseMvpPresenter<View> {
        void loadData();
    }

}
