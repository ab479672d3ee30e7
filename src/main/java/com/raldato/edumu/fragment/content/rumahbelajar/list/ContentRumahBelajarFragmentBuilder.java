/*
 * Packs the category alias, title and type into a Bundle for the list fragment and copies them
 * back into its fields. The constructor or newContentRumahBelajarFragment fills the Bundle, and
 * build attaches it as the fragment arguments. injectArguments reads each key and throws
 * IllegalStateException when the arguments or a key are absent.
 */
package com.raldato.edumu.fragment.content.rumahbelajar.list;

import android.os.Bundle;

public final class ContentRumahBelajarFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public ContentRumahBelajarFragmentBuilder(String catAlias, String title, String type) {
    mArguments.putString("catAlias", catAlias);
    mArguments.putString("title", title);
    mArguments.putString("type", type);
  }

  public static ContentRumahBelajarFragment newContentRumahBelajarFragment(String catAlias,
      String title, String type) {
    return new ContentRumahBelajarFragmentBuilder(catAlias, title, type).build();
  }

  /**
   * Keys are checked in the order catAlias, title, type, so only the first missing one is
   * reported; a key stored with a null value passes the check.
   */
  public static final void injectArguments(ContentRumahBelajarFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("catAlias")) {
      throw new IllegalStateException("required argument catAlias is not set");
    }
    fragment.catAlias = args.getString("catAlias");
    if (!args.containsKey("title")) {
      throw new IllegalStateException("required argument title is not set");
    }
    fragment.title = args.getString("title");
    if (!args.containsKey("type")) {
      throw new IllegalStateException("required argument type is not set");
    }
    fragment.type = args.getString("type");
  }

  public ContentRumahBelajarFragment build() {
    ContentRumahBelajarFragment fragment = new ContentRumahBelajarFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Both build methods attach this builder's single Bundle instance, so fragments built from one
   * builder share the same arguments object.
   */
  public <F extends ContentRumahBelajarFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
