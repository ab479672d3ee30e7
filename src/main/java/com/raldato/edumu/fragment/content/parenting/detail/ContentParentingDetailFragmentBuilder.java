/*
 * Packs a SchoolContent and a title into an argument Bundle for a new detail fragment, and later
 * copies them back into the fragment's fields. Both values are required, and injectArguments stops
 * with IllegalStateException when they are absent.
 */
package com.raldato.edumu.fragment.content.parenting.detail;

import android.os.Bundle;

import com.raldato.edumu.model.data.SchoolContent;

@SuppressWarnings("ALL")
public final class ContentParentingDetailFragmentBuilder {
  /**
   * A single Bundle per builder; every build call from that builder passes this same instance to
   * setArguments.
   */
  private final Bundle mArguments = new Bundle();

  public ContentParentingDetailFragmentBuilder(SchoolContent schoolContent, String title) {
    mArguments.putSerializable("schoolContent", schoolContent);
    mArguments.putString("title", title);
  }

  public static ContentParentingDetailFragment newContentParentingDetailFragment(
      SchoolContent schoolContent, String title) {
    return new ContentParentingDetailFragmentBuilder(schoolContent, title).build();
  }

  /**
   * The keys must match the ones written in the constructor. The title is checked and assigned
   * before schoolContent. containsKey only checks that a key is present, so a stored null passes.
   */
  public static final void injectArguments(ContentParentingDetailFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("title")) {
      throw new IllegalStateException("required argument title is not set");
    }
    fragment.title = args.getString("title");
    if (!args.containsKey("schoolContent")) {
      throw new IllegalStateException("required argument schoolContent is not set");
    }
    fragment.schoolContent = (com.raldato.edumu.model.data.SchoolContent) args.getSerializable("schoolContent");
  }

  public ContentParentingDetailFragment build() {
    ContentParentingDetailFragment fragment = new ContentParentingDetailFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  /**
   * Lets a caller pass its own instance, for example a subclass, and receive it back with the
   * arguments set.
   */
  public <F extends ContentParentingDetailFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
