/*
 * Packs the required favoriteType string into a Bundle of fragment arguments and reads it back
 * out; build attaches that Bundle to a new or given FavoriteListFragment, and injectArguments
 * copies the value into the fragment's field.
 */
package com.raldato.edumu.fragment.favorite.list;

import android.os.Bundle;

public final class FavoriteListFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  public FavoriteListFragmentBuilder(String favoriteType) {
    mArguments.putString("favoriteType", favoriteType);
  }

  public static FavoriteListFragment newFavoriteListFragment(String favoriteType) {
    return new FavoriteListFragmentBuilder(favoriteType)
            .build();
  }

  /**
   * Throws IllegalStateException if the fragment has no arguments or lacks the favoriteType key; a
   * present key holding null still passes.
   */
  public static final void injectArguments(FavoriteListFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("favoriteType")) {
      throw new IllegalStateException("required argument favoriteType is not set");
    }
    fragment.favoriteType = args.getString("favoriteType");
  }

  public FavoriteListFragment build() {
    FavoriteListFragment fragment = new FavoriteListFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends FavoriteListFragment> F build(F fragment) {
    fragment.setArguments(mArguments);
    return fragment;
  }
}
