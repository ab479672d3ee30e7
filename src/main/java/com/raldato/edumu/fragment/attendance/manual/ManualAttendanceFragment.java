/*
 * Records a manual attendance entry. The screen loads the attached photo and asks for location
 * permission. It then streams device locations through RxLocation and turns each one into an
 * address. When a reference point is in use, submit is enabled only while the user is within the
 * allowed distance of it. Location callbacks store the latest accepted LatLng in latLng and the
 * geocoded text in addressText, and submitting hands both to the presenter with the photo part and
 * the type. A successful server response posts an EventAttendance on EventBus and shows a dialog
 * whose OK goes back. The fields without @BindView are filled from the arguments Bundle by
 * ManualAttendanceFragmentBuilder.injectArguments.
 */
package com.raldato.edumu.fragment.attendance.manual;

import android.Manifest;
import android.location.Address;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldato.edumu.R;
import com.raldato.edumu.base.BaseMvpFragment;
import com.raldato.edumu.listener.CallbackPermissionEach;
import com.raldato.edumu.listener.OnChangeToolbar;
import com.raldato.edumu.model.ApiResponse;
import com.raldato.edumu.model.eventbus.EventAttendance;
import com.raldato.edumu.utils.CommonUtilities;
import com.raldato.edumu.utils.Logs;
import com.raldato.edumu.utils.MockLocationDetector;
import com.raldato.edumu.utils.Str;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.maps.model.LatLng;
import com.patloew.rxlocation.RxLocation;
import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions3.Permission;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

public class ManualAttendanceFragment extends BaseMvpFragment<RelativeLayout,
      ManualAttendanceContract.View, ManualAttendancePresenter>
      implements  ManualAttendanceContract.View, OnChangeToolbar {
   private static final String TAG = ManualAttendanceFragment.class.getSimpleName();

   @BindView(R.id.ivPhoto)
   ImageView ivPhoto;
   @BindView(R.id.tvLocation)
   TextView tvLocation;
   @BindView(R.id.layLocation)
   LinearLayout layLocation;
   @BindView(R.id.contentView)
   RelativeLayout contentView;
   @BindView(R.id.errorView)
   TextView errorView;
   @BindView(R.id.loadingView)
   ProgressBar loadingView;
   @BindView(R.id.btnSubmit)
   Button btnSubmit;
   @BindView(R.id.tvDistance)
   TextView tvDistance;
   @BindView(R.id.layDistance)
   LinearLayout layDistance;
   @BindView(R.id.laySubmit)
   LinearLayout laySubmit;
   /**
    * When true, the distance row is hidden and any accepted location enables submit. onViewCreated
    * and onLocationUpdate unbox this field, so it must be non-null by then.
    */
   Boolean withoutDistance;
   File imageAttach;
   String type;
   /**
    * The reference coordinates and the tolerance are read only when withoutDistance is false. They
    * are unboxed there, so they must be set in that mode. The tolerance is in whole metres, and
    * zero or less means no limit.
    */
   Double defaultLat;
   Double defaultLng;
   Integer distanceTolerance;
   /**
    * Stays null until a non-mock location has been accepted. Both submit and onAddressUpdate wait
    * on it.
    */
   private LatLng latLng;
   /**
    * Holds the newline-joined geocoded address. An empty value blocks submit.
    */
   private String addressText = "";

   private LocationRequest locationRequest;
   private RxLocation rxLocation;

   private CompositeDisposable disposable;
   /**
    * Is true from the start of setUpdateLocation until an address is shown. While it stays true,
    * onResume restarts the location flow.
    */
   private boolean onGetLocation = false;
   /**
    * Lets the mock-location dialog show only once per fragment instance. Nothing in this class
    * sets it back to false.
    */
   private boolean isDialogShow = false;

   @NonNull @Override public ManualAttendancePresenter createPresenter() {
      return new ManualAttendancePresenter(getContext());
   }

   @Override protected int getLayoutRes() {
      return R.layout.fragment_manual_attendance;
   }

   @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      if (withoutDistance) {
         layDistance.setVisibility(View.GONE);
      } else {
         layDistance.setVisibility(View.VISIBLE);
      }
      showLoading(false);
      // Starts the permission request and the photo load. The location flow starts only after a
      // grant arrives.
      loadData(false);
   }

   @Override
   public void loadData(boolean pullToRefresh) {
      requestPermissionsLocation();
      // Loads the photo into ivPhoto at the same time as the location flow, independent of the
      // permission result.
      Picasso.get().load(imageAttach).into(ivPhoto);
   }

   private void requestPermissionsLocation() {
      requestPermissionEach(new CallbackPermissionEach() {
         @Override
         public void onNext(Permission p) {
            // A grant starts updates. setUpdateLocation clears any earlier subscription, so
            // repeated grants still leave one active stream.
            if (p.granted) {
               setUpdateLocation();
            } else if (p.shouldShowRequestPermissionRationale) {
               // Asks again while a rationale may still be shown. A denial with no rationale falls
               // through to the settings dialog.
               requestPermissionsLocation();
            } else {
               showConfirmDialog(3,
                     getString(R.string.text_menu_setting),
                     getString(R.string.content_permission_location_setting),
                     "OK",
                     null,"permission-location", false);
            }
         }
      }, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
   }

   /**
    * The client, the request and the disposable container are created once and reused by later
    * calls from onResume and the error handlers. Each call replaces the previous subscription.
    */
   private void setUpdateLocation() {
      // Set before subscribing, so that a pause before the first address makes onResume start the
      // flow again.
      onGetLocation = true;
      if (rxLocation == null) {
         rxLocation = new RxLocation(getContext());
         // Location and settings calls on this client give up after 15 seconds.
         rxLocation.setDefaultTimeout(15, TimeUnit.SECONDS);
      }
      if(disposable == null) {
         disposable = new CompositeDisposable();
      }
      // clear() disposes the running subscriptions but keeps the container usable. Because of
      // this, the restarts from the error handlers replace the stream rather than stack a second
      // one.
      disposable.clear();
      if (locationRequest == null) {
         locationRequest = LocationRequest.create()
               .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
               .setInterval(5 * 1000); // 5 seconds
      }

      // Installs a process-wide RxJava error handler that only prints the stack trace. Errors that
      // can no longer reach a subscriber are then logged instead of rethrown.
      RxJavaPlugins.setErrorHandler(new Consumer<Throwable>() {
         @Override
         public void accept(Throwable throwable) throws Exception {
            throwable.printStackTrace();
         }
      });

      // The settings check can prompt the user to turn location on. Its Boolean result picks the
      // path in getLocationObservable: true gives live updates, and false gives one last-known
      // location.
      disposable.add(rxLocation.settings().checkAndHandleResolution(locationRequest)
            .doOnError(new Consumer<Throwable>() {
               @Override public void accept(Throwable throwable) throws Exception {
                  Toast.makeText(getContext(), "Permissions not allowed", Toast.LENGTH_SHORT).show();}})
            .flatMapObservable(new Function<Boolean, ObservableSource<Address>>() {
               @Override public ObservableSource<Address> apply(Boolean aBoolean) throws Exception {
                  return getLocationObservable(aBoolean);}})

            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new Consumer<Address>() {
               @Override public void accept(Address address) throws Exception {
                  // Addresses reach the UI on the main thread because of the observeOn just above.
                  onAddressUpdate((address));}}));
   }

   /**
    * Both paths check each location for a mock provider before it is recorded, then
    * reverse-geocode it. The live path subscribes on io and switches to the main thread before
    * doOnNext, so onLocationUpdate can touch views.
    */
   private Observable<Address> getLocationObservable(boolean success) {
      if (success) {
         Logs.d(TAG, "getLocationObservable success");
         return rxLocation.location().updates(locationRequest)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .doOnNext(new Consumer<Location>() {
                  @Override public void accept(Location location) throws Exception {
                     // A mock location only raises the dialog. latLng is left unchanged, so submit
                     // stays blocked until a real fix arrives.
                     if (MockLocationDetector.isLocationFromMockProvider(getContext(), location)) {
                        showDialogMockLocationEnabled();
                     } else {
                        onLocationUpdate(new LatLng(location.getLatitude(), location.getLongitude()));
                     }
                  }})
               .flatMap(new Function<Location, ObservableSource<Address>>() {
                  @Override public ObservableSource<Address> apply(Location location) throws Exception {
                     return getAddressFromLocation(location);}})
               .doOnError(new Consumer<Throwable>() {
                  @Override
                  public void accept(Throwable throwable) throws Exception {
                     Logs.d(TAG, "getLocationObservable success & error");
                     // setUpdateLocation clears this failing subscription and subscribes again
                     // from the settings check onward.
                     setUpdateLocation(); // restart location updates after an error
                     throwable.printStackTrace();
                  }
               });
      } else {
         Logs.d(TAG, "getLocationObservable not success");
         // lastLocation yields at most one cached fix. If none exists, the stream ends without an
         // address and onGetLocation stays true.
         return rxLocation.location().lastLocation()
               .doOnSuccess(new Consumer<Location>() {
                  @Override public void accept(Location location) throws Exception {
                     if (MockLocationDetector.isLocationFromMockProvider(getContext(), location)) {
                        showDialogMockLocationEnabled();
                     } else {
                        onLocationUpdate(new LatLng(location.getLatitude(), location.getLongitude()));
                     }
                  }})
               .flatMapObservable(new Function<Location, ObservableSource<? extends Address>>() {
                  @Override public ObservableSource<? extends Address> apply(Location location) throws Exception {
                     return getAddressFromLocation(location);}})
               .doOnError(new Consumer<Throwable>() {
                  @Override
                  public void accept(Throwable throwable) throws Exception {
                     Logs.d(TAG, "getLocationObservable not success & error");
                     setUpdateLocation(); // restart location updates after an error
                     throwable.printStackTrace();
                  }
               });
      }
   }

   private Observable<Address> getAddressFromLocation(Location location) {
      // Geocoding runs on io and yields at most one Address per location. A location with no match
      // adds nothing to the stream.
      return rxLocation.geocoding().fromLocation(location).toObservable()
            .subscribeOn(Schedulers.io());
   }

   private void onAddressUpdate(final Address address) {
      // Drops results that arrive after the view has been destroyed, since the bound views would
      // be gone.
      if (getView() == null) return;
      // The first address replaces the loading indicator with the content.
      if (loadingView.getVisibility() == View.VISIBLE) {
         showContent();
      }

      onGetLocation = false;
      Logs.d(TAG, "onAddressUpdate ==> ");
      if(latLng != null) {
         Logs.d(TAG, "onAddressUpdate ==> not null");
         addressText = getAddressText(address);
         tvLocation.setText(Str.getText(addressText, ""));
      } else {
         // The same address is checked again every 200 ms until onLocationUpdate has stored a
         // location.
         Logs.d(TAG, "onAddressUpdate ==> nulll");
         // wait until a location has been accepted before showing the address
         new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
               onAddressUpdate(address);
            }
         }, 200);
      }
   }

   /**
    * Example: if the reference point is 153.6 m away, distanceTo gives 153.6, which rounds to 154.
    * With a tolerance of 150 the button is disabled and greyed. With a tolerance of 0 it stays
    * enabled.
    */
   private void onLocationUpdate(LatLng location) {
      Logs.d(TAG, "onLocationUpdate ==> ");
      if (withoutDistance) {
         btnSubmit.setEnabled(true);
         btnSubmit.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
      } else {
         Location start = new Location("locationA");
         // The reference point is unboxed here, so defaultLat and defaultLng must be set whenever
         // withoutDistance is false.
         start.setLatitude(defaultLat);
         start.setLongitude(defaultLng);
         Location current = new Location("locationA");
         current.setLatitude(location.latitude);
         current.setLongitude(location.longitude);

         // Returns the distance in metres between the two points, computed on the WGS84 ellipsoid.
         double distance = start.distanceTo(current);
         Logs.d(TAG, "start = "+ defaultLat + ", "+defaultLng);
         Logs.d(TAG, "current = "+ location.latitude + ", "+location.longitude);
         Logs.d(TAG, "distance = "+ distance);

         long human = Math.round(distance);

         Logs.d(TAG, "human distance = "+ human);
         tvDistance.setText(String.valueOf(human + " meter"));

         if (distanceTolerance > 0 && human > distanceTolerance) {
            btnSubmit.setEnabled(false);
            btnSubmit.setTextColor(ContextCompat.getColor(getContext(), R.color.md_grey_500));
         } else {
            btnSubmit.setEnabled(true);
            btnSubmit.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
         }
      }

      // Stored whether or not the distance check passed. Only the button state blocks an
      // out-of-range submit.
      this.latLng = location;
   }

   private String getAddressText(Address deviceAddress) {
      String result = "";
      int maxLines = deviceAddress.getMaxAddressLineIndex();
      for (int i = 0; i <= maxLines; i++) {
         result += deviceAddress.getAddressLine(i);
         if(i!=maxLines) {
            result+= "\n";
         }
      }
      return result;
   }

   private void showDialogMockLocationEnabled(){
      if (!isDialogShow) {
         isDialogShow = true;
         // The "is-mock-location" tag makes onAlertConfirm go back.
         showConfirmDialog(3, "Warning!", "Aplikasi ini tidak didukung ketika lokasi tiruan dihidupkan. Buka pengaturan Anda dan matikan untuk melanjutkan.", "OK", null, "is-mock-location", false);
      }
   }

   @Override
   public void setData(ApiResponse data) {
      // On success, other screens are notified through EventBus before the dialog appears. On
      // failure, the server's text is shown as an error.
      if (data.getStatus()) {
         EventBus.getDefault().post(new EventAttendance());
         showConfirmDialog(2, "Success", data.getText(), "OK", null, "upload_response_success", false);
      } else {
         showLightError(data.getText());
      }
   }

   /**
    * The tags match those passed to showConfirmDialog. "permission-location" has no case here, so
    * confirming that dialog does nothing in this method.
    */
   @Override public void onAlertConfirm(String type) {
      switch (type) {
         case "upload_response_success":
            mListener.back();
            break;
         case "is-mock-location":
            mListener.back();
            break;
      }
   }

   @Override public String getTitle() {
      // Any type other than "in" gets the check-out title. type must be non-null.
      if (type.equals("in")) {
         return "ABSENSI MASUK";
      } else {
         return "ABSENSI PULANG";
      }
   }

   @OnClick({R.id.btnSubmit, R.id.ivPhoto})
   public void onViewClicked(View view) {
      switch (view.getId()) {
         case R.id.btnSubmit:
            // Submit needs both an accepted location and a non-empty address, even when the button
            // is enabled.
            if(latLng == null || TextUtils.isEmpty(addressText)) {
               showLightError("Lokasi tidak ditemukan");
               return;
            }
            // getRequestImage can return null, in which case the presenter sends nothing.
            presenter.requestAttendance(getRequestImage(), latLng, addressText, type);
            break;
      }
   }

   public MultipartBody.Part getRequestImage() {
      if (imageAttach != null) {
         return CommonUtilities.prepareFilePartFile("image", imageAttach);
      }
      return null;
   }

   @Override public void onResume() {
      super.onResume();
      // Restarts the flow only if the earlier run had not yet delivered an address.
      if(onGetLocation) {
         setUpdateLocation();
      }
   }

   @Override public void onDestroy() {
      if(disposable != null) {
         Logs.d(TAG, "onDestroy ==> disposable");
         // Disposes the location stream, so no callbacks reach the fragment after it is destroyed.
         disposable.clear();
      }
      super.onDestroy();
   }
}
