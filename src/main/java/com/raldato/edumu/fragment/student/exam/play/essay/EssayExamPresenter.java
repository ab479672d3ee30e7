/*
 * Ties BasePresenter to the essay page's view contract and adds no behaviour beyond passing the
 * Context on.
 */
package com.raldato.edumu.fragment.student.exam.play.essay;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;

public class EssayExamPresenter extends BasePresenter<EssayExamContract.View> implements EssayExamContract.Presenter {

    public EssayExamPresenter(Context context) {
        super(context);
    }
}
