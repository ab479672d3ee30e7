// Stand-in for RxLocation's LocationSettings (needs Play services, not here): whether the device's location providers meet a request.
package com.patloew.rxlocation;

import android.content.Context;
import android.location.LocationManager;

import com.google.android.gms.location.LocationRequest;

import io.reactivex.Single;

public class LocationSettings {
    private final Context context;

    LocationSettings(Context context) { this.context = context; }

    /** true when the provider the request needs is on (GPS for high accuracy, else GPS or network); no resolution dialog. */
    public Single<Boolean> checkAndHandleResolution(LocationRequest request) {
        return Single.fromCallable(() -> {
            LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            boolean gps = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
            return request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY ? gps
                    : gps || lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        });
    }
}
