/*
 * Requests one page of the parenting content list from the parent service on an IO thread and
 * delivers the result on the main thread. Each result, error or completion is forwarded to
 * BasePresenter's handlers with the tag "load". typeLoad is set before the request; its value 4
 * for any page after the first matches the next-page check in the list fragment's setData.
 */
package com.raldato.edumu.fragment.content.parenting.list;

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

public class ContentParentingListPresenter extends BasePresenter<ContentParentingListContract.View>
    implements ContentParentingListContract.Presenter {

    public ContentParentingListPresenter(Context context) {
        super(context);
    }

    @Override
    public void loadData(int page, boolean pullToRefresh) {
        // The query map carries the platform, the app version values and the device name held by
        // BasePresenter, plus the page and the current locale.
        HashMap<String, String> map = new HashMap<>();
        map.put("platform", "android");
        map.put("app_version", appVersion);
        map.put("app_version_name", appVersionName);
        map.put("device_name", deviceName);
        // The page is sent as text, for example 3 becomes "3".
        map.put("page", String.valueOf(page));
        map.put("locale", LocaleManager.getLanguage(context));
        // 1 = muat awal, 2 = tarik untuk refresh, 4 = halaman berikutnya
        if (page == 1) {
            typeLoad = pullToRefresh ? 2 : 1;
        } else {
            typeLoad = 4;
        }
        Observer<ApiResponse> mObserver = new Observer<ApiResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResponse apiResponse) {
                ContentParentingListPresenter.this.onNext(apiResponse, "load");
            }

            @Override
            public void onError(Throwable e) {
                // The stack trace is printed before the error goes to the shared handler under the
                // same "load" tag as successful results.
                e.printStackTrace();
                ContentParentingListPresenter.this.onError("load", e);
            }

            @Override
            public void onComplete() {
                ContentParentingListPresenter.this.onComplete();
            }
        };
        // subscribeOn runs the network call on the IO scheduler, and observeOn makes the observer
        // callbacks run on the Android main thread so they can update views.
        App.getParentService()
                .getData("content/parenting-list", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(mObserver);
    }
}
