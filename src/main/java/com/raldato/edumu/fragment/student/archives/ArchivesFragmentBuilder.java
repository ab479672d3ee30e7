/*
 * Creates ArchivesFragment instances with title and type stored in an arguments Bundle, and copies
 * those values back into the fragment's fields. injectArguments throws IllegalStateException when
 * the arguments are absent or either key is missing. A key that is present but holds null is still
 * accepted.
 */
package com.raldato.edumu.fragment.student.archives;

import android.os.Bundle;

public final class ArchivesFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public ArchivesFragmentBuilder(String title, String type) {
    mArguments.putString("title", title);
    mArguments.putString("type", type);
  }

  public static final void injectArguments(ArchivesFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("title")) {
      throw new IllegalStateException("required argument title is not set");
    }
    fragment.title = args.getString("title");
    if (!args.containsKey("type")) {
      throw new IllegalStateException("required argument type is not set");
    }
    fragment.type = args.getString("type");
  }

  public ArchivesFragment build() {
    ArchivesFragment fragment = new ArchivesFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public static ArchivesFragment newArchivesFragment(String title, String type) {
    return new ArchivesFragmentBuilder(title, type).build();
  }

  /**
   * Attaches these arguments to a fragment the caller created, such as a subclass, and returns it
   * with its own type.
   */
  public <F extends ArchivesFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
