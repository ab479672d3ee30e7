/*
 * Declares the map screen's MVP pair: a view with no methods of its own, and a presenter with one
 * request taking a coordinate pair and an address.
 */
package com.raldato.edumu.activity.map;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;
import com.google.android.gms.maps.model.LatLng;

public interface MapContract {

    interface View extends BaseMvpView {

    }

    interface Presenter extends BaseMvpPresenter<MapContract.View> {

        void requestDefaultLocation(LatLng currentLatLng, String currentAddress);

    }

}
