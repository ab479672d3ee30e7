/*
 * Declares the list screen contracts; the presenter must load one page of content for a category
 * alias and type, with a progress flag.
 */
package com.raldato.edumu.fragment.content.rumahbelajar.list;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface ContentRumahBelajarContract {
    interface View extends BaseMvpView {}

    interface Presenter extends BaseMvpPresenter<View> {
        void loadData(int page, String cat_alias, boolean showProgress, String type);
    }
}
