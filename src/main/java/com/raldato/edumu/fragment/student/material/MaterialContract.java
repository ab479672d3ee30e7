/*
 * Declares the view and presenter roles for the material screen; the presenter fetches subject
 * filters and paged material lists.
 */
package com.raldato.edumu.fragment.student.material;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface MaterialContract {
    interface View extends BaseMvpView {}
    interface Presenter extends BaseMvpPresenter<View> {
        void loadData(int page, boolean pullToRefresh, String mapelId, boolean isVideoLearning);
        void loadMapel();
    }
}
