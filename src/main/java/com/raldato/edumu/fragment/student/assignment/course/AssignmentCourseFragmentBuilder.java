/*
 * Packs a mapelId into a Bundle and attaches it to a new or caller-supplied
 * AssignmentCourseFragment. injectArguments later copies the value back into the fragment's field
 * and fails if the Bundle or the key is absent.
 */
package com.raldato.edumu.fragment.student.assignment.course;

import android.os.Bundle;

public final class AssignmentCourseFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public AssignmentCourseFragmentBuilder(String mapelId) {
    mArguments.putString("mapelId", mapelId);
  }

  public static AssignmentCourseFragment newAssignmentCourseFragment(String mapelId) {
    return new com.raldato.edumu.fragment.student.assignment.course.AssignmentCourseFragmentBuilder(mapelId).build();
  }

  public static final void injectArguments(AssignmentCourseFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      // Reached when the fragment was created without build, so getArguments() is null.
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("mapelId")) {
      throw new IllegalStateException("required argument mapelId is not set");
    }
    fragment.mapelId = args.getString("mapelId");
  }

  public AssignmentCourseFragment build() {
    AssignmentCourseFragment fragment = new AssignmentCourseFragment();
    // Each call hands over the same Bundle instance, so fragments built from one builder share it.
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends AssignmentCourseFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
