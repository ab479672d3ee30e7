/*
 * Sends the two FAQ topic requests for the fragment and hands back the replies with an act tag.
 * loadData posts to "faq/topic-detail" and requestResponse posts to "faq/topic-response". Each
 * sends locale, school code, user id, topic id and app and device fields as a string map, and
 * requestResponse adds the type string. Both run the request on the io scheduler and deliver
 * callbacks on the main thread. Results go to the base onNext and onError tagged "load" or
 * "response", the same tags the fragment's setData switches on.
 */
package com.raldato.edumu.fragment.help.faqdetail;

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

public class HelpFaqTopicDetailPresenter extends BasePresenter<HelpFaqTopicDetailContract.View> implements HelpFaqTopicDetailContract.Presenter {
    public HelpFaqTopicDetailPresenter(Context context) {
        super(context);
    }

    /**
     * Field initialisers run after the base constructor returns, so prefs must already be set by
     * it; both values are read once and later changes are not seen by this instance.
     */
    private String schoolCode = prefs.getSchoolCode();
    private Integer userId = prefs.getUserId();

    public void loadData(Integer topicId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("locale", LocaleManager.getLanguage(context));
        map.put("school_code", schoolCode);
        // String.valueOf on a null Integer yields the text "null", which is what gets sent.
        map.put("user_id", String.valueOf(userId));
        map.put("topic_id", String.valueOf(topicId));

        map.put("app_version", appVersion);
        map.put("app_version_name", appVersionName);
        map.put("device_name", deviceName);

        // typeLoad is shared base state, so whichever request was started last sets its value.
        typeLoad = 1;
        Observer observable = new Observer<ApiResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResponse value) {
                HelpFaqTopicDetailPresenter.this.onNext(value, "load");
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                HelpFaqTopicDetailPresenter.this.onError("load", e);
            }

            @Override
            public void onComplete() {
                HelpFaqTopicDetailPresenter.this.onComplete();
            }
        };
        // subscribeOn keeps the network call off the main thread, and observeOn lets the callbacks
        // touch views.
        App.getParentService().getData("faq/topic-detail", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observable);

    }

    public void requestResponse(Integer topicId, String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("locale", LocaleManager.getLanguage(context));
        map.put("school_code", schoolCode);
        map.put("user_id", String.valueOf(userId));
        map.put("topic_id", String.valueOf(topicId));
        map.put("type", type);

        map.put("app_version", appVersion);
        map.put("app_version_name", appVersionName);
        map.put("device_name", deviceName);

        // Both fields are shared with loadData; loadData sets only typeLoad, so errorType keeps
        // the value set here.
        typeLoad = 3; errorType = 2;
        Observer observable = new Observer<ApiResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResponse value) {
                HelpFaqTopicDetailPresenter.this.onNext(value, "response");
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                HelpFaqTopicDetailPresenter.this.onError("response", e);
            }

            @Override
            public void onComplete() {
                HelpFaqTopicDetailPresenter.this.onComplete();
            }
        };
        // Uses the same scheduler pairing as loadData, so the reply reaches the view on the main
        // thread.
        App.getParentService().getData("faq/topic-response", map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observable);

    }
}
