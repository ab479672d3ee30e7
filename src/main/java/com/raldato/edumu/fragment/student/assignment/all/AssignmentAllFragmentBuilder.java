/*
 * Packs a mapelId into a Bundle and attaches that Bundle as arguments to a new or supplied
 * AssignmentAllFragment. injectArguments later reads the same "mapelId" key back into the
 * fragment's field.
 */
package com.raldato.edumu.fragment.student.assignment.all;

import android.os.Bundle;

public final class AssignmentAllFragmentBuilder {
  /**
   * This one Bundle instance is handed to every fragment built from this builder.
   */
  private final Bundle mArguments = new Bundle();

  public AssignmentAllFragmentBuilder(String mapelId) {
    mArguments.putString("mapelId", mapelId);
  }

  public static AssignmentAllFragment newAssignmentAllFragment(String mapelId) {
    return new AssignmentAllFragmentBuilder(mapelId).build();
  }

  /**
   * Throws when there are no arguments or the key is absent. A key that is present with a null
   * value passes and leaves mapelId null.
   */
  public static final void injectArguments(AssignmentAllFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("mapelId")) {
      throw new IllegalStateException("required argument mapelId is not set");
    }
    fragment.mapelId = args.getString("mapelId");
  }

  public AssignmentAllFragment build() {
    AssignmentAllFragment fragment = new AssignmentAllFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Gives an existing subclass instance the same arguments in place of creating a new fragment.
   */
  public <F extends AssignmentAllFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
