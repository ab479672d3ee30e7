package com.raldato.edumu.injection;

import android.content.Context;

import com.raldato.edumu.R;
import com.raldato.edumu.api.ApiService;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds ApiService instances over one shared OkHttp client. The central API's base URL is a
 * setting: the system property "edumu.parent_api", else the string resource parent_api_url.
 */
public class RestClient {
    private final Context context;
    private final OkHttpClient client;

    public RestClient(Context context) {
        this.context = context;
        this.client = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .build();
    }

    /**
     * baseUrl must end with "/" unless it is only scheme://host.
     */
    public ApiService getApiService(String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ApiService.class);
    }

    public ApiService getParentService() {
        return getApiService(System.getProperty("edumu.parent_api", context.getString(R.string.parent_api_url)));
    }
}
