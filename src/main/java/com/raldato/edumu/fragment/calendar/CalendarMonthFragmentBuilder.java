/*
 * Packs position and type into an argument Bundle for a new CalendarMonthFragment, and later
 * copies them back onto the fragment's package-private fields. Build first, then call
 * injectArguments once the fragment has its arguments and before setup reads position and type.
 */
package com.raldato.edumu.fragment.calendar;

import android.os.Bundle;

public final class CalendarMonthFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public CalendarMonthFragmentBuilder(int position, String type) {
    mArguments.putInt("position", position);
    mArguments.putString("type", type);
  }

  /**
   * Throws IllegalStateException when the Bundle or either key is absent; present keys are copied
   * as stored, so a stored null type still comes through.
   */
  public static final void injectArguments(CalendarMonthFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    } else {
      if (!args.containsKey("position")) {
        throw new IllegalStateException("required argument position is not set");
      } else {
        fragment.position = args.getInt("position");
      }

      if (!args.containsKey("type")) {
        throw new IllegalStateException("required argument type is not set");
      } else {
        fragment.type = args.getString("type");
      }
    }
  }

  public static CalendarMonthFragment newCalendarMonthFragment(int position, String type) {
    return new CalendarMonthFragmentBuilder(position, type).build();
  }

  public CalendarMonthFragment build() {
    CalendarMonthFragment fragment = new CalendarMonthFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Lets a subclass instance receive the same arguments while keeping its own static type.
   */
  public <F extends CalendarMonthFragment> F build(F f) {
    f.setArguments(mArguments);
    return f;
  }
}
