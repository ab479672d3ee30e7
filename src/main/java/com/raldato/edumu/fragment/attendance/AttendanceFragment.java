/*
 * Hosts the attendance screen, with five tabs of monthly attendance lists filtered by status, plus
 * check-in, check-out and permission actions. stateActionAttendance decides which action areas are
 * visible and stores the default location and tolerance. Pressing in or out records attendanceType
 * and launches a cropped camera capture. The result callback turns the image into a file and,
 * after a short delay, opens the manual attendance page with either the stored location settings
 * or the no-distance flag. The location state set in stateActionAttendance must be in place before
 * a capture is started.
 */
package com.raldato.edumu.fragment.attendance;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.raldato.edumu.IntentStarter;
import com.raldato.edumu.R;
import com.raldato.edumu.base.BaseFragment;
import com.raldato.edumu.fragment.attendance.manual.ManualAttendanceFragmentBuilder;
import com.raldato.edumu.fragment.attendance.permission.list.AttendancePermissionListFragment;
import com.raldato.edumu.listener.OnChangeToolbar;
import com.raldato.edumu.utils.NonSwipeableViewPager;
import com.raldato.edumu.utils.SmartFragmentStatePagerAdapter;
import com.github.drjacky.imagepicker.ImagePicker;
import com.google.android.material.tabs.TabLayout;
import com.yalantis.ucrop.util.FileUtils;

import java.io.File;

public class AttendanceFragment extends BaseFragment implements OnChangeToolbar {
  /**
   * Status keys handed to each tab's month fragment; the ATTENDANCE_TYPE_ values mark which action
   * a captured photo belongs to.
   */
  public static final String TYPE_ABSENT = "absent";
  public static final String TYPE_PRESENT = "present";
  public static final String TYPE_LATE = "late";
  public static final String TYPE_ALL = "all";
  public static final String TYPE_NOT_TAKKEN = "not_taken";
  public static final String ATTENDANCE_TYPE_OUT = "out";
  public static final String ATTENDANCE_TYPE_IN = "in";
  public static final String ATTENDANCE_TYPE_NONE = "none";
  private static final int CHOICE_IMAGE_FROM_CAMERA = 4576;
  private static final String CAMERA_FILE_NAME = "cameraFileName";
  private static final String TAG = "AttendanceFragment";
  @BindView(R.id.tabLayout)
  TabLayout tabLayout;
  @BindView(R.id.viewPager)
  NonSwipeableViewPager viewPager;
  @BindView(R.id.tvAttendanceLocation)
  TextView tvAttendanceLocation;
  @BindView(R.id.layLocationDefaultAddress)
  LinearLayout layLocationDefaultAddress;
  @BindView(R.id.btnDefaultLocationAttendance)
  Button btnDefaultLocationAttendance;
  @BindView(R.id.btnAttendanceIn)
  Button btnAttendanceIn;
  @BindView(R.id.btnAttendanceOut)
  Button btnAttendanceOut;
  @BindView(R.id.layAttendanceButton)
  LinearLayout layAttendanceButton;
  @BindView(R.id.layActionAttendance)
  LinearLayout layActionAttendance;
  @BindView(R.id.btnPermissionAttendance)
  Button btnPermissionAttendance;
  @BindView(R.id.layPermissionAttendance)
  LinearLayout layPermissionAttendance;
  /**
   * Set only by stateActionAttendance when distance applies. While null, onViewClicked ignores in
   * and out taps unless withoutDistance is true.
   */
  private Double defaultLat, defaultLng;
  private int distanceTolerance;
  private String cameraFileName;
  /**
   * Starts as none and takes the value of the most recently pressed in or out button, which is
   * sent along with the photo.
   */
  private String attendanceType = ATTENDANCE_TYPE_NONE;
  /**
   * When true, the photo goes to the manual page without default coordinates or tolerance, and in
   * and out taps work even with no stored location.
   */
  private boolean withoutDistance = false;
  private File imageAttach;

  /**
   * Registered as a field initializer because the Activity Result API requires registration before
   * the fragment reaches STARTED.
   */
  ActivityResultLauncher<Intent>  launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
    result -> {
      if (result.getResultCode() == Activity.RESULT_OK){
        if(result.getData() != null){
          Uri uri = result.getData().getData();
          if(uri != null){
            // The content uri is turned into a file path so the manual attendance page receives a
            // File.
            String path = FileUtils.getPath(getContext(), uri);
            imageAttach = new File(path);

            // Navigation runs 500 ms after the picker returns, and reads withoutDistance and the
            // location fields at that moment.
            new Handler().postDelayed(new Runnable() {
              @Override
              public void run() {
                if(withoutDistance) {
                  mListener.gotoPage(
                    new ManualAttendanceFragmentBuilder(imageAttach, attendanceType, true).build(),
                    false,
                    null
                  );
                } else {
                  mListener.gotoPage(
                    new ManualAttendanceFragmentBuilder(imageAttach, attendanceType, false)
                      .defaultLat(defaultLat)
                      .defaultLng(defaultLng)
                      .distanceTolerance(distanceTolerance)
                      .build(),
                    false,
                    null
                  );
                }
              }
            }, 500);
          } else {
            Toast.makeText(getContext(), "Tidak dapat mengambil gambar", Toast.LENGTH_SHORT).show();
          }
        } else {
          Toast.makeText(getContext(), "Tidak dapat memproses gambar", Toast.LENGTH_SHORT).show();
        }
      } else if(result.getResultCode() == 64){
        // 64 = image picker error result
        Toast.makeText(getContext(), "Gagal memotong gambar", Toast.LENGTH_SHORT).show();
      }
    }
  );

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    mAnalyticListener.createEvent("page_presensi");

    AttendanceViewPager attendanceViewPager = new AttendanceViewPager(getChildFragmentManager());
    viewPager.setAdapter(attendanceViewPager);

    // With five tabs and a limit of 4, every tab fragment stays alive once created, since no tab
    // is more than four pages from another.
    viewPager.setOffscreenPageLimit(4);
    tabLayout.setupWithViewPager(viewPager);

    // Scrollable mode keeps all five titles readable instead of squeezing them into fixed widths.
    tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
  }

  @Override
  public String getTitle() {
    return getString(R.string.text_menu_attendance);
  }

  /**
   * isPermission is shown only when true, and null counts as false. Without prakerin the action
   * area is hidden and no location is stored. With prakerin and distance checking on, an empty
   * address shows only the set-location button. Otherwise the in and out buttons appear, each
   * disabled once its step is done, so isIn true greys out the in button.
   */
  public void stateActionAttendance(boolean isPrakerin, boolean isIn, boolean isOut, String defaultAddress, Double defaultLat, Double defaultLng, Integer distanceTolerance, boolean withoutDistance, Boolean isPermission) {
    if(isPermission == null ? false : isPermission){
      layPermissionAttendance.setVisibility(View.VISIBLE);
    }else{
      layPermissionAttendance.setVisibility(View.GONE);
    }

    if (isPrakerin) {
      this.withoutDistance = withoutDistance;
      layActionAttendance.setVisibility(View.VISIBLE);

      if (TextUtils.isEmpty(defaultAddress) && !withoutDistance) {
        btnDefaultLocationAttendance.setVisibility(View.VISIBLE);
        layAttendanceButton.setVisibility(View.GONE);

        tvAttendanceLocation.setText("Lokasi presensi belum diatur");
        layLocationDefaultAddress.setVisibility(View.VISIBLE);
      } else {
        if(!withoutDistance) {
          this.defaultLat = defaultLat;
          this.defaultLng = defaultLng;
          // The tolerance is unboxed to int, so a non-null value is needed whenever distance
          // applies.
          this.distanceTolerance = distanceTolerance;

          tvAttendanceLocation.setText(defaultAddress);
          layLocationDefaultAddress.setVisibility(View.VISIBLE);
        } else {
          layLocationDefaultAddress.setVisibility(View.GONE);
        }

        btnDefaultLocationAttendance.setVisibility(View.GONE);
        layAttendanceButton.setVisibility(View.VISIBLE);

        if (isIn) {
          btnAttendanceIn.setEnabled(false);
        } else {
          btnAttendanceIn.setEnabled(true);
        }

        if (isOut) {
          btnAttendanceOut.setEnabled(false);
        } else {
          btnAttendanceOut.setEnabled(true);
        }
      }
    } else {
      layActionAttendance.setVisibility(View.GONE);
    }
  }

  @OnClick({R.id.btnDefaultLocationAttendance, R.id.btnAttendanceIn, R.id.btnAttendanceOut, R.id.btnPermissionAttendance})
  public void onViewClicked(View view) {
    // Permission and map buttons work regardless of location. In and out act only when
    // withoutDistance is true or both coordinates are stored; otherwise the tap does nothing.
    if(view.getId() == R.id.btnPermissionAttendance){
      mListener.gotoPage(
        new AttendancePermissionListFragment(),
        false,
        null
      );
    } else if (view.getId() == R.id.btnDefaultLocationAttendance) {
      IntentStarter.showMapPicker(getContext());
    } else if(withoutDistance || (defaultLng != null && defaultLat != null)) {
      switch (view.getId()) {
        case R.id.btnAttendanceIn:
          attendanceType = ATTENDANCE_TYPE_IN;
          break;
        case R.id.btnAttendanceOut:
          attendanceType = ATTENDANCE_TYPE_OUT;
          break;
      }

      // The captured and cropped image arrives in the launcher callback above, which uses
      // attendanceType as set here.
      launcher.launch(ImagePicker.with(requireActivity())
        .crop()
        .cameraOnly()
        .maxResultSize(640, 640, true)	//Final image resolution will be less than 640 x 640(Optional)
        .createIntent());
    }
  }

  @Override
  protected int getLayoutRes() {
    return R.layout.fragment_attendance;
  }

  private class AttendanceViewPager extends SmartFragmentStatePagerAdapter {
    /**
     * Title order matches getItem's positions: 0 all, 1 present, 2 late, 3 absent, 4 not taken.
     * getCount uses this array, so a new title also needs a getItem case.
     */
    private String[] tabTitles = new String[]{getString(R.string.all), getString(R.string.present), getString(R.string.late), getString(R.string.absent), getString(R.string.not_taken)};

    public AttendanceViewPager(FragmentManager fm) {
      super(fm);
    }

    @Override
    public Fragment getItem(int position) {
      switch (position) {
        case 1:
          return new AttendanceMonthFragmentBuilder(position, TYPE_PRESENT).build();
        case 2:
          return new AttendanceMonthFragmentBuilder(position, TYPE_LATE).build();
        case 3:
          return new AttendanceMonthFragmentBuilder(position, TYPE_ABSENT).build();
        case 4:
          return new AttendanceMonthFragmentBuilder(position, TYPE_NOT_TAKKEN).build();
        // Position 0, and any position without its own case, falls through to the all-status list.
        default:
          return new AttendanceMonthFragmentBuilder(position, TYPE_ALL).build();
      }
    }

    @Override
    public int getCount() {
      return tabTitles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
      return tabTitles[position];
    }
  }
}
