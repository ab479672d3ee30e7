package com.raldato.edumu.utils;

import android.content.Context;
import android.location.Location;
import android.os.Build;
import android.provider.Settings;

public class MockLocationDetector {

    /**
     * True when the location comes from a mock provider (before Android 6: when mock locations
     * are allowed in the developer settings).
     */
    public static boolean isLocationFromMockProvider(Context context, Location location) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) return location.isMock();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) return location.isFromMockProvider();
        return !"0".equals(Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ALLOW_MOCK_LOCATION));
    }
}
