package com.raldato.edumu.utils;

import android.content.Context;
import android.net.Uri;

import androidx.browser.customtabs.CustomTabsIntent;

public class CustomTabsUtils {

    /**
     * Opens url in a Custom Tab (or the browser when no Custom Tabs provider is installed).
     */
    public static void launchUrl(Context context, String url) {
        new CustomTabsIntent.Builder().build().launchUrl(context, Uri.parse(url));
    }
}
