/*
 * Stores the starting tab index in a Bundle under "position", attaches the Bundle to a
 * ClassFragment, and copies the value back into the fragment's position field on injection.
 */
package com.raldato.edumu.fragment.student.sclass;

import android.os.Bundle;

public final class ClassFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public ClassFragmentBuilder(int position) {
    mArguments.putInt("position", position);
  }

  public static ClassFragment newClassFragment(int position) {
    return new ClassFragmentBuilder(position).build();
  }

  public static final void injectArguments(ClassFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    // Checked explicitly because getInt on a missing key returns 0, which would open the first tab
    // without signalling the mistake.
    if (!args.containsKey("position")) {
      throw new IllegalStateException("required argument position is not set");
    }
    fragment.position = args.getInt("position");
  }

  public ClassFragment build() {
    ClassFragment fragment = new ClassFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends ClassFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
