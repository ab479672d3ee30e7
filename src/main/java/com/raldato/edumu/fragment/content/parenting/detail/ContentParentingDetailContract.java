package com.raldato.edumu.fragment.content.parenting.detail;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

/**
 * Empty MVP contract: the detail screen takes its data from fragment arguments, with no presenter
 * calls.
 */
public interface ContentParentingDetailContract {
    // tugas BasePresenter untuk mengisi data ke dalam view
    interface Presenter extends BaseMvpPresenter<View> {

    }

    // view di UI (disini berarti fragment ini sendiri)
    interface View extends BaseMvpView {

    }
}
