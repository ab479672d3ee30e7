/*
 * Builds StaticPageFragment instances with a Bundle that holds the required "alias".
 * injectArguments copies it back into the fragment and throws if it is missing.
 */
package com.raldato.edumu.fragment.content.page;

import android.os.Bundle;

public final class StaticPageFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public StaticPageFragmentBuilder(String alias) {
    mArguments.putString("alias", alias);
  }

  public static StaticPageFragment newStaticPageFragment(String alias) {
    return new StaticPageFragmentBuilder(alias).build();
  }

  public StaticPageFragment build() {
    StaticPageFragment fragment = new StaticPageFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Puts the arguments on a fragment the caller supplies, such as an instance of a subclass.
   */
  public <F extends StaticPageFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }

  public static final void injectArguments(StaticPageFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");

    // A missing Bundle and a missing "alias" key both throw IllegalStateException; an alias that
    // is present but null is still copied.
    if (!args.containsKey("alias")) throw new IllegalStateException("required argument alias is not set");
    fragment.alias = args.getString("alias");
  }
}
