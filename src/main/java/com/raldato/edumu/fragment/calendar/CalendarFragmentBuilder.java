/*
 * Packs the position argument into a Bundle for CalendarFragment and later copies it back into the
 * fragment's field.
 */
package com.raldato.edumu.fragment.calendar;

import android.os.Bundle;

public final class CalendarFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public CalendarFragmentBuilder(int position) {
    mArguments.putInt("position", position);
  }

  public static CalendarFragment newCalendarFragment(int position) {
    return new CalendarFragmentBuilder(position).build();
  }

  /**
   * Throws if the fragment has no arguments or lacks the position key, so a fragment created with
   * new instead of this builder fails here.
   */
  public static final void injectArguments(CalendarFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("position")) {
      throw new IllegalStateException("required argument position is not set");
    }
    fragment.position = args.getInt("position");
  }

  public CalendarFragment build() {
    CalendarFragment fragment = new CalendarFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Variant for an instance, possibly a subclass, made by the caller, which receives the same
   * arguments.
   */
  public <F extends CalendarFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
