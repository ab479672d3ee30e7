/*
 * Stores an idTugas in a Bundle for a new or caller-supplied AssignmentDetailFragment.
 * injectArguments copies it back and throws when the arguments or the key are missing.
 */
package com.raldato.edumu.fragment.student.assignment.detail;

import android.os.Bundle;

public final class AssignmentDetailFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public AssignmentDetailFragmentBuilder(Integer idTugas) {
    // putInt unboxes the Integer, so a null idTugas throws NullPointerException here.
    mArguments.putInt("idTugas", idTugas);
  }

  public static AssignmentDetailFragment newAssignmentDetailFragment(Integer idTugas) {
    return new com.raldato.edumu.fragment.student.assignment.detail.AssignmentDetailFragmentBuilder(idTugas).build();
  }

  public static final void injectArguments(AssignmentDetailFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("idTugas")) {
      throw new IllegalStateException("required argument idTugas is not set");
    }
    fragment.idTugas = args.getInt("idTugas");
  }

  public AssignmentDetailFragment build() {
    AssignmentDetailFragment fragment = new AssignmentDetailFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Attaches the arguments to a caller-made subclass instance and returns it typed as that
   * subclass; the Bundle is the same one build() uses.
   */
  public <F extends AssignmentDetailFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
