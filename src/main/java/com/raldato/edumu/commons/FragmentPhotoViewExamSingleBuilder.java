/*
 * Creates the exam photo dialog with its url argument, then copies that argument back into the
 * fragment field.
 */
package com.raldato.edumu.commons;

import android.os.Bundle;

/**
 * Packs url into the dialog's argument Bundle and reads it back when the dialog starts.
 */
public final class FragmentPhotoViewExamSingleBuilder {
  private final Bundle mArguments = new Bundle();

  public FragmentPhotoViewExamSingleBuilder(String url) {
    mArguments.putString("url", url);
  }

  /**
   * Throws if the fragment has no arguments or lacks the url key; a key stored with a null value
   * passes and sets url to null.
   */
  public static final void injectArguments(FragmentPhotoViewExamSingle fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }
    if (!args.containsKey("url")) {
      throw new IllegalStateException("required argument url is not set");
    }
    fragment.url = args.getString("url");
  }

  public FragmentPhotoViewExamSingle build() {
    FragmentPhotoViewExamSingle fragment = new FragmentPhotoViewExamSingle();
    fragment.setArguments(mArguments);
    return fragment;
  }
}
