/*
 * Packs the calendar id, type and origin into a Bundle for a new CalendarDetailFragment.
 * injectArguments later copies these values back into the fragment's fields and fails fast when a
 * key is missing. The keys written by the constructor must match the keys read by injectArguments.
 */
package com.raldato.edumu.fragment.calendar.detail;

import android.os.Bundle;

public final class CalendarDetailFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  /**
   * putInt unboxes calenderId, so a null id throws NullPointerException here.
   */
  public CalendarDetailFragmentBuilder(Integer calenderId, String calenderType, int openFrom) {
    mArguments.putInt("calenderId", calenderId);
    mArguments.putString("calenderType", calenderType);
    mArguments.putInt("openFrom", openFrom);
  }

  public CalendarDetailFragment build() {
    CalendarDetailFragment fragment = new CalendarDetailFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Works like build() but fills a fragment the caller created, for example a subclass.
   */
  public <F extends CalendarDetailFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }

  public static CalendarDetailFragment newCalendarDetailFragment(Integer calenderId,
      String calenderType, int openFrom) {
    return new CalendarDetailFragmentBuilder(calenderId, calenderType, openFrom).build();
  }

  /**
   * The checks run in the order openFrom, type, id. Each throws IllegalStateException on the first
   * key that is missing.
   */
  public static final void injectArguments(CalendarDetailFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!(args.containsKey("openFrom"))) {
      throw new IllegalStateException("required argument openFrom is not set");
    }
    fragment.openFrom = args.getInt("openFrom");
    if (!(args.containsKey("calenderType"))) {
      throw new IllegalStateException("required argument calenderType is not set");
    }
    fragment.calenderType = args.getString("calenderType");
    if (!(args.containsKey("calenderId"))) {
      throw new IllegalStateException("required argument calenderId is not set");
    }
    fragment.calenderId = args.getInt("calenderId");
  }
}
