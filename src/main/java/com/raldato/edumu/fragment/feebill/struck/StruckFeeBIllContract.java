/*
 * Declares the view and presenter contract for the struck fee bill screen; neither interface adds
 * members to its base.
 */
package com.raldato.edumu.fragment.feebill.struck;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface StruckFeeBIllContract {

    interface View extends BaseMvpView {
    }

    interface Presenter extends BaseMvpPresenter<StruckFeeBIllContract.View> {

    }
}
