/*
 * Packs an Exam and its category string into a Bundle and attaches that Bundle to a new or
 * supplied ExamScoreFragment. injectArguments does the reverse, copying both values back into the
 * fragment's exam and examCategory fields, which the fragment reads once its view is created.
 */
package com.raldato.edumu.fragment.student.exam.score;

import android.os.Bundle;

import com.raldato.edumu.model.data.Exam;

public final class ExamScoreFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public ExamScoreFragmentBuilder(Exam exam, String examCategory) {
    mArguments.putSerializable("exam", exam);
    mArguments.putString("examCategory", examCategory);
  }

  public static ExamScoreFragment newExamScoreFragment(Exam exam, String examCategory) {
    return new ExamScoreFragmentBuilder(exam, examCategory).build();
  }

  /**
   * Throws IllegalStateException if the fragment has no arguments or either key is absent; a key
   * that is present with a null value passes the check.
   */
  public static final void injectArguments(ExamScoreFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("exam")) {
      throw new IllegalStateException("required argument exam is not set");
    }
    fragment.exam = (Exam) args.getSerializable("exam");
    if (!args.containsKey("examCategory")) {
      throw new IllegalStateException("required argument examCategory is not set");
    }
    fragment.examCategory = args.getString("examCategory");
  }

  public ExamScoreFragment build() {
    ExamScoreFragment fragment = new ExamScoreFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Attaches the same arguments to a fragment created by the caller, such as a subclass instance.
   */
  public <F extends ExamScoreFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
