/*
 * Builds ContentListFragment instances with a Bundle that always holds a "section" and may hold a
 * "title". injectArguments reads that Bundle back into the fragment's fields, and it fails fast
 * when the required section is missing.
 */
package com.raldato.edumu.fragment.content.list;

import android.os.Bundle;

public final class ContentListFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public ContentListFragmentBuilder(String section) {
    mArguments.putString("section", section);
  }

  public static ContentListFragment newContentListFragment(String section) {
    return new ContentListFragmentBuilder(section).build();
  }

  public ContentListFragmentBuilder title(String title) {
    mArguments.putString("title", title);
    return this;
  }

  public ContentListFragment build() {
    ContentListFragment fragment = new ContentListFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Puts the same arguments on a fragment the caller supplies, such as an instance of a subclass.
   */
  public <F extends ContentListFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }

  public static final void injectArguments(ContentListFragment fragment) {
    Bundle args = fragment.getArguments();
    // Throws IllegalStateException when there is no Bundle at all or when it has no "section" key.
    if (args == null) throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");

    if (!args.containsKey("section")) throw new IllegalStateException("required argument section is not set");
    fragment.section = args.getString("section");
    // The title is optional; when the key is absent the fragment's title field keeps its current
    // value.
    if (args != null &&args.containsKey("title")) {
      fragment.title = args.getString("title");
    }
  }
}
