// Stand-in for RxLocation (needs Play services, not here): location from Android's LocationManager and addresses from its Geocoder; tests set them through Robolectric's ShadowLocationManager / ShadowGeocoder.
package com.patloew.rxlocation;

import android.content.Context;

import java.util.concurrent.TimeUnit;

public class RxLocation {
    final Context context;
    /** Kept for the caller; there is no Play services connection here that could time out. */
    long timeoutMillis = -1;

    public RxLocation(Context context) {
        this.context = context.getApplicationContext();
    }

    public void setDefaultTimeout(long time, TimeUnit unit) {
        timeoutMillis = unit.toMillis(time);
    }

    public LocationSettings settings() { return new LocationSettings(context); }

    public FusedLocation location() { return new FusedLocation(context); }

    public Geocoding geocoding() { return new Geocoding(context); }
}
