/*
 * Requests one static page by alias from "content/static-page", always as a first load.
 */
package com.raldato.edumu.fragment.content.page;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;

import java.util.HashMap;

public class StaticPagePresenter extends BasePresenter<StaticPageContract.View> implements StaticPageContract.Presenter {

    public StaticPagePresenter(Context context) {
        super(context);
    }

    @Override
    public void loadData(String alias) {
        // Always 1, so setData never receives the next-page type for a static page.
        typeLoad =  1;
        HashMap<String, String> param = new HashMap<>();
        param.put("alias", alias);
        load(param, "content/static-page", "load", "POST");
    }
}
