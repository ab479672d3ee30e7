/*
 * Declares the person profile screen's view and presenter roles, where the presenter fetches one
 * user's data by id.
 */
package com.raldato.edumu.fragment.personprofile;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface PersonProfileContract {
    interface View extends BaseMvpView {
    }

    interface Presenter extends BaseMvpPresenter<View> {
        void loadData(Integer userId);
    }
}
