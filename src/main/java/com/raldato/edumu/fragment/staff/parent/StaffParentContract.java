/*
 * MVP contract for the staff tabs screen: the presenter fetches the levels, and the view adds no
 * callbacks of its own.
 */
package com.raldato.edumu.fragment.staff.parent;

import com.raldato.edumu.base.BaseMvpPresenter;
import com.raldato.edumu.base.BaseMvpView;

public interface StaffParentContract {

  interface View extends BaseMvpView {

  }

  interface Presenter extends BaseMvpPresenter<View> {

    void getLevel();
  }
}
