/*
 * Declares the view and presenter pair for the paged favorites list, where the presenter loads one
 * page at a time.
 */
package com.raldato.edumu.fragment.favorite.list2;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface FavoriteListTwoContract {
    interface View extends BaseMvpView {
    }

    interface Presenter extends BaseMvpPresenter<FavoriteListTwoContract.View> {
        void loadData(boolean useCache, int page);
    }
}
