/*
 * Requests one page of a category's content from the content/content endpoint and passes the
 * response to the base presenter callbacks. loadData builds the query from the page number,
 * locale, category id, the school code in preferences and inherited app and device fields. It sets
 * the inherited typeLoad from the page and the refresh flag. It then subscribes on the IO
 * scheduler and receives results on the main thread. Each observer callback forwards to the base
 * class with the tag "load".
 */
package com.raldato.edumu.fragment.eskul.list;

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

public class EksulListFragmentPresenter extends BasePresenter<EksulListFragmentContract.View> implements EksulListFragmentContract.Presenter{

    public EksulListFragmentPresenter(Context context) {
        super(context);
    }

    @Override
    public void loadData(int page, Integer id, boolean pullToRefresh) {

        HashMap<String, String> map = new HashMap<>();
        map.put("page", String.valueOf(page));
        map.put("locale", LocaleManager.getLanguage(context));
        // String.valueOf on a null Integer gives "null", so a missing id is sent as that text
        // rather than failing.
        map.put("cat_id", String.valueOf(id));
        map.put("code", prefs.getSchoolCode());
        map.put("app_version",appVersion);
        map.put("app_version_name",appVersionName);
        map.put("device_name",deviceName);
        // 1 = initial load, 2 = pull to refresh, 4 = next page
        if(page == 1){
            if(pullToRefresh){
                typeLoad = 2;
            } else {
                typeLoad = 1;
            }
        } else {
            // Any page other than 1 counts as a next page whatever the refresh flag says, e.g.
            // page 3 with pullToRefresh true still gives 4.
            typeLoad = 4;
        }


        Observer<ApiResponse> observer = new Observer<ApiResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResponse data) {
                EksulListFragmentPresenter.this.onNext(data, "load");
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                EksulListFragmentPresenter.this.onError("load", e);
            }

            @Override
            public void onComplete() {
                EksulListFragmentPresenter.this.onComplete();
            }
        };
        // Results are delivered on the main thread, so the forwarded callbacks never run on the IO
        // thread doing the request.
        App.getParentService().getData("content/content", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
