/*
 * Presenter for the web page activity with no logic of its own; the context is passed on to
 * BasePresenter.
 */
package com.raldato.edumu.activity.webview;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;

public class WebViewPresenter extends BasePresenter<WebViewContract.View> implements WebViewContract.Presenter {

    public WebViewPresenter(Context context) {
        super(context);
    }
}
