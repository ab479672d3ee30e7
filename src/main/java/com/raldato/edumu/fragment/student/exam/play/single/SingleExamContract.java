/*
 * Pairs the single-question view and presenter types for the MVP base classes; neither adds
 * methods of its own.
 */
package com.raldato.edumu.fragment.student.exam.play.single;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface SingleExamContract {

  interface View extends BaseMvpView {
  }

  interface Presenter extends BaseMvpPresenter<View> {
  }
}
