/*
 * Hosts a Google MapView inside an MVP activity. onCreate hands the saved state to the map and
 * requests it asynchronously, and onMapReady then asks for location permission and centres on the
 * last fix. chooseLocation keeps the picked point in currentLatLng and currentAddress, which the
 * submit button passes to the presenter. The activity's lifecycle callbacks are forwarded to the
 * MapView, which needs them to run. setData reacts only to the set-default response.
 */
package com.raldato.edumu.activity.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldato.edumu.R;
import com.raldato.edumu.base.BaseMvpActivity;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.model.eventbus.EventAttendance;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.material.appbar.AppBarLayout;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Picks the default attendance location. The map opens on the device's last known position; "Pilih
 * Lokasi" takes the map centre instead. The chosen point is shown with its address (its
 * coordinates when no address is found) and saved with attendance/set-default.
 */
public class MapActivity extends BaseMvpActivity<RelativeLayout, MapContract.View, MapPresenter>
        implements MapContract.View, OnMapReadyCallback {

    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.layAddress)
    CardView layAddress;
    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.btnSubmit)
    TextView btnSubmit;
    @BindView(R.id.tvChose)
    TextView tvChose;
    @BindView(R.id.tvToolbarTitle)
    TextView tvToolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.rlAddress)
    LinearLayout rlAddress;
    @BindView(R.id.contentView)
    RelativeLayout contentView;

    /**
     * Null until onMapReady; the choose buttons check it, and chooseLocation assumes it is set.
     */
    private GoogleMap googleMap;
    /**
     * Null until a point is chosen, and submit refuses to send while it is null.
     */
    private LatLng currentLatLng;
    /**
     * Holds either the "lat, lng" text or the geocoded address line, whichever arrived last for
     * the current point.
     */
    private String currentAddress;

    @Override
    public MapPresenter createPresenter() {
        return new MapPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map);

        setSupportActionBar(toolbar);
        tvToolbarTitle.setText("Lokasi Presensi");
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            supportActionBar.setDisplayHomeAsUpEnabled(true);
        }

        // The MapView must get onCreate, with the same bundle, before the map is requested.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        requestPermission(granted -> {
            if (granted) {
                moveToLastLocation();
            } else {
                Toast.makeText(this, "Izin lokasi diperlukan", Toast.LENGTH_SHORT).show();
            }
        }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    @SuppressLint("MissingPermission")
    private void moveToLastLocation() {
        LocationManager locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        // Tries the GPS fix first and falls back to the network one; both return null when the
        // device has no cached position.
        Location location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
        if (location == null) {
            location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
        }
        if (location == null) {
            tvAddress.setText("Lokasi tidak ditemukan");
            return;
        }
        LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
        // Zoom level 16 is used for the first view; chooseLocation then marks that point.
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f));
        chooseLocation(latLng);
    }

    /**
     * Shows the coordinates at once and replaces them with the address when the geocoder finds
     * one; an answer for an earlier point is dropped.
     */
    private void chooseLocation(final LatLng latLng) {
        currentLatLng = latLng;
        // Example: latitude -6.2 and longitude 106.8 display as "-6.2, 106.8" until an address
        // replaces it.
        currentAddress = latLng.latitude + ", " + latLng.longitude;
        tvAddress.setText(currentAddress);
        // Clearing first leaves exactly one marker, the newest point.
        googleMap.clear();
        googleMap.addMarker(new MarkerOptions().position(latLng));

        // Geocoder lookups block, so the call runs on the io scheduler and the result returns to
        // the main thread before touching the TextView.
        Single.fromCallable(() -> {
            List<Address> addresses = new Geocoder(this).getFromLocation(latLng.latitude, latLng.longitude, 1);
            // Only the first result's first address line is used; no results or a null line become
            // "", which the subscriber ignores.
            String line = addresses == null || addresses.isEmpty() ? null : addresses.get(0).getAddressLine(0);
            return line == null ? "" : line;
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(address -> {
                    // The check compares references. A later chooseLocation replaces currentLatLng
                    // with another object, so a late answer for the earlier point fails it even if
                    // the coordinates are equal. A geocoder error is only printed, and the
                    // coordinates stay shown.
                    if (!TextUtils.isEmpty(address) && latLng == currentLatLng) {
                        currentAddress = address;
                        tvAddress.setText(address);
                    }
                }, Throwable::printStackTrace);
    }

    @OnClick({R.id.btnSubmit, R.id.tvChose, R.id.rlAddress})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                if (currentLatLng == null) {
                    Toast.makeText(this, "Pilih lokasi terlebih dahulu", Toast.LENGTH_SHORT).show();
                } else {
                    presenter.requestDefaultLocation(currentLatLng, currentAddress);
                }
                break;
            case R.id.tvChose:
            case R.id.rlAddress:
                if (googleMap != null) {
                    // The camera target is the map's centre, so this picks the point under the
                    // screen centre.
                    chooseLocation(googleMap.getCameraPosition().target);
                }
                break;
        }
    }

    /**
     * On success the attendance lists reload through EventAttendance, which brings the new default
     * address into AttendanceFragment, and this screen closes.
     */
    @Override
    public void setData(ApiResponse data) {
        // Responses with any other act are ignored here.
        if ("set-default".equals(data.getAct())) {
            if (data.getStatus()) {
                EventBus.getDefault().post(new EventAttendance());
                Toast.makeText(this, data.getText(), Toast.LENGTH_SHORT).show();
                // RESULT_OK tells the starting screen a default was saved before this one closes.
                setResult(RESULT_OK);
                finish();
            } else {
                showLightError(data.getText());
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    protected void onPause() {
        // Paused before super, the reverse of the order used in onStart and onResume.
        mapView.onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        mapView.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mapView.onLowMemory();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }
}
