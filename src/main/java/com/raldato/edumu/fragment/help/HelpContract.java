/*
 * Contract for the help screen, whose presenter must offer loadData taking the pull-to-refresh
 * flag.
 */
package com.raldato.edumu.fragment.help;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface HelpContract {

    interface View extends BaseMvpView {

    }

    interface Presenter extends BaseMvpPresenter<View> {
        void loadData(boolean pullToRefresh);
    }
}
