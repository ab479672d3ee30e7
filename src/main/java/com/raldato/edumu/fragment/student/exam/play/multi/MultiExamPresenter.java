/*
 * Presenter for the multiple-answer page that adds nothing to BasePresenter and passes its Context
 * up unchanged.
 */
package com.raldato.edumu.fragment.student.exam.play.multi;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;

public class MultiExamPresenter extends BasePresenter<MultiExamContract.View> implements MultiExamContract.Presenter {

    public MultiExamPresenter(Context context) {
        super(context);
    }
}
