/*
 * Retrofit interface with generic endpoints, where every method takes its relative path as an
 * encoded @Path, so slashes and query text in the caller's string are sent without escaping. Three
 * methods return the parsed ApiResponse as an Observable: a form POST, a GET with a query map and
 * a multipart upload. The fourth returns the raw Response for downloads.
 */
package com.raldato.edumu.api;

import com.raldato.edumu.model.ApiResponse;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Response;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;

public interface ApiService {

    /* DEFAULT */
    @FormUrlEncoded
    @POST("{url}")
    Observable<ApiResponse> getData(
            @Path(value = "url", encoded = true) String url,
            @FieldMap HashMap<String, String> params);

    @GET("{url}")
    Observable<ApiResponse> getDataMethodGet(
            @Path(value = "url", encoded = true) String url,
            @QueryMap HashMap<String, String> params);

    @Multipart
    @POST("{url}")
    Observable<ApiResponse> postData(
            @Path(value = "url", encoded = true) String url,
            @PartMap Map<String, RequestBody> data,
            @Part List<MultipartBody.Part> files);


    @Streaming
    @GET("{url}")
    Observable<Response<ResponseBody>> downloadFile(
            @Path(value = "url", encoded = true) String url);
}
