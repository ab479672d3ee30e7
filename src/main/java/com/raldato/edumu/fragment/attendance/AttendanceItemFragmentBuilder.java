/*
 * Packs position, type and typeDate into a Bundle for a new AttendanceItemFragment, and reads them
 * back into its package-private fields, failing at once when any is absent.
 */
package com.raldato.edumu.fragment.attendance;

import android.os.Bundle;

public final class AttendanceItemFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public AttendanceItemFragmentBuilder(int position, String type, String typeDate) {
    mArguments.putInt("position", position);
    mArguments.putString("type", type);
    mArguments.putString("typeDate", typeDate);
  }

  public static AttendanceItemFragment newAttendanceItemFragment(int position, String type, String typeDate) {
    return new AttendanceItemFragmentBuilder(position, type, typeDate)
    .build();
  }

  /**
   * Throws IllegalStateException if there are no arguments or any of the three keys is missing.
   * Keys are checked and assigned in the order typeDate, position, type, so fields set before a
   * missing key keep their new values.
   */
  public static final void injectArguments(AttendanceItemFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("typeDate")) {
      throw new IllegalStateException("required argument typeDate is not set");
    }
    fragment.typeDate = args.getString("typeDate");
    if (!args.containsKey("position")) {
      throw new IllegalStateException("required argument position is not set");
    }
    fragment.position = args.getInt("position");
    if (!args.containsKey("type")) {
      throw new IllegalStateException("required argument type is not set");
    }
    fragment.type = args.getString("type");
  }

  public AttendanceItemFragment build() {
    AttendanceItemFragment fragment = new AttendanceItemFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Lets a caller supply its own instance or subclass, which receives this builder's same Bundle,
   * just as build() does.
   */
  public <F extends AttendanceItemFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
