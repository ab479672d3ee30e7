/*
 * Packs the optional category id and search text into a Bundle that build attaches as the
 * fragment's arguments; injectArguments copies them back into the fragment's fields.
 */
package com.raldato.edumu.fragment.help.faq;

import android.os.Bundle;

public final class HelpFaqTopicFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public HelpFaqTopicFragmentBuilder catId(Integer catId) {
    // putInt unboxes catId, so the value passed must not be null.
    mArguments.putInt("catId", catId);
    return this;
  }

  public HelpFaqTopicFragmentBuilder querySearch(String querySearch) {
    mArguments.putString("querySearch", querySearch);
    return this;
  }

  public static final void injectArguments(HelpFaqTopicFragment fragment) {
    Bundle args = fragment.getArguments();
    // A missing key leaves the field untouched, so the fragment keeps null and that filter is not
    // sent.
    if (args != null&& args.containsKey("catId")) {
      fragment.catId = (Integer) args.getInt("catId");
    }
    if (args != null&& args.containsKey("querySearch")) {
      fragment.querySearch = args.getString("querySearch");
    }
  }

  public HelpFaqTopicFragment build() {
    HelpFaqTopicFragment fragment = new HelpFaqTopicFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends HelpFaqTopicFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
