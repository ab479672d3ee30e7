/*
 * Packs a person's id into an argument Bundle under the key "userId" and attaches that Bundle to a
 * new or given PersonProfileFragment. injectArguments reads the id back into the fragment's userId
 * field.
 */
package com.raldato.edumu.fragment.personprofile;

import android.os.Bundle;

public final class PersonProfileFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public PersonProfileFragmentBuilder(Integer userId) {
    // Unboxing means a null userId throws NullPointerException here.
    mArguments.putInt("userId", userId);
  }

  /**
   * Creates a new PersonProfileFragment using the provided arguments.
   */
  public static PersonProfileFragment newPersonProfileFragment(Integer userId) {
    return new PersonProfileFragmentBuilder(userId).build();
  }

  /**
   * Throws IllegalStateException when the fragment has no arguments or the "userId" key is absent.
   */
  public static final void injectArguments(final  PersonProfileFragment fragment) {
    final Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("userId")) {
      throw new IllegalStateException("required argument userId is not set");
    }
    fragment.userId = args.getInt("userId");
  }

  /**
   * Every build call attaches the same Bundle instance that this builder holds.
   */
  public PersonProfileFragment build() {
    final PersonProfileFragment fragment = new PersonProfileFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends PersonProfileFragment> F build(final F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
