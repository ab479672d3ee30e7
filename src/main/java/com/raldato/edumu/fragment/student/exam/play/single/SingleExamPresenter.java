/*
 * Presenter for the single-question page; it adds nothing to BasePresenter beyond passing it the
 * context.
 */
package com.raldato.edumu.fragment.student.exam.play.single;

import android.content.Context;

import com.raldato.edumu.base.BasePresenter;

public class SingleExamPresenter extends BasePresenter<SingleExamContract.View> implements SingleExamContract.Presenter {

  public SingleExamPresenter(Context context) {
    super(context);
  }

}
