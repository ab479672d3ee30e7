/*
 * Sends a chosen coordinate pair and address, together with the stored user id, as a POST to
 * attendance/set-default through the base presenter's load.
 */
package com.raldato.edumu.activity.map;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;
import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;

public class MapPresenter extends BasePresenter<MapContract.View> implements MapContract.Presenter{

    /**
     * Read once, when the presenter is constructed, after the base constructor has run; a user id
     * stored later is not picked up. If no id is stored, String.valueOf makes the parameter the
     * text "null".
     */
    private Integer userId = prefs.getUserId();

    public MapPresenter(Context context) {
        super(context);
    }

    @Override
    public void requestDefaultLocation(LatLng currentLatLng, String currentAddress) {
        // typeLoad and errorType are shared fields of the base presenter, so they are assigned on
        // each request before load is called.
        typeLoad = 3;
        errorType = 2;

        HashMap<String,String> params = new HashMap<>();
        // Coordinates go out as decimal strings; for example, a latitude of -6.2 is sent as
        // "-6.2".
        params.put("latitude", String.valueOf(currentLatLng.latitude));
        params.put("longitude", String.valueOf(currentLatLng.longitude));
        params.put("address", currentAddress);
        params.put("userId", String.valueOf(userId));
        load(params, "attendance/set-default", "set-default", "POST");
    }

}
