/*
 * Presenter for the score screen that only passes the context up to the base presenter and adds no
 * loading of its own.
 */
package com.raldato.edumu.fragment.student.psychotest.score;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;

public class ScorePsychotestPresenter extends BasePresenter<ScorePsychotestContract.View> implements ScorePsychotestContract.Presenter {

    public ScorePsychotestPresenter(Context context) {
        super(context);
    }

}
