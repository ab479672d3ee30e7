/*
 * Packs a payment method and a bill list into a Bundle for a new PayConfirmFeeBillFragment, and
 * later copies them back into the fragment's fields. It throws IllegalStateException if the bundle
 * or either key is missing.
 */
package com.raldato.edumu.fragment.feebill.payconfirm;

import android.os.Bundle;

import com.raldato.edumu.model.data.SppTagihan;

import java.util.ArrayList;

public final class PayConfirmFeeBillFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public PayConfirmFeeBillFragmentBuilder(String paymentMethod, ArrayList<SppTagihan> sppTagihans) {
    mArguments.putString("paymentMethod", paymentMethod);
    mArguments.putSerializable("sppTagihans", sppTagihans);
  }

  public static PayConfirmFeeBillFragment newPayConfirmFeeBillFragment(String paymentMethod,
      ArrayList<SppTagihan> sppTagihans) {
    return new PayConfirmFeeBillFragmentBuilder(paymentMethod, sppTagihans).build();
  }

  public static final void injectArguments(PayConfirmFeeBillFragment fragment) {
    Bundle args = fragment.getArguments();
    // A key that is present but holds null passes these checks and leaves the field null.
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("paymentMethod")) {
      throw new IllegalStateException("required argument paymentMethod is not set");
    }
    fragment.paymentMethod = args.getString("paymentMethod");
    if (!args.containsKey("sppTagihans")) {
      throw new IllegalStateException("required argument sppTagihans is not set");
    }
    // Unchecked cast: the value under this key must be the ArrayList stored by the constructor.
    fragment.sppTagihans = (ArrayList<SppTagihan>) args.getSerializable("sppTagihans");
  }

  public PayConfirmFeeBillFragment build() {
    PayConfirmFeeBillFragment fragment = new PayConfirmFeeBillFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Lets an instance of a subclass receive the same arguments as build().
   */
  public <F extends PayConfirmFeeBillFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
