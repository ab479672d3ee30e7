/*
 * Pairs an FAQ topic list view with a presenter whose single call loads one page, optionally
 * filtered by category and search text.
 */
package com.raldato.edumu.fragment.help.faq;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface HelpFaqTopicContract {

    interface View extends BaseMvpView {

    }

    interface Presenter extends BaseMvpPresenter<View> {

        void loadData(int page, boolean pullToRefresh, Integer catId, String querySearch);
    }
}
