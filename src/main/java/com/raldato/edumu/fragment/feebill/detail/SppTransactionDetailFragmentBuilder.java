/*
 * Creates SppTransactionDetailFragment instances that carry a required stId argument, and reads it
 * back later. The constructor stores stId in a Bundle, and build attaches that Bundle as the
 * fragment's arguments. injectArguments copies the value into the fragment's stId field and throws
 * IllegalStateException if the arguments or the key are missing.
 */
package com.raldato.edumu.fragment.feebill.detail;

import android.os.Bundle;

public final class SppTransactionDetailFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public SppTransactionDetailFragmentBuilder(Integer stId) {
    // stId must not be null, because putInt unboxes it to an int.
    mArguments.putInt("stId", stId);
  }

  public static final void injectArguments(SppTransactionDetailFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }

    if (!args.containsKey("stId")) {
      throw new IllegalStateException("required argument stId is not set");
    }
    fragment.stId = (java.lang.Integer) args.getInt("stId");
  }

  public static SppTransactionDetailFragment newSppTransactionDetailFragment(Integer stId) {
    return new SppTransactionDetailFragmentBuilder(stId).build();
  }

  public SppTransactionDetailFragment build() {
    SppTransactionDetailFragment fragment = new SppTransactionDetailFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Lets a subclass instance receive the same arguments and returns it with its own type.
   */
  public <F extends SppTransactionDetailFragment> F build(F mFragment) {
    mFragment.setArguments(mArguments);
    return mFragment;
  }
}
