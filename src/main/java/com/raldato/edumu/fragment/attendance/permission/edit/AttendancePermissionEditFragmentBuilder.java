/*
 * Carries the required izinId into the edit fragment through its arguments Bundle: build() or
 * newAttendancePermissionEditFragment() stores it, and injectArguments() later copies it onto the
 * fragment's field.
 */
package com.raldato.edumu.fragment.attendance.permission.edit;

import android.os.Bundle;

public final class AttendancePermissionEditFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  /**
   * izinId must not be null, because putInt takes a primitive int and unboxing null throws.
   */
  public AttendancePermissionEditFragmentBuilder(Integer izinId) {
    mArguments.putInt("izinId", izinId);
  }

  public static AttendancePermissionEditFragment newAttendancePermissionEditFragment(Integer izinId) {
    return new AttendancePermissionEditFragmentBuilder(izinId)
        .build();
  }

  /**
   * Fails loudly when the fragment was made without this builder, instead of leaving izinId unset.
   */
  public static final void injectArguments(AttendancePermissionEditFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("izinId")) {
      throw new IllegalStateException("required argument izinId is not set");
    }
    fragment.izinId = args.getInt("izinId");
  }

  public AttendancePermissionEditFragment build() {
    AttendancePermissionEditFragment fragment = new AttendancePermissionEditFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Attaches the same Bundle to a fragment subclass the caller already created.
   */
  public <F extends AttendancePermissionEditFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
