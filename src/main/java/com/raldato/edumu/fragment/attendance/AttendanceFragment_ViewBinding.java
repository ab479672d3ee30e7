/*
 * Connects the attendance fragment's layout to its fields and routes clicks on four buttons to its
 * onViewClicked. The constructor looks up each view by id and fails if one is absent or of the
 * wrong type. It keeps the four clickable views in view7f090106 and the three other view fields so
 * that unbind can detach their listeners. Unbind nulls the fragment's fields and removes those
 * listeners. A second unbind throws, because target is cleared on the first call.
 */
package com.raldato.edumu.fragment.attendance;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.raldato.edumu.R;
import com.raldato.edumu.utils.NonSwipeableViewPager;
import com.google.android.material.tabs.TabLayout;

public class AttendanceFragment_ViewBinding implements Unbinder {
  private AttendanceFragment target;

  /**
   * Held only so unbind can remove the click listener from the same view instance it was set on.
   */
  private View view7f090106;
  private View view7f0900fe;
  private View view7f0900ff;
  private View view7f090110;

  public AttendanceFragment_ViewBinding(final AttendanceFragment target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", NonSwipeableViewPager.class);
    target.tvAttendanceLocation = Utils.findRequiredViewAsType(source, R.id.tvAttendanceLocation, "field 'tvAttendanceLocation'", TextView.class);
    target.layLocationDefaultAddress = Utils.findRequiredViewAsType(source, R.id.layLocationDefaultAddress, "field 'layLocationDefaultAddress'", LinearLayout.class);
    // Each button is fetched once as a plain View and then cast, so the same lookup both fills the
    // field and receives the listener.
    View view = Utils.findRequiredView(source, R.id.btnDefaultLocationAttendance, "field 'btnDefaultLocationAttendance' and method 'onViewClicked'");
    target.btnDefaultLocationAttendance = Utils.castView(view, R.id.btnDefaultLocationAttendance, "field 'btnDefaultLocationAttendance'", Button.class);
    view7f090106 = view;
    // The debouncing listener ignores clicks that arrive before the previous one has finished, so
    // a rapid double tap does not launch two captures or navigations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four buttons call the same method, and onViewClicked tells them apart by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAttendanceIn, "field 'btnAttendanceIn' and method 'onViewClicked'");
    target.btnAttendanceIn = Utils.castView(view, R.id.btnAttendanceIn, "field 'btnAttendanceIn'", Button.class);
    view7f0900fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnAttendanceOut, "field 'btnAttendanceOut' and method 'onViewClicked'");
    target.btnAttendanceOut = Utils.castView(view, R.id.btnAttendanceOut, "field 'btnAttendanceOut'", Button.class);
    view7f0900ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layAttendanceButton = Utils.findRequiredViewAsType(source, R.id.layAttendanceButton, "field 'layAttendanceButton'", LinearLayout.class);
    target.layActionAttendance = Utils.findRequiredViewAsType(source, R.id.layActionAttendance, "field 'layActionAttendance'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btnPermissionAttendance, "field 'btnPermissionAttendance' and method 'onViewClicked'");
    target.btnPermissionAttendance = Utils.castView(view, R.id.btnPermissionAttendance, "field 'btnPermissionAttendance'", Button.class);
    view7f090110 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layPermissionAttendance = Utils.findRequiredViewAsType(source, R.id.layPermissionAttendance, "field 'layPermissionAttendance'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AttendanceFragment target = this.target;
    // Rejects a repeated unbind, since target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.viewPager = null;
    target.tvAttendanceLocation = null;
    target.layLocationDefaultAddress = null;
    target.btnDefaultLocationAttendance = null;
    target.btnAttendanceIn = null;
    target.btnAttendanceOut = null;
    target.layAttendanceButton = null;
    target.layActionAttendance = null;
    target.btnPermissionAttendance = null;
    target.layPermissionAttendance = null;

    // Removing the listeners drops the anonymous listeners that hold the fragment as their target.
    view7f090106.setOnClickListener(null);
    view7f090106 = null;
    view7f0900fe.setOnClickListener(null);
    view7f0900fe = null;
    view7f0900ff.setOnClickListener(null);
    view7f0900ff = null;
    view7f090110.setOnClickListener(null);
    view7f090110 = null;
  }
}
