/*
 * Carries the bill list into a PaymentFeeBillFragment through its arguments Bundle under the key
 * "finances", and injectArguments reads it back into the fragment's finances field. It throws
 * IllegalStateException when the fragment has no arguments or the key is absent.
 */
package com.raldato.edumu.fragment.feebill.payment;

import android.os.Bundle;

import com.raldato.edumu.model.data.Finance;

import java.util.ArrayList;

public final class PaymentFeeBillFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public PaymentFeeBillFragmentBuilder(ArrayList<Finance> finances) {
    mArguments.putSerializable("finances", finances);
  }

  /**
   * Must run before the fragment uses finances, since that field is set only here.
   */
  public static final void injectArguments(PaymentFeeBillFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("finances")) {
      throw new IllegalStateException("required argument finances is not set");
    }
    fragment.finances = (ArrayList<Finance>) args.getSerializable("finances");
  }

  public static PaymentFeeBillFragment newPaymentFeeBillFragment(
      ArrayList<Finance> finances) {
    return new PaymentFeeBillFragmentBuilder(finances).build();
  }

  public PaymentFeeBillFragment build() {
    PaymentFeeBillFragment fragment = new PaymentFeeBillFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Both build methods attach the same Bundle instance, so fragments built from one builder share
   * their arguments.
   */
  public <F extends PaymentFeeBillFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
