/*
 * Packs a category id and title into a Bundle and attaches it to a new or given list fragment;
 * injectArguments reads them back onto the fragment's fields. Both keys are required. Missing
 * arguments, or a missing key, throws IllegalStateException, checked for id before title.
 */
package com.raldato.edumu.fragment.eskul.list;

import android.os.Bundle;

public final class EksulListFragmentFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public EksulListFragmentFragmentBuilder(Integer id, String title) {
    // putInt unboxes the Integer, so a null id throws NullPointerException here.
    mArguments.putInt("id", id);
    mArguments.putString("title", title);
  }

  public static final void injectArguments(EksulListFragmentFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("id")) {
      throw new IllegalStateException("required argument id is not set");
    }
    fragment.id = args.getInt("id");
    if (!args.containsKey("title")) {
      throw new IllegalStateException("required argument title is not set");
    }
    fragment.title = args.getString("title");
  }

  public EksulListFragmentFragment build() {
    EksulListFragmentFragment fragment = new EksulListFragmentFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends EksulListFragmentFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }

  public static EksulListFragmentFragment newEksulListFragmentFragment(Integer id, String title) {
    return new EksulListFragmentFragmentBuilder(id, title)
     .build();
  }
}
