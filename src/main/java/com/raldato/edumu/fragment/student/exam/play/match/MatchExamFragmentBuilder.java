/*
 * Stores the three arguments of a match question page in a Bundle and copies them back into the
 * fragment's fields later. A caller builds the fragment with the constructor plus build(), or with
 * the static shortcut. The fragment must then call injectArguments, which reads the keys written
 * by the constructor and throws if any is missing.
 */
package com.raldato.edumu.fragment.student.exam.play.match;

import android.os.Bundle;

public final class MatchExamFragmentBuilder {
  /**
   * Filled once in the constructor and attached unchanged by both build methods.
   */
  private final Bundle mArguments = new Bundle();

  public MatchExamFragmentBuilder(String examQuestionJson, boolean isResult, int position) {
    mArguments.putString("examQuestionJson", examQuestionJson);
    mArguments.putBoolean("isResult", isResult);
    mArguments.putInt("position", position);
  }

  public static com.raldato.edumu.fragment.student.exam.play.match.MatchExamFragment newMatchExamFragment(String examQuestionJson, boolean isResult, int position) {
    return new MatchExamFragmentBuilder(examQuestionJson, isResult, position).build();
  }

  /**
   * Throws IllegalStateException when the arguments are missing or lack one of the three keys,
   * which must match the strings used in the constructor.
   */
  public static final void injectArguments(com.raldato.edumu.fragment.student.exam.play.match.MatchExamFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("examQuestionJson")) {
      throw new IllegalStateException("required argument examQuestionJson is not set");
    }
    fragment.examQuestionJson = args.getString("examQuestionJson");
    if (!args.containsKey("position")) {
      throw new IllegalStateException("required argument position is not set");
    }
    fragment.position = args.getInt("position");
    if (!args.containsKey("isResult")) {
      throw new IllegalStateException("required argument isResult is not set");
    }
    fragment.isResult = args.getBoolean("isResult");
  }

  public com.raldato.edumu.fragment.student.exam.play.match.MatchExamFragment build() {
    com.raldato.edumu.fragment.student.exam.play.match.MatchExamFragment fragment = new com.raldato.edumu.fragment.student.exam.play.match.MatchExamFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Attaches the arguments to a caller-made MatchExamFragment subclass instance and returns it
   * with its own type.
   */
  public <F extends com.raldato.edumu.fragment.student.exam.play.match.MatchExamFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
