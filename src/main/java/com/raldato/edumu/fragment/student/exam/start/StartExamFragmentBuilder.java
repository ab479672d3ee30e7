/*
 * Packs the exam category type and exam id into an argument Bundle, attaches it to a new or
 * supplied StartExamFragment, and reads the values back into the fragment's fields. The Bundle
 * keys match the fragment field names. injectArguments throws IllegalStateException when the
 * fragment has no arguments or either key is absent, so the fragment needs both keys set before
 * injection runs.
 */
package com.raldato.edumu.fragment.student.exam.start;

import android.os.Bundle;

public final class StartExamFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public StartExamFragmentBuilder(String examCatType, int examId) {
    mArguments.putString("examCatType", examCatType);
    mArguments.putInt("examId", examId);
  }

  public static StartExamFragment newStartExamFragment(String examCatType, int examId) {
    return new StartExamFragmentBuilder(examCatType, examId).build();
  }

  public static final void injectArguments(StartExamFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("examCatType")) {
      throw new IllegalStateException("required argument examCatType is not set");
    }
    fragment.examCatType = args.getString("examCatType");
    if (!args.containsKey("examId")) {
      throw new IllegalStateException("required argument examId is not set");
    }
    fragment.examId = args.getInt("examId");
  }

  public StartExamFragment build() {
    StartExamFragment fragment = new StartExamFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Lets a caller supply its own fragment instance, such as a subclass, and get it back carrying
   * the same arguments.
   */
  public <F extends StartExamFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
