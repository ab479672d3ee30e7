/*
 * Creates the photo dialog with its photo argument, then copies that argument back into the
 * fragment field.
 */
package com.raldato.edumu.commons;

import android.os.Bundle;

/**
 * Packs photo into the dialog's argument Bundle and reads it back when the dialog starts.
 */
public final class FragmentPhotoViewSingleBuilder {
  private final Bundle mArguments = new Bundle();

  public FragmentPhotoViewSingleBuilder(String photo) {
    mArguments.putString("photo", photo);
  }

  /**
   * Throws if the fragment has no arguments or no photo key; a key holding null passes and leaves
   * photo null.
   */
  public static final void injectArguments(FragmentPhotoViewSingle fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("photo")) {
      throw new IllegalStateException("required argument photo is not set");
    }
    fragment.photo = args.getString("photo");
  }

  public FragmentPhotoViewSingle build() {
    FragmentPhotoViewSingle fragment = new FragmentPhotoViewSingle();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
