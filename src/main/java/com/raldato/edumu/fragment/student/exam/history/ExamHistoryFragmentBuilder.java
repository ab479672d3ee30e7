/*
 * Stores the required exam category type in an arguments Bundle for a new ExamHistoryFragment and
 * later writes it back into the fragment's examCatType field. build() and the static factory
 * attach the bundle. injectArguments reads it and throws if the bundle or key is absent.
 */
package com.raldato.edumu.fragment.student.exam.history;

import android.os.Bundle;

import androidx.annotation.NonNull;

public final class ExamHistoryFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public ExamHistoryFragmentBuilder(String examCatType) {
    mArguments.putString("examCatType", examCatType);
  }

  @NonNull
  public static ExamHistoryFragment newExamHistoryFragment(String examCatType) {
    return new ExamHistoryFragmentBuilder(examCatType).build();
  }

  /**
   * Throws IllegalStateException when the fragment has no arguments or lacks the "examCatType"
   * key. A present key holding null still assigns null.
   */
  public static final void injectArguments(@NonNull ExamHistoryFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("examCatType")) {
      throw new IllegalStateException("required argument examCatType is not set");
    }
    fragment.examCatType = args.getString("examCatType");
  }

  @NonNull
  public ExamHistoryFragment build() {
    ExamHistoryFragment fragment = new ExamHistoryFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  @NonNull
  public <F extends ExamHistoryFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
