/*
 * Declares the view and presenter pair for the favorites list, whose presenter loads one page of a
 * favorite type.
 */
package com.raldato.edumu.fragment.favorite.list;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface FavoriteListContract {

    interface View extends BaseMvpView {
    }

    interface Presenter extends BaseMvpPresenter<FavoriteListContract.View> {
        void loadData(boolean force, String favoriteType, int page);
    }
}
