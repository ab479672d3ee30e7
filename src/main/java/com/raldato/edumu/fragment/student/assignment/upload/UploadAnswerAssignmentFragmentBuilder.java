/*
 * Packs the arguments for UploadAnswerAssignmentFragment into a Bundle and later copies them back
 * onto the fragment's fields. The constructor stores the three required values, and the chained
 * setters add the optional answerType, taUrl and tugasAnswerFiles. Either build method attaches
 * the Bundle as the fragment's arguments. injectArguments reads that Bundle back and throws
 * IllegalStateException when a required key is missing, so it only succeeds on a fragment whose
 * arguments hold all three required keys.
 */
package com.raldato.edumu.fragment.student.assignment.upload;

import android.os.Bundle;

import com.raldato.edumu.model.data.TugasAnswerFile;

import java.util.ArrayList;

public final class UploadAnswerAssignmentFragmentBuilder {
  private final Bundle mArguments = new Bundle();

  /**
   * maxUploadSize and tugasId are unboxed by putDouble and putInt, so passing null for either
   * throws NullPointerException here; a null noteHtml is stored and still counts as present.
   */
  public UploadAnswerAssignmentFragmentBuilder(Double maxUploadSize, String noteHtml,
      Integer tugasId) {
    mArguments.putDouble("maxUploadSize", maxUploadSize);
    mArguments.putString("noteHtml", noteHtml);
    mArguments.putInt("tugasId", tugasId);
  }

  public static UploadAnswerAssignmentFragment newUploadAnswerAssignmentFragment(Double maxUploadSize,
      String noteHtml, Integer tugasId) {
    return new UploadAnswerAssignmentFragmentBuilder(maxUploadSize, noteHtml, tugasId).build();
  }

  public UploadAnswerAssignmentFragmentBuilder answerType(String answerType) {
    mArguments.putString("answerType", answerType);
    return this;
  }

  public UploadAnswerAssignmentFragmentBuilder taUrl(String taUrl) {
    mArguments.putString("taUrl", taUrl);
    return this;
  }

  public UploadAnswerAssignmentFragmentBuilder tugasAnswerFiles(
      ArrayList<TugasAnswerFile> tugasAnswerFiles) {
    mArguments.putSerializable("tugasAnswerFiles", tugasAnswerFiles);
    return this;
  }

  public static final void injectArguments(UploadAnswerAssignmentFragment fragment) {
    Bundle args = fragment.getArguments();
    if (args == null) {
      throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
    }

    // Required keys are checked one at a time and fields are assigned as each passes, so a missing
    // noteHtml throws after tugasId, taUrl and tugasAnswerFiles are already set on the fragment.
    if (!args.containsKey("tugasId")) {
      throw new IllegalStateException("required argument tugasId is not set");
    }
    fragment.tugasId = args.getInt("tugasId");

    // An optional key that is absent leaves the fragment's field with whatever value it already
    // held.
    if (args != null && args.containsKey("taUrl")) {
      fragment.taUrl = args.getString("taUrl");
    }

    if (args != null && args.containsKey("tugasAnswerFiles")) {
      fragment.tugasAnswerFiles = (ArrayList<TugasAnswerFile>)args.getSerializable("tugasAnswerFiles");
    }

    if (!args.containsKey("noteHtml")) {
      throw new IllegalStateException("required argument noteHtml is not set");
    }
    fragment.noteHtml = args.getString("noteHtml");

    if (!args.containsKey("maxUploadSize")) {
      throw new IllegalStateException("required argument maxUploadSize is not set");
    }
    fragment.maxUploadSize = (Double)args.getDouble("maxUploadSize");

    if (args != null && args.containsKey("answerType")) {
      fragment.answerType = args.getString("answerType");
    }
  }

  public UploadAnswerAssignmentFragment build() {
    UploadAnswerAssignmentFragment fragment = new UploadAnswerAssignmentFragment();
    fragment.setArguments(mArguments);
    return fragment;
  }

  public <F extends UploadAnswerAssignmentFragment> F build(F existingFragment) {
    existingFragment.setArguments(mArguments);
    return existingFragment;
  }
}
