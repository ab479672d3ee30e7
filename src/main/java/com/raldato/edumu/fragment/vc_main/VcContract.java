/*
 * Declares the view and presenter pair for the online class list. The presenter loads one page
 * starting at a given item offset.
 */
package com.raldato.edumu.fragment.vc_main;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface VcContract {

    interface View extends BaseMvpView {

    }

    interface Presenter extends BaseMvpPresenter<View> {

        void loadData(boolean pullToRefresh, Integer offset);

    }

}
