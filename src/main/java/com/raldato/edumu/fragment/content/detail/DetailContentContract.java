/*
 * Defines a content detail contract: the view adds nothing to BaseMvpView, while the presenter
 * loads one item by id and requests a favorite change for an item of a given type.
 */
package com.raldato.edumu.fragment.content.detail;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface DetailContentContract {

    interface View extends BaseMvpView {

    }

    interface Presenter extends BaseMvpPresenter<View> {

        void loadDetail(Integer content_id);

        void requestFavorite(Integer id, String contentType);
    }
}
