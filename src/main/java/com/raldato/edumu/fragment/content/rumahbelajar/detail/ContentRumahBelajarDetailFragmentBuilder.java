/*
 * Packs the title, type and URL into a Bundle for the detail fragment and reads them back into its
 * fields. The constructor or newContentRumahBelajarDetailFragment fills the Bundle, and build
 * attaches it as the fragment arguments. injectArguments later copies each key into title, type
 * and url, throwing when the arguments or any key are absent.
 */
package com.raldato.edumu.fragment.content.rumahbelajar.detail;

import android.os.Bundle;

public final class ContentRumahBelajarDetailFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public ContentRumahBelajarDetailFragmentBuilder(String title, String type, String url) {
    mArguments.putString("title", title);
    mArguments.putString("type", type);
    mArguments.putString("url", url);
  }

  public static ContentRumahBelajarDetailFragment newContentRumahBelajarDetailFragment(String title,
      String type, String url) {
    return new ContentRumahBelajarDetailFragmentBuilder(title, type, url).build();
  }

  /**
   * Keys are checked in field order, so when several are missing only the first, title, is
   * reported; a key stored with a null value still passes the containsKey check.
   */
  public static final void injectArguments(ContentRumahBelajarDetailFragment fragment) {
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
    if (!args.containsKey("url")) {
      throw new IllegalStateException("required argument url is not set");
    }
    fragment.url = args.getString("url");
  }

  public ContentRumahBelajarDetailFragment build() {
    ContentRumahBelajarDetailFragment fragment = new ContentRumahBelajarDetailFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Both build methods attach this builder's single Bundle instance, so every fragment built from
   * one builder holds the same arguments object.
   */
  public <F extends ContentRumahBelajarDetailFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
