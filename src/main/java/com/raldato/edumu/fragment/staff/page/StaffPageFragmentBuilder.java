/*
 * Builds StaffPageFragment instances that carry a required "level" argument, and reads it back
 * into the fragment. A builder puts the level into its Bundle and build attaches that Bundle as
 * the arguments. injectArguments copies the value into the fragment's level field and throws when
 * the arguments or the key are missing.
 */
package com.raldato.edumu.fragment.staff.page;

import android.os.Bundle;

public final class StaffPageFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public StaffPageFragmentBuilder(String level) {
    mArguments.putString("level", level);
  }

  public static StaffPageFragment newStaffPageFragment(String level) {
    return new StaffPageFragmentBuilder(level).build();
  }

  public static final void injectArguments(StaffPageFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // Only the key is checked, not the value, so a null level given to the builder passes here and
    // sets level to null.
    if (!args.containsKey("level")) {
      throw new IllegalStateException("required argument level is not set");
    }
    fragment.level = args.getString("level");
  }

  public StaffPageFragment build() {
    StaffPageFragment fragment = new StaffPageFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Lets a caller supply its own StaffPageFragment subclass instance, which gets the same
   * arguments.
   */
  public <F extends StaffPageFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
