/*
 * Packs the three required filter strings into a Bundle that becomes the fragment's arguments, and
 * reads them back into the fragment's fields. Either build method attaches the same Bundle;
 * injectArguments must run after arguments are set, and it throws IllegalStateException when the
 * Bundle or any key is missing.
 */
package com.raldato.edumu.fragment.attendance.list;

import android.os.Bundle;

public final class AttendanceListFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public AttendanceListFragmentBuilder(String date, String type, String typeDate) {
    mArguments.putString("date", date);
    mArguments.putString("type", type);
    mArguments.putString("typeDate", typeDate);
  }

  public static AttendanceListFragment newAttendanceListFragment(String date, String type,
      String typeDate) {
    return new AttendanceListFragmentBuilder(date, type, typeDate).build();
  }

  public static final void injectArguments(AttendanceListFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // A key that is present with a null value passes these checks and assigns null to the field.
    if (!args.containsKey("date")) {
      throw new IllegalStateException("required argument date is not set");
    }
    fragment.date = args.getString("date");
    if (!args.containsKey("typeDate")) {
      throw new IllegalStateException("required argument typeDate is not set");
    }
    fragment.typeDate = args.getString("typeDate");
    if (!args.containsKey("type")) {
      throw new IllegalStateException("required argument type is not set");
    }
    fragment.type = args.getString("type");
  }

  public AttendanceListFragment build() {
    AttendanceListFragment fragment = new AttendanceListFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Lets an existing fragment instance, including a subclass, receive the same arguments.
   */
  public <F extends AttendanceListFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
