/*
 * Creates an AttendanceDetailFragment with the attendance id in its arguments; injectArguments
 * copies that id back into the fragment's field.
 */
package com.raldato.edumu.fragment.attendance.detail;

import android.os.Bundle;

import androidx.annotation.NonNull;

public final class AttendanceDetailFragmentBuilder {
  /**
   * Both build overloads pass this same Bundle instance rather than a copy.
   */
  private final Bundle mArguments = new Bundle();

  public AttendanceDetailFragmentBuilder attendanceId(@NonNull String attendanceId) {
    mArguments.putString("attendanceId", attendanceId);
    return this;
  }

  public static final void injectArguments(@NonNull AttendanceDetailFragment fragment) {
    Bundle args = fragment.getArguments();
    // Null arguments or a missing key leave attendanceId untouched.
    if (args != null) {
      if (args.containsKey("attendanceId")) {
        String attendanceId = args.getString("attendanceId");
        fragment.attendanceId = attendanceId;
      }
    }
  }

  @NonNull
  public AttendanceDetailFragment build() {
    AttendanceDetailFragment fragment = new AttendanceDetailFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  @NonNull
  public <F extends AttendanceDetailFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
