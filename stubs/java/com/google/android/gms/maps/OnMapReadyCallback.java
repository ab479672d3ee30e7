// Stand-in for Google Maps' OnMapReadyCallback (the real library needs Play services).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
