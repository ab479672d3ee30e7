/*
 * Declares the view and presenter roles for one assignment's detail page: loading it by idTugas,
 * requesting a status update and changing its favorite state.
 */
package com.raldato.edumu.fragment.student.assignment.detail;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface AssignmentDetailContract {

    interface View extends BaseMvpView {

    }

    interface Presenter extends BaseMvpPresenter<View> {

        void loadData(Integer idTugas);

        void requestVerify(Integer idTugas);

        void requestFavorite(Integer idTugas);

    }
}
