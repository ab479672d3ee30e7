/*
 * Declares the view and presenter pair for the category screen. The presenter adds one call, which
 * loads data with a pull-to-refresh flag.
 */
package com.raldato.edumu.fragment.eskul.category;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface EskulCategoryContract {

    interface View extends BaseMvpView {

    }

    interface Presenter extends BaseMvpPresenter<View>{

        void loadData(boolean pullToRefresh);

    }
}
