package com.raldato.edumu.fragment.student.exam.play.match;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;

/**
 * Presenter for the match question page that adds nothing to BasePresenter and passes its Context
 * up unchanged.
 */
public class MatchExamPresenter extends BasePresenter<MatchExamContract.View> implements MatchExamContract.Presenter {

    public MatchExamPresenter(Context context) {
        super(context);
    }
}
