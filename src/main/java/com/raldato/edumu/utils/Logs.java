/*
 * Forwards debug, warning and error messages to android.util.Log, and String.valueOf turns a null
 * message into the text "null".
 */
package com.raldato.edumu.utils;

import android.util.Log;

/**
 * Thin wrappers over android.util.Log.
 */
public class Logs {

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
