/*
 * Packs the required exam category type into an arguments Bundle for a new ExamFollowedFragment
 * and later copies it back onto the fragment's examCatType field. build() and the static factory
 * attach the bundle. injectArguments reads it back and fails fast if the bundle or its key is
 * missing.
 */
package com.raldato.edumu.fragment.student.exam.followed;

import android.os.Bundle;

import androidx.annotation.NonNull;

public final class ExamFollowedFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public ExamFollowedFragmentBuilder(String examCatType) {
    mArguments.putString("examCatType", examCatType);
  }

  @NonNull
  public static ExamFollowedFragment newExamFollowedFragment(String examCatType) {
    return new ExamFollowedFragmentBuilder(examCatType).build();
  }

  /**
   * Throws IllegalStateException when no arguments were set or the "examCatType" key is absent. A
   * key that is present with a null value still passes and assigns null.
   */
  public static final void injectArguments(@NonNull ExamFollowedFragment fragment) {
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
  public ExamFollowedFragment build() {
    ExamFollowedFragment fragment = new ExamFollowedFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  @NonNull
  public <F extends ExamFollowedFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
