/*
 * Declares the view and presenter pair for a static page; the presenter loads the page by its
 * alias.
 */
package com.raldato.edumu.fragment.content.page;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface StaticPageContract {
    interface View extends BaseMvpView {
    }

    interface Presenter extends BaseMvpPresenter<StaticPageContract.View> {
        void loadData(String alias);
    }
}
