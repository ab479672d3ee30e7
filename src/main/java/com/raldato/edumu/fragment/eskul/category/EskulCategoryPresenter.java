/*
 * Fetches the category list from the content/category endpoint and hands the response to the
 * shared presenter callbacks. loadData records the load kind in the inherited typeLoad. It builds
 * query parameters from preferences, locale and inherited app and device fields. It then
 * subscribes on the IO scheduler and receives results on the main thread. Each observer callback
 * forwards to the base class with the tag "load".
 */
package com.raldato.edumu.fragment.eskul.category;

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

public class EskulCategoryPresenter extends BasePresenter<EskulCategoryContract.View> implements EskulCategoryContract.Presenter {

    public EskulCategoryPresenter(Context context) {
        super(context);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // 2 = pull to refresh, 1 = initial load
        if(pullToRefresh){
            // typeLoad is set before the request starts, so it already holds the right kind when
            // the response reaches onNext.
            typeLoad = 2;
        } else {
            typeLoad = 1;
        }
        // A new map per call, so parameters from an earlier request never carry over.
        HashMap<String, String> map = new HashMap<>();
        // The user level is sent as text under the app key, e.g. level 2 becomes "2".
        map.put("app", String.valueOf(prefs.getUserLevel()));
        map.put("platform", "android");
        map.put("type", "eskul");
        map.put("locale", LocaleManager.getLanguage(context));
        map.put("app_version",appVersion);
        map.put("app_version_name",appVersionName);
        map.put("device_name",deviceName);

        Observer<ApiResponse> observer = new Observer<ApiResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResponse data) {
                EskulCategoryPresenter.this.onNext(data, "load");
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                EskulCategoryPresenter.this.onError("load", e);
            }

            @Override
            public void onComplete() {
                EskulCategoryPresenter.this.onComplete();
            }
        };
        // The request runs on an IO thread, and observeOn moves onNext, onError and onComplete
        // onto the main thread.
        App.getParentService().getData("content/category", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }
}
