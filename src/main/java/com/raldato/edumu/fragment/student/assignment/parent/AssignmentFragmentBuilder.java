/*
 * Builds an AssignmentFragment that carries its starting tab in an argument Bundle, and later
 * copies that value back into the fragment's position field.
 */
package com.raldato.edumu.fragment.student.assignment.parent;

import android.os.Bundle;

public final class AssignmentFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public AssignmentFragmentBuilder(int position) {
    this.mArguments.putInt("position", position);
  }

  public static AssignmentFragment newAssignmentFragment(int position) {
    return new AssignmentFragmentBuilder(position).build();
  }

  /**
   * Throws IllegalStateException when the fragment has no arguments or lacks the "position" key;
   * otherwise it sets position from the Bundle.
   */
  public static final void injectArguments(AssignmentFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    } else {
      if (!args.containsKey("position")) {
        throw new IllegalStateException("required argument position is not set");
      } else {
        fragment.position = args.getInt("position");
      }
    }
  }

  public AssignmentFragment build() {
    AssignmentFragment fragment = new AssignmentFragment();
    fragment.setArguments(this.mArguments);
    return fragment;
  }

  /**
   * Attaches the same arguments to a fragment the caller supplies, such as a subclass, and returns
   * it typed as that subclass.
   */
  public <F extends AssignmentFragment> F build(F fragment) {
    fragment.setArguments(this.mArguments);
    return fragment;
  }
}
