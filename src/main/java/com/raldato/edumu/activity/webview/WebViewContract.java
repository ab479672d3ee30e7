/*
 * Declares empty view and presenter contracts that tie the web page activity to the base MVP
 * types.
 */
package com.raldato.edumu.activity.webview;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface WebViewContract {
    interface View extends BaseMvpView{

    }
    interface Presenter extends BaseMvpPresenter<View> {

    }
}
