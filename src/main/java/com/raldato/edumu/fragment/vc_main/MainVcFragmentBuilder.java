/*
 * Creates MainVcFragment instances with an arguments bundle. The fragment takes no arguments, so
 * the bundle stays empty.
 */
package com.raldato.edumu.fragment.vc_main;

import android.os.Bundle;

public final class MainVcFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public MainVcFragmentBuilder( ) {
  }

  public MainVcFragment build() {
    MainVcFragment fragment = new MainVcFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends MainVcFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Does nothing, because there are no arguments to read back.
   */
  public static final void injectArguments(MainVcFragment fragment) {
  }
}
