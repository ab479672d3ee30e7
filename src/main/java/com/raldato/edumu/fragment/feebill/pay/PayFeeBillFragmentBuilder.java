/*
 * Packs the pay fragment's arguments into a Bundle: isConfirm is required and set in the
 * constructor, while finances is optional and stored as a Serializable. injectArguments reads them
 * back into the fragment's fields. It fails when the Bundle or isConfirm is absent and leaves
 * finances untouched when it was never set.
 */
package com.raldato.edumu.fragment.feebill.pay;

import android.os.Bundle;

import com.raldato.edumu.model.data.Finance;

import java.util.ArrayList;

public final class PayFeeBillFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public PayFeeBillFragmentBuilder(boolean isConfirm) {
    mArguments.putBoolean("isConfirm", isConfirm);
  }

  public static PayFeeBillFragment newPayFeeBillFragment(boolean isConfirm) {
    return new PayFeeBillFragmentBuilder(isConfirm)
    .build();
  }

  public PayFeeBillFragmentBuilder finances(ArrayList<Finance> finances) {
    mArguments.putSerializable("finances", finances);
    return this;
  }

  public static final void injectArguments(PayFeeBillFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("isConfirm")) {
      throw new IllegalStateException("required argument isConfirm is not set");
    }
    fragment.isConfirm = args.getBoolean("isConfirm");
    if (args == null ? false : args.containsKey("finances")) {
      fragment.finances = (ArrayList<Finance>) args.getSerializable("finances");
    }
  }

  public PayFeeBillFragment build() {
    PayFeeBillFragment fragment = new PayFeeBillFragment();
    // Every fragment built by one builder gets the same Bundle object, so a later finances call on
    // that builder also changes what earlier fragments hold.
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Works like build, but on an instance the caller supplies, so a subclass of the fragment can
   * receive these arguments.
   */
  public <F extends PayFeeBillFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
