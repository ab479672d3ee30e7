/*
 * Declares the view and presenter pair for the paged content list; the presenter's only own call
 * loads one page of one section.
 */
package com.raldato.edumu.fragment.content.list;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface ContentListContract {
    interface View extends BaseMvpView{
    }

    interface Presenter extends BaseMvpPresenter<View>{
        void loadData(int page, boolean isSwipe, String section);
    }
}
