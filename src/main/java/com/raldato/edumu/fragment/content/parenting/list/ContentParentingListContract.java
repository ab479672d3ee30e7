package com.raldato.edumu.fragment.content.parenting.list;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

// implementasi dari MVP (kontrak antara presenter dan view)
public interface ContentParentingListContract {
    // tugas BasePresenter untuk mengisi data ke dalam view
    interface Presenter extends BaseMvpPresenter<View> {
        /**
         * page starts at 1. pullToRefresh only matters for page 1, where it picks the refresh
         * loading type.
         */
        void loadData(int page, boolean pullToRefresh);
    }

    // view di UI (disini berarti fragment ini sendiri)
    interface View extends BaseMvpView {

    }
}
