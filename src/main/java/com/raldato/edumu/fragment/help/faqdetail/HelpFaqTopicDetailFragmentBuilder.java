/*
 * Carries the fragment's required topic id in an argument bundle. The constructor stores it under
 * "topicId", and build attaches the bundle to a new or supplied fragment. injectArguments later
 * copies the id back into the fragment's field and fails if the arguments or the key are missing.
 */
package com.raldato.edumu.fragment.help.faqdetail;

import android.os.Bundle;

public final class HelpFaqTopicDetailFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public HelpFaqTopicDetailFragmentBuilder(Integer topicId) {
    // putInt takes an int, so the Integer is unboxed, and a null topicId throws here.
    mArguments.putInt("topicId", topicId);
  }

  public static final void injectArguments(HelpFaqTopicDetailFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("topicId")) {
      throw new IllegalStateException("required argument topicId is not set");
    }
    // The int read back is boxed into the fragment's Integer field.
    fragment.topicId = args.getInt("topicId");
  }

  public HelpFaqTopicDetailFragment build() {
    HelpFaqTopicDetailFragment fragment = new HelpFaqTopicDetailFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public static HelpFaqTopicDetailFragment newHelpFaqTopicDetailFragment(Integer topicId) {
    return new HelpFaqTopicDetailFragmentBuilder(topicId).build();
  }

  /**
   * Lets a subclass instance receive the same arguments.
   */
  public <F extends HelpFaqTopicDetailFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
