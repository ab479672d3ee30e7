package com.raldato.edumu.utils;

import android.content.Context;

import com.raldato.edumu.R;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * User-facing text for a failed request.
 */
public class GeneralErrorMessage {

    public static String get(Context context, boolean pullToRefresh, Throwable e) {
        if (e instanceof IOException) {
            return context.getString(R.string.error_network_light);
        }
        if (e instanceof HttpException) {
            return "Terjadi kesalahan pada server (" + ((HttpException) e).code() + ")";
        }
        // a message the app wrote itself (a plain Throwable) is shown as it is
        if (e != null && e.getClass() == Throwable.class && e.getMessage() != null) {
            return e.getMessage();
        }
        return pullToRefresh ? "Terjadi kesalahan, silakan coba lagi" : "Terjadi kesalahan, silakan coba lagi. Ketuk untuk memuat ulang";
    }
}
