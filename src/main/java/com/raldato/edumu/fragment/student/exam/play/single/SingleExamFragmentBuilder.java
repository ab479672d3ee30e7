/*
 * Packs the question JSON, result flag and question index into a Bundle for a new
 * SingleExamFragment, and copies them back into the fragment's fields in injectArguments. The keys
 * written by the constructor must match the ones injectArguments reads.
 */
package com.raldato.edumu.fragment.student.exam.play.single;

import android.os.Bundle;

public final class SingleExamFragmentBuilder {
  /**
   * One Bundle per builder; every build call attaches this same instance.
   */
  private final Bundle mArguments = new Bundle();

  public SingleExamFragmentBuilder(String examQuestionJson, boolean isResult, int position) {
    mArguments.putString("examQuestionJson", examQuestionJson);
    mArguments.putBoolean("isResult", isResult);
    mArguments.putInt("position", position);
  }

  public static SingleExamFragment newSingleExamFragment(String examQuestionJson, boolean isResult, int position) {
    return new SingleExamFragmentBuilder(examQuestionJson,isResult,position)
            .build();
  }

  /**
   * Throws IllegalStateException when there are no arguments or any of the three keys is missing,
   * checking examQuestionJson, then position, then isResult. It must run before onCreate parses
   * examQuestionJson.
   */
  public static final void injectArguments(SingleExamFragment fragment) {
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

  public SingleExamFragment build() {
    SingleExamFragment fragment = new SingleExamFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Lets a subclass instance receive the same arguments.
   */
  public <F extends SingleExamFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
