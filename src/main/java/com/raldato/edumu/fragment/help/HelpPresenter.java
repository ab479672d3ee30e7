/*
 * Loads the FAQ category list for the help screen. loadData records the load type and builds the
 * request parameters from preferences and device data. It sends them to the "faq/category-list"
 * endpoint on an IO thread. Results are handled on the main thread and passed to BasePresenter's
 * onNext, onError and onComplete with the "load" key.
 */
package com.raldato.edumu.fragment.help;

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

public class HelpPresenter extends BasePresenter<HelpContract.View>
        implements HelpContract.Presenter {

    public HelpPresenter(Context context) {
        super(context);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // typeLoad is 2 for a pull-to-refresh and 1 for a normal load; it is inherited from
        // BasePresenter.
        if (pullToRefresh) {
            typeLoad = 2;
        } else {
            typeLoad = 1;
        }

        HashMap<String, String> postParams = new HashMap<>();
        // String.valueOf turns a null user level into the text "null" instead of throwing.
        postParams.put("app", String.valueOf(prefs.getUserLevel()));
        postParams.put("platform", "android");
        postParams.put("locale", LocaleManager.getLanguage(context));
        postParams.put("app_version", appVersion);
        postParams.put("app_version_name", appVersionName);
        postParams.put("device_name", deviceName);

        Observer<ApiResponse> responseObserver = new Observer<ApiResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResponse value) {
                HelpPresenter.this.onNext(value, "load");
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                HelpPresenter.this.onError("load", e);
            }

            @Override
            public void onComplete() {
                HelpPresenter.this.onComplete();
            }
        };

        // subscribeOn runs the request on the IO scheduler, and observeOn delivers the callbacks
        // on the main thread, where the view can be updated.
        App.getParentService().getData("faq/category-list", postParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseObserver);
    }
}
