/*
 * Stores the three arguments of an essay question page in a Bundle and later copies them back into
 * the fragment's fields. A caller makes the fragment either with the constructor followed by
 * build(), or with the static shortcut. The fragment then has to call injectArguments, which reads
 * the same keys the constructor wrote and throws if any of them is missing.
 */
package com.raldato.edumu.fragment.student.exam.play.essay;

import android.os.Bundle;

public final class EssayExamFragmentBuilder {
  /**
   * Filled once in the constructor and attached unchanged by both build methods.
   */
  private final Bundle mArguments = new Bundle();

  public EssayExamFragmentBuilder(String examQuestionJson, boolean isResult, int position) {
    mArguments.putString("examQuestionJson", examQuestionJson);
    mArguments.putBoolean("isResult", isResult);
    mArguments.putInt("position", position);
  }

  public static com.raldato.edumu.fragment.student.exam.play.essay.EssayExamFragment newEssayExamFragment(String examQuestionJson, boolean isResult, int position) {
    return new EssayExamFragmentBuilder(examQuestionJson, isResult, position).build();
  }

  /**
   * Throws IllegalStateException when the fragment has no arguments or lacks any of the three
   * keys. The key strings must match those written in the constructor, or a fragment built here
   * fails on injection.
   */
  public static final void injectArguments(com.raldato.edumu.fragment.student.exam.play.essay.EssayExamFragment fragment) {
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

  public com.raldato.edumu.fragment.student.exam.play.essay.EssayExamFragment build() {
    com.raldato.edumu.fragment.student.exam.play.essay.EssayExamFragment fragment = new com.raldato.edumu.fragment.student.exam.play.essay.EssayExamFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Lets a caller supply its own EssayExamFragment subclass instance and get it back with its own
   * type, with the arguments attached.
   */
  public <F extends com.raldato.edumu.fragment.student.exam.play.essay.EssayExamFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
