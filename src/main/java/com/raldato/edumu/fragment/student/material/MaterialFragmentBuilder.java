/*
 * Builds a MaterialFragment whose Bundle carries the required isVideoLearning flag, and
 * injectArguments reads it back into the fragment's field. Injection throws IllegalStateException
 * when the Bundle or the key is missing.
 */
package com.raldato.edumu.fragment.student.material;

import android.os.Bundle;

public final class MaterialFragmentBuilder {
  /**
   * Every fragment built from one builder is given this same Bundle instance.
   */
  private final Bundle mArguments = new Bundle();

  public MaterialFragmentBuilder(boolean isVideoLearning) {
    mArguments.putBoolean("isVideoLearning", isVideoLearning);
  }

  public static final void injectArguments(MaterialFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment " +
        "with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("isVideoLearning")) {
      throw new IllegalStateException("required argument isVideoLearning is not set");
    }
    fragment.isVideoLearning = args.getBoolean("isVideoLearning");
  }

  public MaterialFragment build() {
    MaterialFragment fragment = new MaterialFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Lets a caller supply its own MaterialFragment subclass instance, which receives the same
   * arguments.
   */
  public <F extends MaterialFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }

  public static MaterialFragment newMaterialFragment(boolean isVideoLearning) {
    return new MaterialFragmentBuilder(isVideoLearning).build();
  }
}
