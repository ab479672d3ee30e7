/*
 * Holds process-wide singletons created in onCreate: the preferences, a REST client, the parent
 * API service and a Gson instance; it also starts an asynchronous network time sync. Other code
 * reaches them through static getters, so onCreate must have run before any of them is called. The
 * school and exam services are built lazily from domains stored in preferences and cached in
 * static fields until the matching clear method nulls them. The next call then rebuilds from the
 * current domain. The locale is applied to the base context at attach time and reapplied on
 * configuration changes.
 */
package com.raldato.edumu;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.raldato.edumu.activity.splash.SplashActivity;
import com.raldato.edumu.api.ApiService;
import com.raldato.edumu.injection.Preferences;
import com.raldato.edumu.injection.RestClient;
import com.raldato.edumu.model.eventbus.EventLogout;
import com.raldato.edumu.utils.LocaleManager;
import com.raldato.edumu.utils.Logs;
import com.google.gson.Gson;
import com.instacart.library.truetime.TrueTimeRx;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableSingleObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public class App extends Application {
    private static final String TAG = App.class.getSimpleName();
    private static ApiService apiExamService;
    private static ApiService apiOSSFService;
    private static ApiService apiParentService;
    private static ApiService apiService;
    private static Context appContext;
    private static String baseUrlDownload;
    private static Gson gson;
    private static RestClient restClient;
    protected Preferences prefs;

    @Override
    public void onCreate() {
        super.onCreate();
        // Stored first so that the static getters, and getPrefs(appContext) inside the lazy
        // service builders, have a context to work with.
        appContext = this;
        this.prefs = new Preferences();
        restClient = new RestClient(appContext);
        // The parent service is created eagerly here, unlike the others, and getParentService only
        // returns this instance.
        apiParentService = restClient.getParentService();
        baseUrlDownload = null;
        gson = new Gson();
        baseUrlDownload = null;
        initRxTrueTime();
    }

    @Override
    protected void attachBaseContext(Context base) {
        // Wraps the base context before the framework attaches it, so resources resolve in the
        // chosen locale from the start.
        super.attachBaseContext(LocaleManager.setLocale(base));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // A configuration change can reset the locale, so it is applied again here.
        LocaleManager.setLocale(this);
    }

    /**
     * Returns the cached school service, building it on first use from the stored school domain
     * followed by the /v3prod/ path. If no domain is stored, preferences are wiped, the splash
     * screen is started as a fresh task and null is returned, so callers must be ready for null.
     */
    public static ApiService getService() {
        if (apiService == null) {
            String baseUrl = getPrefs(appContext).getSchoolDomain();
            Logs.d(TAG, "getService => baseUrl => " + baseUrl);
            if (baseUrl == null) {
                // No school domain stored: reset and restart from the splash screen
                getPrefs(getAppContext()).clearAllPreferences();
                Intent intent = new Intent(appContext, SplashActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                appContext.startActivity(intent);
            } else {
                apiService = restClient.getApiService(baseUrl + "/v3prod/");
            }
        }
        return apiService;
    }

    /**
     * Works like getService but for the exam domain. A missing domain, or one still on the default
     * host, posts an EventLogout and then throws. Nothing is cached in that case, so the next call
     * checks the domain again.
     */
    public static ApiService getExamService() {
        if (apiExamService == null) {
            String baseUrl = getPrefs(appContext).getSchoolDomainExam();
            Logs.d(TAG, "getExamService => baseUrl => " + baseUrl);
            if (baseUrl == null) {
                EventBus.getDefault().post(new EventLogout());
                throw new NullPointerException("url school exam is not set after login. please check url domain school");
            }
            if (baseUrl.contains("https://api.school-host.example")) {
                EventBus.getDefault().post(new EventLogout());
                throw new NullPointerException("url school exam need update after login. please check url domain school");
            }
            apiExamService = restClient.getApiService(baseUrl + "/v3prod/");
        }
        return apiExamService;
    }

    /**
     * Keeps one service for the latest base URL. The first call builds it, a later call with an
     * equal URL reuses it, and a different URL replaces it. For example, calls with A, A, then B
     * build twice. After clearApiOSSFService the next call always rebuilds.
     */
    public static ApiService getOSSFService(String baseUrl) {
        if (apiOSSFService == null) {
            apiOSSFService = restClient.getApiService(baseUrl);
            baseUrlDownload = baseUrl;
        } else if (!baseUrlDownload.equals(baseUrl)) {
            apiOSSFService = restClient.getApiService(baseUrl);
            baseUrlDownload = baseUrl;
        }
        return apiOSSFService;
    }

    public static ApiService getParentService() {
        return apiParentService;
    }

    public static Preferences getPrefs(Context context) {
        // Casts the application context to App, so this works from any context in this process.
        return ((App) context.getApplicationContext()).prefs;
    }

    public static Context getAppContext() {
        return appContext;
    }

    /**
     * The clear methods only null the cache, so the next getter call rebuilds from current
     * preferences, for example after the school domain changes.
     */
    public static void clearApiService() {
        apiService = null;
    }

    public static void clearApiExamService() {
        apiExamService = null;
    }

    public static void clearApiOSSFService() {
        apiOSSFService = null;
    }

    public static Gson getGson() {
        return gson;
    }

    private void initRxTrueTime() {
        try {
            // Runs the time initialization on the io scheduler and delivers the result on the main
            // thread. Both outcomes are only logged, so the app starts without waiting for it.
            TrueTimeRx.build().withConnectionTimeout(31428).withRetryCount(100).withLoggingEnabled(false).initializeRx("time.google.com").subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(new DisposableSingleObserver<Date>() {
                @Override
                public void onSuccess(Date date) {
                    Log.d(App.TAG, "Success initialized TrueTime :" + date.toString());
                }

                @Override
                public void onError(Throwable e) {
                    Log.e(App.TAG, "something went wrong when trying to initializeRx TrueTime", e);
                }
            });
        } catch (RuntimeException e) {
            // Errors thrown while the request is being set up, rather than delivered to onError,
            // end up here and are only printed.
            e.printStackTrace();
        }
    }
}
