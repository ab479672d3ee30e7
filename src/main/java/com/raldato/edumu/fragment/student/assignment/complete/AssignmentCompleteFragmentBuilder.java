/*
 * Stores a mapelId in a Bundle under "mapelId" and sets that Bundle as the arguments of a new or
 * supplied AssignmentCompleteFragment. injectArguments reads the same key back into the fragment's
 * mapelId field.
 */
package com.raldato.edumu.fragment.student.assignment.complete;

import android.os.Bundle;

public final class AssignmentCompleteFragmentBuilder {
  /**
   * Every fragment built by one builder instance receives this same Bundle object.
   */
  private final Bundle mArguments = new Bundle();

  public AssignmentCompleteFragmentBuilder(String mapelId) {
    mArguments.putString("mapelId", mapelId);
  }

  public static AssignmentCompleteFragment newAssignmentCompleteFragment(String mapelId) {
    return new AssignmentCompleteFragmentBuilder(mapelId).build();
  }

  /**
   * Throws if arguments are absent or lack the "mapelId" key. A key stored with a null value still
   * passes and leaves the field null.
   */
  public static final void injectArguments(AssignmentCompleteFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("mapelId")) {
      throw new IllegalStateException("required argument mapelId is not set");
    }
    fragment.mapelId = args.getString("mapelId");
  }

  public AssignmentCompleteFragment build() {
    AssignmentCompleteFragment fragment = new AssignmentCompleteFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Applies the same arguments to an existing instance of AssignmentCompleteFragment or a
   * subclass, and returns that instance.
   */
  public <F extends AssignmentCompleteFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
