/*
 * Collects position, type and typeDate into a Bundle for CalendarItemFragment and writes them back
 * into its fields. Injection checks the keys in the order typeDate, position, type, and the
 * exception names the first one missing.
 */
package com.raldato.edumu.fragment.calendar;

import android.os.Bundle;

public final class CalendarItemFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public CalendarItemFragmentBuilder(int position, String type, String typeDate) {
    mArguments.putInt("position", position);
    // A null type or typeDate is stored as given. Bundle.containsKey still returns true for a key
    // holding null, so injection does not reject it.
    mArguments.putString("type", type);
    mArguments.putString("typeDate", typeDate);
  }

  public static CalendarItemFragment newCalendarItemFragment(int position, String type,
      String typeDate) {
    return new CalendarItemFragmentBuilder(position, type, typeDate).build();
  }

  /**
   * Meant for a fragment built by this builder; one with no arguments throws at once.
   */
  public static final void injectArguments(CalendarItemFragment fragment) {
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

  public CalendarItemFragment build() {
    CalendarItemFragment fragment = new CalendarItemFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Variant for an instance, possibly a subclass, made by the caller.
   */
  public <F extends CalendarItemFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
