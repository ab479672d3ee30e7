/*
 * Fetches one page of content items for a category and passes the result to the base presenter's
 * handlers on the main thread. loadData builds the request parameters, sets typeLoad from the page
 * number and progress flag, and picks the endpoint from the type. It then subscribes an observer
 * that forwards each response, error and completion to the base class under the key load.
 */
package com.raldato.edumu.fragment.content.rumahbelajar.list;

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

public class ContentRumahBelajarPresenter extends BasePresenter<ContentRumahBelajarContract.View> implements ContentRumahBelajarContract.Presenter {
    public ContentRumahBelajarPresenter(Context context) {
        super(context);
    }

    @Override
    public void loadData(final int page, String catAlias, boolean showProgress, String type) {
        // The query carries the page, the locale, app and device details from the base presenter,
        // the category alias and the stored school code.
        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("locale", LocaleManager.getLanguage(context));
        map.put("app_version", appVersion);
        map.put("app_version_name", appVersionName);
        map.put("device_name", deviceName);
        map.put("cat_alias", catAlias);
        map.put("code", prefs.getSchoolCode());

        // 1: first load, 2: pull-to-refresh, 4: next page
        if(page == 1){
            if(showProgress){
                typeLoad = 2;
            }else{
                typeLoad = 1;
            }
        }else{
            typeLoad = 4;
        }

        Observer<ApiResponse> observer = new Observer<ApiResponse>() {
            @Override
            public void onSubscribe(Disposable d) {}

            @Override
            public void onNext(ApiResponse response) {
                ContentRumahBelajarPresenter.this.onNext(response, "load");
            }

            @Override
            public void onError(Throwable error) {
                error.printStackTrace();
                ContentRumahBelajarPresenter.this.onError("load", error);
            }

            @Override
            public void onComplete() {
                ContentRumahBelajarPresenter.this.onComplete();
            }
        };
        String endpoint = "";
        // rumah_belajar and british_council map to separate list endpoints under content/.
        if(type.equals("rumah_belajar")){
            endpoint = "content/rumahbelajar-list";
        }else if(type.equals("british_council")) {
            endpoint = "content/bc-list";
        }
        // The request runs on the io scheduler, and the observer's callbacks run on the Android
        // main thread, where they can update views.
        App.getParentService().getData(endpoint, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
