/*
 * Packs an exam entry, exam id, title and optional isResult flag into a fragment argument Bundle,
 * and reads them back into PlayExamFragment fields. build attaches the Bundle, and injectArguments
 * must run on a fragment whose arguments came from this builder, or it throws.
 */
package com.raldato.edumu.fragment.student.exam.play.parent;

import android.os.Bundle;

import com.raldato.edumu.model.data.ExamEntry;

public final class PlayExamFragmentBuilder {
    private final Bundle mArguments = new Bundle();

    /**
     * All three values are required, since injectArguments throws when any of their keys is
     * missing, and this is the builder's only constructor.
     */
    public PlayExamFragmentBuilder(ExamEntry examEntry, int idExam, String title) {
        mArguments.putSerializable("examEntry", examEntry);
        mArguments.putInt("examId", idExam);
        mArguments.putString("title", title);
    }

    public static PlayExamFragment newPlayExamFragment(ExamEntry examEntry, int idExam, String title) {
        return new PlayExamFragmentBuilder(examEntry, idExam, title)
                .build();
    }

    public PlayExamFragmentBuilder isResult(boolean isResult) {
        mArguments.putBoolean("isResult", isResult);
        return this;
    }

    /**
     * Checks examId, examEntry and title in that order and throws IllegalStateException on the
     * first missing key; isResult is optional and leaves the fragment's field unchanged when
     * absent.
     */
    public static final void injectArguments(PlayExamFragment fragment) {
        Bundle args = fragment.getArguments();
        if (args == null) {
            throw new IllegalStateException("No arguments set. Have you setup this Fragment with the corresponding FragmentArgs Builder? ");
        }
        if (!args.containsKey("examId")) {
            throw new IllegalStateException("required argument examId is not set");
        }
        fragment.examId = args.getInt("examId");
        if (!args.containsKey("examEntry")) {
            throw new IllegalStateException("required argument examEntry is not set");
        }
        fragment.examEntry = (ExamEntry) args.getSerializable("examEntry");
        if (!args.containsKey("title")) {
            throw new IllegalStateException("required argument title is not set");
        }
        fragment.title = args.getString("title");
        if (args != null && args.containsKey("isResult")) {
            fragment.isResult = args.getBoolean("isResult");
        }
    }

    public PlayExamFragment build() {
        PlayExamFragment fragment = new PlayExamFragment();
        fragment.setArguments(mArguments);
        return fragment;
    }

    /**
     * Lets a caller supply its own PlayExamFragment subclass instance, which receives this
     * builder's own Bundle.
     */
    public <F extends PlayExamFragment> F build(F fragment) {
        fragment.setArguments(mArguments);
        return fragment;
    }
}
