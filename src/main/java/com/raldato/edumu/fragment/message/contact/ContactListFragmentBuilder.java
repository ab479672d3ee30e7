/*
 * Creates ContactListFragment instances whose arguments Bundle carries level and querySearch under
 * those names. A fragment comes from build() or newContactListFragment, and injectArguments copies
 * both values back into the fragment's fields, throwing IllegalStateException when the Bundle or
 * either key is missing.
 */
package com.raldato.edumu.fragment.message.contact;

import android.os.Bundle;

public final class ContactListFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public ContactListFragmentBuilder(String level, String querySearch) {
    mArguments.putString("level", level);
    mArguments.putString("querySearch", querySearch);
  }

  public static ContactListFragment newContactListFragment(String level, String querySearch) {
    return new ContactListFragmentBuilder(level, querySearch).build();
  }

  public static final void injectArguments(ContactListFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("level")) {
      throw new IllegalStateException("required argument level is not set");
    }
    fragment.level = args.getString("level");
    // containsKey only tests presence, so a key stored with a null value passes and sets the field
    // to null.
    if (!args.containsKey("querySearch")) {
      throw new IllegalStateException("required argument querySearch is not set");
    }
    fragment.querySearch = args.getString("querySearch");
  }

  public ContactListFragment build() {
    ContactListFragment fragment = new ContactListFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Attaches the arguments to a fragment the caller created, such as a subclass, and returns it
   * with its own type.
   */
  public <F extends ContactListFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
