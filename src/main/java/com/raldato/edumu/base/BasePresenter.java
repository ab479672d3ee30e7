/*
 * Base presenter that sends API requests through RxJava and routes the outcome to the attached
 * view. Each load call first adds common device and app parameters, then marks loading on the
 * view. The request runs on the IO scheduler, and the response, error or completion is handled on
 * the main thread. typeLoad, errorMessage, errorType and loadingText are per-request settings
 * shared by all calls. A subclass sets them before calling load, and onComplete puts them back to
 * their defaults. When isEventBus is set, the presenter is registered on the default EventBus
 * while a view is attached.
 */
package com.raldato.edumu.base;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.raldato.edumu.App;
import com.raldato.edumu.injection.Preferences;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.utils.CommonUtilities;
import com.raldato.edumu.utils.LocaleManager;
import com.raldato.edumu.utils.Logs;
import com.hannesdorfmann.mosby3.mvp.MvpBasePresenter;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

abstract public class BasePresenter<V extends BaseMvpView> extends MvpBasePresenter<V>
        implements BaseMvpPresenter<V> {

    private static final String TAG = BasePresenter.class.getSimpleName();
    protected Context context;
    protected String appVersion, appVersionName, deviceName;
    /**
     * Uses the codes from showBaseLoading, plus 5 for a load with no indicator. The default -1
     * matches no indicator case, so nothing is shown.
     */
    protected int typeLoad = -1;
    protected String loadingText = "Loading...";
    protected String errorMessage = null;
    /**
     * -1 matches no style in showBaseError, so an error reaching that path shows nothing unless a
     * subclass sets this first.
     */
    protected int errorType = -1;
    /**
     * Must be set before attachView and kept unchanged until detachView, so that register and
     * unregister are called in pairs.
     */
    protected boolean isEventBus = false;
    protected Preferences prefs;

    public BasePresenter(Context context) {
        this.context = context;
        this.prefs = App.getPrefs(context);
        this.appVersion = String.valueOf(75);
        this.appVersionName = "3.19.9";
        this.deviceName = CommonUtilities.getDeviceName();
    }

    @Override
    public Preferences getPrefs() {
        return prefs;
    }

    public void load(HashMap<String, String> params, String endPoint, final String action, String method) {

        // A null or empty method becomes POST. Only the exact string "GET" picks the GET call, and
        // any other value goes through getData.
        if (TextUtils.isEmpty(method))
            method = "POST";
        // These keys are written into the caller's own map, so any values it already had under the
        // same names are overwritten.
        params.put("locale", LocaleManager.getLanguage(context));
        params.put("platform", "android");
        params.put("app_version", appVersion);
        params.put("app_version_name", appVersionName);
        params.put("device_name", deviceName);

        // Loading is shown before the service is checked. If the service is null, no request
        // starts and none of the observer callbacks run.
        onLoading(action);

        Observer<ApiResponse> observer = new Observer<ApiResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResponse data) {
                Logs.d(TAG, "onNext ==> ");
                BasePresenter.this.onNext(data, action);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                Logs.d(TAG, "onError ==> ");
                // RxJava ends a stream with either onError or onComplete, never both. After an
                // error the per-request fields are therefore not reset by onComplete.
                BasePresenter.this.onError(action, e);
            }

            @Override
            public void onComplete() {
                BasePresenter.this.onComplete();
            }
        };
        if(method.equals("GET")){
            if(App.getService()!=null)
                App.getService().getDataMethodGet(endPoint, params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer);
        }else{
            if(App.getService()!=null)
                App.getService()
                        .getData(endPoint, params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer);
        }
    }

    /**
     * Multipart request to the general service. It adds no common parameters and does not take an
     * HTTP method.
     */
    public void upload(HashMap<String, RequestBody> params, List<MultipartBody.Part> partList, String uploadImgEndPoint, final String action) {
        onLoading(action);
        Observer<ApiResponse> observer = new Observer<ApiResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResponse data) {
                BasePresenter.this.onNext(data, action);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                BasePresenter.this.onError(action, e);
            }

            @Override
            public void onComplete() {
                BasePresenter.this.onComplete();
            }
        };
        if(App.getService()!=null)
            App.getService()
                    .postData(uploadImgEndPoint, params, partList)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
    }

    /**
     * Same flow as load, but against the exam service.
     */
    public void loadExam(HashMap<String, String> params, String endPoint, final String action, String method) {

        if (TextUtils.isEmpty(method))
            method = "POST";
        params.put("locale", LocaleManager.getLanguage(context));
        params.put("platform", "android");
        params.put("app_version", appVersion);
        params.put("app_version_name", appVersionName);
        params.put("device_name", deviceName);

        onLoading(action);

        Observer<ApiResponse> observer = new Observer<ApiResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResponse data) {
                Logs.d(TAG, "onNext ==> ");
                BasePresenter.this.onNext(data, action);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                Logs.d(TAG, "onError ==> ");
                BasePresenter.this.onError(action, e);
            }

            @Override
            public void onComplete() {
                BasePresenter.this.onComplete();
            }
        };
        if(method.equals("GET")){
            // A NullPointerException while building the call, for example from a null exam
            // service, shows a toast and goes through onError so the view's loading state is
            // cleared.
            try {
                App.getExamService().getDataMethodGet(endPoint, params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer);
            }catch(NullPointerException npe){
                Toast.makeText(context,"Please logout and login again!",Toast.LENGTH_LONG).show();
                onError(action, npe);
            }
        }else{
            try {
                App.getExamService()
                        .getData(endPoint, params)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(observer);
            }catch(NullPointerException npe){
                Toast.makeText(context,"Please logout and login again!",Toast.LENGTH_LONG).show();
                onError(action, npe);
            }
        }
    }

    /**
     * Multipart variant for the exam service. A failure while building the call is handled the
     * same way as in loadExam.
     */
    public void uploadExam(HashMap<String, RequestBody> params, List<MultipartBody.Part> partList, String uploadImgEndPoint, final String action) {
        onLoading(action);
        Observer<ApiResponse> observer = new Observer<ApiResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResponse data) {
                BasePresenter.this.onNext(data, action);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                BasePresenter.this.onError(action, e);
            }

            @Override
            public void onComplete() {
                BasePresenter.this.onComplete();
            }
        };
        try {
            App.getExamService()
                    .postData(uploadImgEndPoint, params, partList)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(observer);
        }catch(NullPointerException npe){
            Toast.makeText(context,"Please logout and login again!",Toast.LENGTH_LONG).show();
            onError(action, npe);
        }
    }

    protected void onLoading(String act) {
        // type 5 loads without any visible indicator
        if (typeLoad != 5) {
            // The loading text and action are passed through so the view can label a progress
            // dialog and match a later hide.
            ifViewAttached(view -> view.showBaseLoading(typeLoad, loadingText, act));
        }
    }

    protected void onNext(ApiResponse data, String act) {
        Logs.d(TAG, "onNext ==> down");
        ifViewAttached(view -> {
            view.hideBaseLoading(typeLoad, act);
            // The action and loading code are stored on the response itself so setData can tell
            // which request produced it.
            data.setAct(act);
            data.setTypeLoading(typeLoad);
            view.setData(data);
        });
    }

    protected void onError(String act, Throwable e) {
        Logs.d(TAG, "onError ==> down");
        ifViewAttached(view -> {
            view.hideBaseLoading(typeLoad, act);

            // The error is shown to match how loading was shown. Code 1 uses the full error view,
            // 2 uses pull-to-refresh error handling and 4 uses the next-page error. Codes 3, 5 and
            // -1 go to showBaseError with the configured message and style.
            if (typeLoad == 1)
                view.showError(e, false);
            else if (typeLoad == 2)
                view.showError(e, true);
            else if (typeLoad == 4)
                view.showErrorNextPage(e);
            else
                view.showBaseError(act, errorMessage, errorType, e);
        });
    }

    protected void onComplete() {
        ifViewAttached(view -> {
            // Only the full-view and pull-to-refresh modes switch the view back to its content.
            if (typeLoad == 1
                    || typeLoad == 2)
                view.showContent();
        });

        // The settings are reset even when no view is attached, so the next request starts from
        // the defaults unless it sets its own.
        typeLoad = -1;
        errorMessage = null;
        errorType = -1;
        loadingText = "Loading...";
    }

    @Override
    public void attachView(V view) {
        super.attachView(view);
        if (isEventBus)
            EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        super.detachView();

        if (isEventBus)
            EventBus.getDefault().unregister(this);
    }

}
