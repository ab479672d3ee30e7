/*
 * Declares empty view and presenter contracts that tie SettingFragment to SettingPresenter through
 * the base MVP types.
 */
package com.raldato.edumu.fragment.setting;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface SettingContract {

    interface View extends BaseMvpView {

    }

    interface Presenter extends BaseMvpPresenter<SettingContract.View> {

    }

}
