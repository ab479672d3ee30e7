/*
 * Builds the detail fragment with its required payment code stored in an arguments Bundle under
 * the key "code", and later copies that value into the fragment's code field. injectArguments
 * works only on a fragment whose arguments were set by this builder.
 */
package com.raldato.edumu.fragment.feebill.history.detail;

import android.os.Bundle;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

public final class HistoryTransactionDetailFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public HistoryTransactionDetailFragmentBuilder(@NonNull String code) {
    mArguments.putString("code", code);
  }

  /**
   * Throws IllegalStateException when the fragment has no arguments or lacks the "code" key, so a
   * fragment made with a plain constructor fails at once instead of running with no code.
   */
  public static final void injectArguments(@NonNull HistoryTransactionDetailFragment target) {
    Bundle args = target.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("code")) {
      throw new IllegalStateException("required argument code is not set");
    }
    target.code = args.getString("code");
  }

  public static HistoryTransactionDetailFragment newHistoryTransactionDetailFragment(
      @NonNull String code) {
    return new HistoryTransactionDetailFragmentBuilder(code).build();
  }

  public HistoryTransactionDetailFragment build() {
    HistoryTransactionDetailFragment fragment = new HistoryTransactionDetailFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  @CallSuper
  @NonNull
  public <F extends HistoryTransactionDetailFragment> F build(@NonNull F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
