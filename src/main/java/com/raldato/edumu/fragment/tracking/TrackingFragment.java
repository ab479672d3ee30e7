/*
 * Forwards the fragment's lifecycle to an embedded MapView, fills the header from the selected
 * child stored in Preferences, and asks the presenter for the position. An isTracking flag decides
 * whether setData uses an answer: loadData sets it, and cancelTracking or the first answer clears
 * it. showTracking draws the marker only once both the map (from onMapReady) and a tracking entry
 * (from setData) exist, so those two may arrive in either order.
 */
package com.raldato.edumu.fragment.tracking;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldato.edumu.R;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.injection.Preferences;
import com.raldato.edumu.listener.OnChangeToolbar;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.model.data.Tracking;
import com.github.siyamed.shapeimageview.CircularImageView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.squareup.picasso.Picasso;

/**
 * Shows the selected child's last tracked position (first entry of data.trackings) on the map with
 * its address and time. Track asks again; MainActivity reloads on resume and cancels on stop.
 */
public class TrackingFragment extends BaseMvpFragment<FrameLayout, TrackingContract.View, TrackingPresenter>
        implements TrackingContract.View, OnChangeToolbar, OnMapReadyCallback {

    @BindView(R.id.mapView)
    MapView mapView;
    @BindView(R.id.tvAddress)
    TextView tvAddress;
    @BindView(R.id.layDesc)
    LinearLayout layDesc;
    @BindView(R.id.contentView)
    FrameLayout contentView;
    @BindView(R.id.errorView)
    TextView errorView;
    @BindView(R.id.loadingView)
    ProgressBar loadingView;
    @BindView(R.id.dataView)
    RelativeLayout dataView;
    @BindView(R.id.emptyView)
    TextView emptyView;
    @BindView(R.id.layTracking)
    RelativeLayout layTracking;
    @BindView(R.id.ivPhoto)
    CircularImageView ivPhoto;
    @BindView(R.id.tvName)
    TextView tvName;
    @BindView(R.id.tvSchoolName)
    TextView tvSchoolName;
    @BindView(R.id.tvClassName)
    TextView tvClassName;
    @BindView(R.id.tvTrack)
    TextView tvTrack;
    @BindView(R.id.tvDate)
    TextView tvDate;
    @BindView(R.id.progressBarHorizontal)
    ProgressBar progressBarHorizontal;

    /**
     * Null until onMapReady and again after onDestroyView, so showTracking never draws on a
     * destroyed map.
     */
    private GoogleMap googleMap;
    /**
     * The entry last shown. It outlives the view, so a recreated map redraws it in onMapReady
     * before the next answer comes.
     */
    private Tracking tracking;
    /**
     * True while a request is out; cancelTracking clears it so a late answer is dropped.
     */
    private boolean isTracking = false;

    @Override
    public TrackingPresenter createPresenter() {
        return new TrackingPresenter(getContext());
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_tracking;
    }

    @Override
    public String getTitle() {
        return getString(R.string.text_menu_slide_tracking);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The MapView must get onCreate with the saved state before getMapAsync; the map comes
        // back later through onMapReady.
        mapView.onCreate(savedInstanceState);
        mapView.getMapAsync(this);

        // The header shows the selected child: each getWali* call with null reads the child at the
        // stored selection index, and returns null when no such child exists.
        Preferences prefs = presenter.getPrefs();
        String foto = prefs.getWaliUserFoto(null);
        // A null or empty photo URL falls back to the default image, which Picasso also shows as
        // the placeholder while the URL loads.
        if (!TextUtils.isEmpty(foto)) {
            Picasso.get().load(foto).placeholder(R.drawable.person_default).into(ivPhoto);
        } else {
            ivPhoto.setImageResource(R.drawable.person_default);
        }
        tvName.setText(prefs.getWaliUserName(null));
        tvSchoolName.setText(prefs.getSchoolName());
        tvClassName.setText(prefs.getWaliKelasName(null));

        loadData(false);
    }

    @Override
    public void loadData(boolean pullToRefresh) {
        // Set before the request so setData accepts its answer; the horizontal bar stays visible
        // until setData, showBaseError or cancelTracking hides it.
        isTracking = true;
        progressBarHorizontal.setVisibility(View.VISIBLE);
        presenter.loadData(pullToRefresh);
    }

    public void cancelTracking() {
        isTracking = false;
        progressBarHorizontal.setVisibility(View.GONE);
    }

    @OnClick(R.id.tvTrack)
    public void onViewClicked() {
        // A tap while a request is out sends a second one. The first answer to arrive is shown,
        // and setData drops the later one because the first answer cleared isTracking.
        loadData(false);
    }

    @Override
    public void setData(ApiResponse data) {
        // Answers that come after cancelTracking, or after an earlier answer, are dropped.
        if (!isTracking) return;
        cancelTracking();

        // An answer is used only when status is true and data.trackings has at least one entry;
        // otherwise the details hide and the empty view shows the answer's text.
        if (data.getStatus() && data.getData() != null && data.getData().getTrackings() != null
                && !data.getData().getTrackings().isEmpty()) {
            // Only the first entry is shown.
            tracking = data.getData().getTrackings().get(0);
            emptyView.setVisibility(View.GONE);
            layDesc.setVisibility(View.VISIBLE);
            tvAddress.setText(tracking.getTrackingAddress());
            tvDate.setText(tracking.getTrackingCreateDate());
            showTracking();
        } else {
            layDesc.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
            emptyView.setText(data.getText());
        }
    }

    /**
     * The silent request reports failures here; the progress stops and a snackbar tells why.
     */
    @Override
    public void showBaseError(String action, String errorMessage, int errorType, Throwable e) {
        // Stops the progress first; the base class then gets 3 in place of the caller's errorType.
        cancelTracking();
        super.showBaseError(action, errorMessage, 3, e);
    }

    @Override
    public void onMapReady(GoogleMap map) {
        googleMap = map;
        showTracking();
    }

    private void showTracking() {
        // Returns until both the map and an entry exist, so whichever of setData and onMapReady
        // comes second does the drawing.
        if (googleMap == null || tracking == null) return;
        LatLng latLng = new LatLng(tracking.getTrackingLat(), tracking.getTrackingLng());
        // Clearing first keeps a single marker. The title is the child name already in tvName, and
        // the camera jumps to zoom 16 without animation.
        googleMap.clear();
        googleMap.addMarker(new MarkerOptions().position(latLng).title(tvName.getText().toString()));
        googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, 16f));
    }

    @Override
    public void onStart() {
        super.onStart();
        mapView.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        // The MapView pauses and stops before the fragment does, and onDestroyView destroys it
        // while the view still exists.
        mapView.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        mapView.onStop();
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        mapView.onDestroy();
        googleMap = null;
        super.onDestroyView();
    }

    /**
     * Both can come while the fragment waits on the back stack without a view.
     */
    @Override
    public void onLowMemory() {
        super.onLowMemory();
        if (mapView != null) mapView.onLowMemory();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mapView != null) mapView.onSaveInstanceState(outState);
    }
}
