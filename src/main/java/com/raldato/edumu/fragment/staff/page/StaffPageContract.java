/*
 * Contract for the paged staff list. The view adds nothing to BaseMvpView, and the presenter loads
 * one page of staff for a level, noting whether the request came from pull to refresh.
 */
package com.raldato.edumu.fragment.staff.page;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface StaffPageContract {

    interface View extends BaseMvpView {
    }

    interface Presenter extends BaseMvpPresenter<StaffPageContract.View> {
        void loadData(boolean pullToRefresh, int page, String level);
    }

}
