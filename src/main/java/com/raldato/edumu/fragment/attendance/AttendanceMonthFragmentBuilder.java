/*
 * Stores position and type in a Bundle for a new AttendanceMonthFragment and copies them back into
 * its fields, throwing IllegalStateException when the Bundle or either key is missing.
 */
package com.raldato.edumu.fragment.attendance;

import android.os.Bundle;

public final class AttendanceMonthFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public AttendanceMonthFragmentBuilder(int position, String type) {
    mArguments.putInt("position", position);
    mArguments.putString("type", type);
  }

  public static AttendanceMonthFragment newAttendanceMonthFragment(int position, String type) {
    return new AttendanceMonthFragmentBuilder(position, type)
    .build();
  }

  /**
   * Position is checked and assigned before type is checked, so a missing type still leaves
   * position set.
   */
  public static final void injectArguments(AttendanceMonthFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("position")) {
      throw new IllegalStateException("required argument position is not set");
    }
    fragment.position = args.getInt("position");
    if (!args.containsKey("type")) {
      throw new IllegalStateException("required argument type is not set");
    }
    fragment.type = args.getString("type");
  }

  public AttendanceMonthFragment build() {
    AttendanceMonthFragment fragment = new AttendanceMonthFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Attaches this builder's Bundle to an instance or subclass made by the caller, and returns it
   * typed as that class.
   */
  public <F extends AttendanceMonthFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
