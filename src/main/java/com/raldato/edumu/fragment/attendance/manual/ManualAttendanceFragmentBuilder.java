/*
 * Packs the attendance fragment's arguments into a Bundle and copies them back onto its fields.
 * imageAttach, type and withoutDistance are required through the constructor. defaultLat,
 * defaultLng and distanceTolerance are optional chained setters. injectArguments throws
 * IllegalStateException when the Bundle or any required key is missing, and leaves optional fields
 * untouched when their keys are absent.
 */
package com.raldato.edumu.fragment.attendance.manual;

import android.os.Bundle;

import androidx.annotation.NonNull;

import java.io.File;

public final class ManualAttendanceFragmentBuilder {
  /**
   * The same Bundle instance goes to every fragment built from this builder.
   */
  private final Bundle mArguments = new Bundle();

  public ManualAttendanceFragmentBuilder(@NonNull File imageAttach, @NonNull String type,
      Boolean withoutDistance) {
    mArguments.putSerializable("imageAttach", imageAttach);
    mArguments.putString("type", type);
    // putBoolean unboxes its argument, so withoutDistance must be non-null. The same holds for the
    // values given to the optional setters below.
    mArguments.putBoolean("withoutDistance", withoutDistance);
  }

  public static @NonNull ManualAttendanceFragment newManualAttendanceFragment(
      @NonNull File imageAttach, @NonNull String type, Boolean withoutDistance) {
    return new ManualAttendanceFragmentBuilder(imageAttach, type, withoutDistance).build();
  }

  public ManualAttendanceFragmentBuilder defaultLat(Double defaultLat) {
    mArguments.putDouble("defaultLat", defaultLat);
    return this;
  }

  public ManualAttendanceFragmentBuilder defaultLng(Double defaultLng) {
    mArguments.putDouble("defaultLng", defaultLng);
    return this;
  }

  public ManualAttendanceFragmentBuilder distanceTolerance(Integer distanceTolerance) {
    mArguments.putInt("distanceTolerance", distanceTolerance);
    return this;
  }

  public static final void injectArguments(@NonNull ManualAttendanceFragment target) {
    Bundle args = target.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (args != null && args.containsKey("distanceTolerance")) {
      // Optional keys are copied only when present, so a missing key leaves the target field null.
      target.distanceTolerance = args.getInt("distanceTolerance");
    }
    if (!args.containsKey("imageAttach")) {
      throw new IllegalStateException("required argument imageAttach is not set");
    }
    // The File travels through the Bundle as a Serializable and is cast back here.
    target.imageAttach = (File) args.getSerializable("imageAttach");
    if (!args.containsKey("withoutDistance")) {
      throw new IllegalStateException("required argument withoutDistance is not set");
    }
    target.withoutDistance = args.getBoolean("withoutDistance");
    if (args != null && args.containsKey("defaultLng")) {
      target.defaultLng = args.getDouble("defaultLng");
    }
    if (!args.containsKey("type")) {
      throw new IllegalStateException("required argument type is not set");
    }
    target.type = args.getString("type");
    if (args != null && args.containsKey("defaultLat")) {
      target.defaultLat = args.getDouble("defaultLat");
    }
  }

  /**
   * The fragment is created with its no-argument constructor, and all configuration goes through
   * the Bundle.
   */
  public ManualAttendanceFragment build() {
    ManualAttendanceFragment fragment = new ManualAttendanceFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Use this to instantiate a {@link ManualAttendanceFragment} instance while re-using
   * an existing Builder.
   */
  public <F extends ManualAttendanceFragment>F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
