/*
 * Packs a multiple-answer question's JSON, result flag and position into a Bundle for a new
 * MultiExamFragment and later copies them back onto the fragment's fields. build or
 * newMultiExamFragment attaches the Bundle as the fragment's arguments; injectArguments reads it
 * back and throws IllegalStateException if the arguments or any of the three keys are missing. The
 * keys written in the constructor must match the ones read in injectArguments.
 */
package com.raldato.edumu.fragment.student.exam.play.multi;

import android.os.Bundle;

public final class MultiExamFragmentBuilder {
  /**
   * Each builder has one Bundle, so calling build twice gives both fragments the same Bundle
   * object.
   */
  private final Bundle mArguments = new Bundle();

  public MultiExamFragmentBuilder(String examQuestionJson, boolean isResult, int position) {
    mArguments.putString("examQuestionJson", examQuestionJson);
    mArguments.putBoolean("isResult", isResult);
    mArguments.putInt("position", position);
  }

  public static MultiExamFragment newMultiExamFragment(String examQuestionJson, boolean isResult,
      int position) {
    return new MultiExamFragmentBuilder(examQuestionJson, isResult, position).build();
  }

  public static final void injectArguments(MultiExamFragment target) {
    Bundle args = target.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("examQuestionJson")) {
      throw new IllegalStateException("required argument examQuestionJson is not set");
    }
    target.examQuestionJson = args.getString("examQuestionJson");
    if (!args.containsKey("position")) {
      throw new IllegalStateException("required argument position is not set");
    }
    target.position = args.getInt("position");
    if (!args.containsKey("isResult")) {
      throw new IllegalStateException("required argument isResult is not set");
    }
    target.isResult = args.getBoolean("isResult");
  }

  public MultiExamFragment build() {
    MultiExamFragment fragment = new MultiExamFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Attaches the arguments to an instance the caller created, such as a subclass, instead of
   * creating one.
   */
  public <F extends MultiExamFragment> F build(F mock) {
    mock.setArguments(mArguments);
    return mock;
  }
}
