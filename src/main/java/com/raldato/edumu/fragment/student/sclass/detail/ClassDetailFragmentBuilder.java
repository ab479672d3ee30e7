/*
 * Stores the schedule JSON in a fragment argument Bundle under the key jsonString and reads it
 * back into a ClassDetailFragment. build attaches the Bundle to a new or caller-supplied fragment,
 * and injectArguments copies the value into the fragment's field.
 */
package com.raldato.edumu.fragment.student.sclass.detail;

import android.os.Bundle;

public final class ClassDetailFragmentBuilder {
  /**
   * There is one Bundle per builder, and every build call attaches this same instance.
   */
  private final Bundle mArguments = new Bundle();

  public ClassDetailFragmentBuilder(String jsonString) {
    this.mArguments.putString("jsonString", jsonString);
  }

  public static ClassDetailFragment newClassDetailFragment(String jsonString) {
    ClassDetailFragmentBuilder builder = new ClassDetailFragmentBuilder(jsonString);
    return builder.build();
  }

  public static final void injectArguments(ClassDetailFragment fragment) {
    Bundle args = fragment.getArguments();

    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }

    // A key stored with a null value passes this check and leaves jsonString null.
    if (!args.containsKey("jsonString")) {
      throw new IllegalStateException("required argument jsonString is not set");
    }
    fragment.jsonString = args.getString("jsonString");
  }

  public ClassDetailFragment build() {
    ClassDetailFragment fragment = new ClassDetailFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends ClassDetailFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
