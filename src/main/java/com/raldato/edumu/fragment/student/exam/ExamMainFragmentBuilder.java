/*
 * Builds an ExamMainFragment carrying examCatType in its argument Bundle, and injectArguments
 * copies that value back onto the fragment's field.
 */
package com.raldato.edumu.fragment.student.exam;

import android.os.Bundle;

public final class ExamMainFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public ExamMainFragmentBuilder(String examCatType) {
    mArguments.putString("examCatType", examCatType);
  }

  public static ExamMainFragment newExamMainFragment(String examCatType) {
    return new ExamMainFragmentBuilder(examCatType).build();
  }

  public static final void injectArguments(ExamMainFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }

    // Separate from the null check above, so a Bundle set by another route without examCatType
    // fails with its own message; a stored null value still passes.
    if (!args.containsKey("examCatType")) {
      throw new IllegalStateException("required argument examCatType is not set");
    }
    fragment.examCatType = args.getString("examCatType");
  }

  public ExamMainFragment build() {
    ExamMainFragment fragment = new ExamMainFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends ExamMainFragment> F build(F existingFragment) {
    existingFragment.setArguments(mArguments);
    return existingFragment;
  }
}
