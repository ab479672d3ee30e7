package com.raldato.edumu.activity.map;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;
import com.google.android.gms.maps.model.LatLng;

import java.util.HashMap;

public class MapPresenter extends BasePresenter<MapContract.View> implements MapContract.Presenter{

    /**
     * Initialised after BasePresenter's constructor, so prefs must be set there; read once, so a
     * later change of user is not seen.
     */
    private Integer userId = prefs.getUserId();

    public MapPresenter(Context context) {
        super(context);
    }

    @Override
    public void requestDefaultLocation(LatLng currentLatLng, String currentAddress) {
        typeLoad = 3;
        errorType = 2;

        HashMap<String,String> d = new HashMap<>();
        // currentLatLng must be non-null; a null userId is sent as the string "null".
        d.put("latitude", String.valueOf(currentLatLng.latitude));
        d.put("longitude", String.valueOf(currentLatLng.longitude));
        d.put("address", currentAddress);
        d.put("userId", String.valueOf(userId));
        load(d, "attendance/set-default", "set-default", "POST");
    }

}
