/*
 * Declares the view and presenter pair for a category's paged content list. Loading takes a page
 * number, a category id and a refresh flag.
 */
package com.raldato.edumu.fragment.eskul.list;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface EksulListFragmentContract {
    interface View extends BaseMvpView {

    }

    interface Presenter extends BaseMvpPresenter<View>{

        void loadData(int page, Integer cId, boolean pullToRefresh);

    }
}
