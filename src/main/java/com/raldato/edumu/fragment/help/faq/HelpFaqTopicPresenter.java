/*
 * Builds the query for one page of FAQ topics and fetches it from the parent service on an IO
 * thread, handing the result back on the main thread. The value set in typeLoad marks the load as
 * a first load, a refresh or a next page. The search text decides which endpoint is called.
 */
package com.raldato.edumu.fragment.help.faq;

import android.content.Context;

import com.raldato.edumu.App;
import com.raldato.edumu.base.BasePresenter;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.utils.LocaleManager;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class HelpFaqTopicPresenter extends BasePresenter<HelpFaqTopicContract.View>
    implements HelpFaqTopicContract.Presenter {

    public HelpFaqTopicPresenter(Context context) {
        super(context);
    }

    @Override
    public void loadData(int page, boolean pullToRefresh, Integer catId, String querySearch) {

        // All values are sent as strings; category_id and search are added only when given, so a
        // search inside a category sends both.
        HashMap<String, String> params = new HashMap<>();
        params.put("page", String.valueOf(page));
        params.put("locale", LocaleManager.getLanguage(context));
        params.put("app", String.valueOf(prefs.getUserLevel()));
        params.put("platform", "android");

        if (catId != null) {
            params.put("category_id", String.valueOf(catId));
        }

        if (querySearch != null) {
            params.put("search", querySearch);
        }

        // 1 = first load, 2 = pull to refresh, 4 = next page
        if (page == 1) {
            if (pullToRefresh) {
                typeLoad = 2;
            } else {
                typeLoad = 1;
            }
        } else {
            // Any page other than 1 counts as a next page, e.g. page 3 gives 4 whatever
            // pullToRefresh says.
            typeLoad = 4;
        }

        Observer<ApiResponse> ob = new Observer<ApiResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResponse data) {
                HelpFaqTopicPresenter.this.onNext(data, "load");
            }

            @Override
            public void onError(Throwable e) {
                // The error is printed, then forwarded with the same load tag used for successful
                // results.
                e.printStackTrace();
                HelpFaqTopicPresenter.this.onError("load", e);
            }

            @Override
            public void onComplete() {
                HelpFaqTopicPresenter.this.onComplete();
            }
        };

        String endpoint;

        // A null query uses the plain topic list; any non-null query, including one set through
        // the builder, uses the search endpoint.
        if (querySearch != null) {
            endpoint = "faq/topic-list-search";
        } else {
            endpoint = "faq/topic-list";
        }

        App.getParentService().getData(endpoint, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ob);
    }
}
