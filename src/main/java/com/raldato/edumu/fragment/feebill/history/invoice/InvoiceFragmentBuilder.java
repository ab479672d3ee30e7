/*
 * Builds an InvoiceFragment with its required invoice code in the argument Bundle, and reads that
 * code back into the fragment's code field.
 */
package com.raldato.edumu.fragment.feebill.history.invoice;

import android.os.Bundle;

public final class InvoiceFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public InvoiceFragmentBuilder(String code) {
    mArguments.putString("code", code);
  }

  public static InvoiceFragment newInvoiceFragment(String code) {
    return new InvoiceFragmentBuilder(code).build();
  }

  /**
   * Fails fast if the fragment has no arguments or lacks the code key; a key present with a null
   * value passes and sets code to null.
   */
  public static final void injectArguments(InvoiceFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("code")) {
      throw new IllegalStateException("required argument code is not set");
    }
    fragment.code = args.getString("code");
  }

  public InvoiceFragment build() {
    InvoiceFragment fragment = new InvoiceFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends InvoiceFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
