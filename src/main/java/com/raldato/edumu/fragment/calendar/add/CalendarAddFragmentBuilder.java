/*
 * Packs an optional JSON-encoded Calendar into a fragment argument Bundle and later copies it into
 * CalendarAddFragment.jsonCalendar; leaving the key out keeps the fragment in add mode.
 */
package com.raldato.edumu.fragment.calendar.add;

import android.os.Bundle;

public final class CalendarAddFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public CalendarAddFragmentBuilder jsonCalendar(String jsonCalendar) {
    mArguments.putString("jsonCalendar", jsonCalendar);
    return this;
  }

  public static final void injectArguments(CalendarAddFragment fragment) {
    final Bundle args = fragment.getArguments();
    if (args != null && args.containsKey("jsonCalendar")) {
      fragment.jsonCalendar = args.getString("jsonCalendar");
    }
  }

  public CalendarAddFragment build() {
    CalendarAddFragment fragment = new CalendarAddFragment();

    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Lets a caller supply an existing fragment instance, including a subclass, and returns it with
   * these arguments.
   */
  public <F extends CalendarAddFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
