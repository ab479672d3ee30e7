// Stand-in for RxLocation's FusedLocation (needs Play services, not here): fixes from Android's LocationManager.
package com.patloew.rxlocation;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;

import com.google.android.gms.location.LocationRequest;

import io.reactivex.Maybe;
import io.reactivex.Observable;

@SuppressLint("MissingPermission")
public class FusedLocation {
    private final LocationManager lm;

    FusedLocation(Context context) {
        lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest last known fix of any provider, or empty. */
    public Maybe<Location> lastLocation() {
        return Maybe.fromCallable(this::newestKnown);
    }

    /** The last known fix first (if any), then each new fix of the provider the request needs, until disposed. */
    public Observable<Location> updates(LocationRequest request) {
        return Observable.create(emitter -> {
            String provider = request.getPriority() == LocationRequest.PRIORITY_HIGH_ACCURACY
                    ? LocationManager.GPS_PROVIDER : LocationManager.NETWORK_PROVIDER;
            Location last = newestKnown();
            if (last != null) emitter.onNext(last);
            LocationListener listener = emitter::onNext;
            if (lm.getAllProviders().contains(provider)) {
                lm.requestLocationUpdates(provider, request.getInterval(), 0f, listener, Looper.getMainLooper());
            }
            emitter.setCancellable(() -> lm.removeUpdates(listener));
        });
    }

    private Location newestKnown() {
        Location newest = null;
        for (String provider : lm.getAllProviders()) {
            Location l = lm.getLastKnownLocation(provider);
            if (l != null && (newest == null || l.getTime() > newest.getTime())) newest = l;
        }
        return newest;
    }
}
