// Stand-in for RxLocation's Geocoding (needs Play services, not here): reverse geocoding with Android's Geocoder.
package com.patloew.rxlocation;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;

import java.util.List;
import java.util.Locale;

import io.reactivex.Maybe;

public class Geocoding {
    private final Context context;

    Geocoding(Context context) { this.context = context; }

    /** The first address the Geocoder knows for the location, or empty. */
    public Maybe<Address> fromLocation(Location location) {
        return Maybe.fromCallable(() -> {
            @SuppressWarnings("deprecation")
            List<Address> list = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            return list == null || list.isEmpty() ? null : list.get(0);
        });
    }
}
