/*
 * Packs an exam and its category into a Bundle under the keys "exam" and "examCategory", attaches
 * that Bundle to a new or caller-supplied score fragment, and later unpacks it into the fragment's
 * fields. The keys written by the constructor must match the keys read by injectArguments, or
 * injection throws IllegalStateException.
 */
package com.raldato.edumu.fragment.student.psychotest.score;

import android.os.Bundle;

import com.raldato.edumu.model.data.Exam;

public final class ScorePsychotestFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public ScorePsychotestFragmentBuilder(Exam exam, String examCategory) {
    mArguments.putSerializable("exam", exam);
    mArguments.putString("examCategory", examCategory);
  }

  public static ScorePsychotestFragment newScorePsychotestFragment(Exam exam, String examCategory) {
    return new ScorePsychotestFragmentBuilder(exam, examCategory).build();
  }

  /**
   * Each key is checked before it is read, so a missing key fails loudly here instead of leaving a
   * field null. containsKey also accepts a key stored with a null value, so exam or examCategory
   * can still end up null.
   */
  public static final void injectArguments(ScorePsychotestFragment fragment) {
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

  public ScorePsychotestFragment build() {
    ScorePsychotestFragment fragment = new ScorePsychotestFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Gives a subclass instance the same arguments, and the generic return type keeps the subclass
   * type for the caller.
   */
  public <F extends ScorePsychotestFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
