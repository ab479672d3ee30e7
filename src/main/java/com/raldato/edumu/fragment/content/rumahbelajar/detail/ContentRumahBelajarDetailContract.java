/*
 * Declares the empty view and presenter contracts for the web detail screen, adding nothing to the
 * base MVP interfaces.
 */
package com.raldato.edumu.fragment.content.rumahbelajar.detail;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface ContentRumahBelajarDetailContract {
    interface View extends BaseMvpView {

    }

    interface Presenter extends BaseMvpPresenter<View> {

    }
}
